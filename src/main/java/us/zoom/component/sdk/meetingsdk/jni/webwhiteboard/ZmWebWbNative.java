/*
 * Java bridge to the native whiteboard library: a lazily created singleton whose public final
 * methods forward to private native implementations. Message, binary-data and load-finish calls
 * take the native handle from the caller. getInstanceId instead reads mNativeHandle from the
 * SDKWhiteboardWebView singleton, and openDashboard and hideBackClassicWbTip need no handle at
 * all.
 */
package us.zoom.component.sdk.meetingsdk.jni.webwhiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.internal.event.SDKWhiteboardWebView;

public class ZmWebWbNative {
    public static ZmWebWbNative instance;

    /**
     * The instance is created on the first call and the same one is returned afterwards; because
     * instance is a public field, code can also read or assign it directly.
     */
    public static ZmWebWbNative getInstance() {
        if (instance == null) {
            instance = new ZmWebWbNative();
        }
        return instance;
    }

    private native void onRecvJSMessageImpl(long handle, String msg);

    private native void onBinaryDataImpl(long handle, String msg, int[] data);

    private native void onUrlLoadFinishImpl(long handle, String instanceId, boolean success);

    /**
     * The per-type getters take wbType first and the handle second, which is the reverse of the
     * message methods above, where the handle comes first.
     */
    private native String getDocIdImpl(int wbType, long handle);

    private native String getInstanceIdImpl(int wbType, long handle);

    private native String getUrlImpl(int wbType, long handle);

    private native void openDashBoardImpl();

    private native void startMeetingNewWhiteboardShareImpl();

    private native long getPresenterUserIDImpl();

    private native boolean isDisableInMeetingWhiteboardImpl();

    private native boolean isShowBackClassicWBTipImpl();

    private native void hideBackClassicWBTipImpl();

    private native boolean isLockShareImpl();

    private native boolean canNewWhiteboardImpl();

    private native void setAllowShareImpl(boolean allow);

    private native boolean isAllowShareImpl();

    private native void setWhoCanGrabShareImpl(int allowShareId);

    private native boolean isAllCanGrabShareImpl();

    private native void setWhoCanShareImpl(int type);

    private native int getWhoCanShareImpl();

    private native boolean stopShareCloudWhiteboardImpl(String instanceID);

    private native boolean stopAllCloudWhiteboardImpl();

    public final void recvJsMessage(long wbNative, @Nullable String message) {
        this.onRecvJSMessageImpl(wbNative, message);
    }

    public final void recvBinaryData(long wbNative, @NonNull String message, @NonNull int[] data) {
        this.onBinaryDataImpl(wbNative, message, data);
    }

    /**
     * The string passed as url fills the native method's instanceId parameter.
     */
    public final void recvUrlLoadFinish(long wbNative, @Nullable String url, boolean success) {
        this.onUrlLoadFinishImpl(wbNative, url, success);
    }

    @Nullable
    public final String getInstanceId(int wbType) {
        // The result may be null, as the annotation allows; the handle comes from the web view
        // singleton rather than from the caller.
        return this.getInstanceIdImpl(wbType, SDKWhiteboardWebView.getInstance().mNativeHandle);
    }

    public final void openDashboard() {
        this.openDashBoardImpl();
    }

    public final void hideBackClassicWbTip() {
        this.hideBackClassicWBTipImpl();
    }

}
