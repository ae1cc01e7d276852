/*
 * STAND-IN for the native meeting engine's whiteboard part, which no machine here has. Plain
 * in-memory state shared by the engine's static faces (IZoomVideoSDK, IZoomVideoSDKWhiteboardHelper,
 * IZoomVideoSDKInternalHelper) and the Robolectric shadows of the JNI classes (stubs/shadows). Like
 * the engine it calls SDKWhiteboardWebView's callbacks by name, on the main thread.
 */
package us.zoom.internal;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKWhiteboardStatus;

public final class WhiteboardEngineStandIn {
    public static final String PAGE_BASE = "https://wb.standin.test/wb/";

    /** Handle of the web-view sink pair made by nativeInit; 0 while none is registered. */
    public static long webviewHandle;
    /** Doc shared by the current presenter, the doc last opened, and the doc recorded as active. */
    public static String sharedDocId;
    public static String openedDocId;
    public static String activeDocId;
    public static final List<Integer> exportedFormats = new ArrayList<>();
    public static final Map<Integer, String> instanceIds = new HashMap<>();
    private static int nextDoc = 1;

    private WhiteboardEngineStandIn() {
    }

    public static void reset() {
        webviewHandle = 0;
        sharedDocId = null;
        openedDocId = null;
        activeDocId = null;
        exportedFormats.clear();
        instanceIds.clear();
        nextDoc = 1;
    }

    public static String canvasUrl(String docId) {
        return PAGE_BASE + "canvas?docId=" + docId;
    }

    public static String dashboardUrl() {
        return PAGE_BASE + "dashboard";
    }

    static ZoomVideoSDKSession session(long handle) {
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        if (session == null || handle == 0
                || (handle != session.whiteboardHelperHandle && handle != session.internalHelperHandle)) {
            return null;
        }
        return session;
    }

    static boolean isSharing(ZoomVideoSDKUser user) {
        return user.getWhiteboardStatus() == ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started;
    }

    static ZoomVideoSDKUser presenter(ZoomVideoSDKSession session) {
        if (isSharing(session.getMySelf())) {
            return session.getMySelf();
        }
        for (ZoomVideoSDKUser user : session.getRemoteUsers()) {
            if (isSharing(user)) {
                return user;
            }
        }
        return null;
    }

    /** A user starts sharing a new whiteboard: status event, canvas URL and the state notice 0. */
    public static void startShare(ZoomVideoSDKUser user) {
        sharedDocId = "doc-" + nextDoc++;
        ZoomVideoSDK.getInstance().changeWhiteboardStatus(user, ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started);
        if (webviewHandle != 0) {
            loadUrl(2, canvasUrl(sharedDocId));
        }
        ZoomVideoSDK.getInstance().notifyWebWBStateChanged(0, sharedDocId, ((ZoomVideoSDKSession.SessionUser) user).userId);
    }

    /** The presenter stops: status event and the state notice 1. */
    public static void stopShare(ZoomVideoSDKUser user) {
        sharedDocId = null;
        ZoomVideoSDK.getInstance().changeWhiteboardStatus(user, ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Stopped);
        ZoomVideoSDK.getInstance().notifyWebWBStateChanged(1, "", ((ZoomVideoSDKSession.SessionUser) user).userId);
    }

    public static void loadUrl(int type, String url) {
        callSink("OnLoadUrl", new Class<?>[]{int.class, String.class}, type, url);
    }

    /** A message of the engine for the page of the given whiteboard type. */
    public static void postJsMessage(int type, String json) {
        callSink("OnPostJSMessageTo", new Class<?>[]{int.class, String.class}, type, json);
    }

    /**
     * Calls a private callback of the SDKWhiteboardWebView singleton by class and method name on the
     * main thread, as JNI does.
     */
    public static void callSink(String name, Class<?>[] types, Object... args) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Class<?> sink = Class.forName("us.zoom.internal.event.SDKWhiteboardWebView");
                Method method = sink.getDeclaredMethod(name, types);
                method.setAccessible(true);
                method.invoke(sink.getMethod("getInstance").invoke(null), args);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
