/*
 * Callbacks that the web view side uses to report to its owner and to query it: navigation and
 * loading progress, errors and blank-page checks, keyboard, time, theme and heartbeat changes, and
 * lifecycle events. Optional hooks have default bodies that do nothing or return a neutral value
 * (an empty string, null, false or an empty proto). An implementer therefore only has to supply
 * the abstract methods.
 */
package us.zoom.whiteboard;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam;
import us.zoom.hybrid.protos.ZmHybridProtos.OverrideLoadParam;
import us.zoom.hybrid.protos.ZmHybridProtos.PermissionRequestResult;
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewKeyboardRect;

public interface UnifyWebViewListener {
    default void onResourceLoadError(int errorCode, @NonNull String msg) {
    }

    void onCheckPageShowBlank(@NonNull String requestId, @Nullable Bitmap bitmap, @NonNull String url);

    default String onGetErrorCodeMessage(int errorCode) {
        return "";
    }

    @Nullable
    default String onGetHttpsFetchInterruptPath() {
        return "";
    }

    @Nullable
    default WebResourceAllowDomains onGetResourceDomains() {
        return null;
    }

    /**
     * The default returns null, giving no result for the requested types; permissionTypes is
     * varargs, so it may arrive empty.
     */
    @Nullable
    default PermissionRequestResult onPermissionRequested(@NonNull String origin, @NonNull int... permissionTypes) {
        return null;
    }

    default void onRecvWebInteractiveEvent(@NonNull Object webViewInteractiveEvent) {
    }

    default void onHttpAuthFailed(@NonNull String url) {
    }

    default void onNavigateFinished(@NonNull String url, int result, int errorCode) {
    }

    /**
     * Returns an OverrideLoadParam built with no fields set, so every field keeps its proto
     * default.
     */
    @NonNull
    default OverrideLoadParam onIframeNavigateStart(@NonNull String url) {
        OverrideLoadParam build = OverrideLoadParam.newBuilder().build();
        return build;
    }

    /**
     * Same empty OverrideLoadParam as the iframe hook; the isIframe flag is ignored by the
     * default.
     */
    @NonNull
    default OverrideLoadParam onNavigateStart(@NonNull String url, boolean isIframe) {
        OverrideLoadParam build = OverrideLoadParam.newBuilder().build();
        return build;
    }

    default void onNavigateFetchStarted(@NonNull String url) {
    }

    default String onGetFilePickerFilePath(String fileId) {
        return "";
    }

    default void onKeyboardRectChange(@NonNull UnifyWebViewKeyboardRect unifyWebViewKeyboardRect) {
    }

    /**
     * The abstract methods from here on must be implemented; some are void notifications, while
     * others, such as onReceiveImportantJSConsoleLog and onRecvWebMessage, return a boolean to the
     * caller.
     */
    void onTimeFormatChanged(boolean format24Hour);

    void onTimeZoneChanged(@NonNull String timeZone, long utcOffsetSeconds);

    void onInstDestroyed();

    boolean onReceiveImportantJSConsoleLog(@Nullable ConsoleMessage jsConsoleMessage);

    int onGetUnifyWebViewAppType();

    /**
     * Heartbeat settings arrive as seconds plus a retry count; onStopHeartbeatMonitoring is the
     * matching stop call.
     */
    void onStartHeartbeatMonitoring(int heartbeatIntervalSeconds, int heartbeatTimeoutSeconds, int maxRetryTimes);

    void onStopHeartbeatMonitoring();

    /**
     * Overloaded by onWebViewCreated(boolean, int) further down; both forms are abstract, so
     * implementers must handle each.
     */
    void onWebViewCreated(boolean success);

    void onErrorPageShown(int errorCode);

    boolean onRecvWebMessage(@NonNull String message, @NonNull String origin);

    default boolean onRenderProcessUnresponsive(@NonNull String origin) {
        return false;
    }

    @Nullable
    default String onWindowOpenRequested(OpenUrlWithNewWindowParam openUrlWithNewWindowParam) {
        return "";
    }

    void onThemeChanged(int mode);

    @Nullable
    default String onGetPreloadJavascript() {
        return "";
    }

    /**
     * The default returns a result built with no fields set, whatever path is given.
     */
    @NonNull
    default ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult onTranslateZmdfPath(@NonNull String path) {
        ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult build = ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult.newBuilder().build();
        return build;
    }

    void onPageShowBlankDetected(String requestId, int errorCode, String url);

    /**
     * The default answers false for a terminated web view process, as onRenderProcessUnresponsive
     * does for an unresponsive one.
     */
    default boolean onWebViewProcessTerminated(int errorCode, @NonNull String detail) {
        return false;
    }

    void onWebViewCloseStarted();

    void onWebViewCreated(boolean success, int errorCode);

    default void onWebViewVisibilityChanged(boolean visibility) {
    }

    void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes);

    /**
     * Generic hook keyed by an int event type with an optional proto payload; the default returns
     * false for every event.
     */
    default boolean onUnifyWebViewEvent(int eventType, @Nullable ZmHybridProtos.UnifyWebViewEventParam unifyWebViewEventParam) {
        return false;
    }
}
