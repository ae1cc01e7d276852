/*
 * STAND-IN (Robolectric shadow) for the native methods of SDKWhiteboardWebView, which live in the
 * meeting engine's library that no machine here has. It records what Java sends and, as the engine
 * does, registers the two web-view sinks (1 dashboard, 2 canvas) after init and sends the canvas URL
 * of a whiteboard being shared, through WhiteboardEngineStandIn (main thread).
 */
package us.zoom.stubs.whiteboard;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.internal.event.SDKWhiteboardWebView;

@Implements(SDKWhiteboardWebView.class)
public class ShadowSDKWhiteboardWebView {
    public static final List<String> calls = new ArrayList<>();
    public static String webviewId;
    private static long nextHandle = 0x5000;

    @Resetter
    public static void reset() {
        calls.clear();
        webviewId = null;
        WhiteboardEngineStandIn.reset();
    }

    @Implementation
    protected long nativeInit(long internalHelper) {
        calls.add("nativeInit");
        if (internalHelper == 0) {
            return 0;
        }
        long handle = nextHandle;
        nextHandle += 0x10;
        WhiteboardEngineStandIn.webviewHandle = handle;
        Class<?>[] types = {int.class, long.class};
        WhiteboardEngineStandIn.callSink("OnWebviewSinkRegistered", types, 1, handle + 1);
        WhiteboardEngineStandIn.callSink("OnWebviewSinkRegistered", types, 2, handle + 2);
        if (WhiteboardEngineStandIn.sharedDocId != null) {
            WhiteboardEngineStandIn.loadUrl(2, WhiteboardEngineStandIn.canvasUrl(WhiteboardEngineStandIn.sharedDocId));
        }
        return handle;
    }

    @Implementation
    protected void nativeUninit(long nativeHandle, long internalHelper) {
        calls.add("nativeUninit");
        WhiteboardEngineStandIn.webviewHandle = 0;
        Class<?>[] types = {int.class};
        WhiteboardEngineStandIn.callSink("OnWebviewSinkUnRegistered", types, 1);
        WhiteboardEngineStandIn.callSink("OnWebviewSinkUnRegistered", types, 2);
    }

    @Implementation
    protected void setWebviewId(long nativeHandle, String id, long internalHelper) {
        calls.add("setWebviewId " + id);
        webviewId = id;
    }
}
