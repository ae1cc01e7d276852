/*
 * STAND-IN (Robolectric shadow) for the native methods of us.zoom.unite.jni.Delegate, in the engine library no machine here has.
 */
package us.zoom.stubs.hybrid;

import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in (Robolectric shadow) for the native methods of us.zoom.unite.jni.Delegate, the engine side that
 * no machine here has. init keeps the Delegate so the engine can call its methods by name
 * (HybridEngine.callDelegate); the result callbacks are recorded in HybridEngine.delegateCalls.
 */
@Implements(className = "us.zoom.unite.jni.Delegate", isInAndroidSdk = false)
public class ShadowDelegate {
    @RealObject
    private Object realDelegate;

    @Implementation
    protected boolean nativeInitImpl() {
        HybridEngine.setDelegate(realDelegate);
        return true;
    }

    @Implementation
    protected boolean nativeFilePickerCallback(String webviewId, int result, List<?> files, long nativeFunctionId) {
        synchronized (HybridEngine.class) {
            HybridEngine.delegateCalls.add("filePickerCallback " + webviewId + " " + result + " " + files + " " + nativeFunctionId);
        }
        return true;
    }

    @Implementation
    protected void nativeOnSelectDownloadPathByDialog(String webViewId, long nativeFunctionId, String path, int resultCode) {
        synchronized (HybridEngine.class) {
            HybridEngine.delegateCalls.add("onSelectDownloadPathByDialog " + webViewId + " " + nativeFunctionId + " " + path + " " + resultCode);
        }
    }

    @Implementation
    protected void nativeOnGetClipboardContents(long nativeFunctionId, int resultCode, Map<?, ?> contents) {
        synchronized (HybridEngine.class) {
            HybridEngine.delegateCalls.add("onGetClipboardContents " + nativeFunctionId + " " + resultCode + " " + contents);
        }
    }
}
