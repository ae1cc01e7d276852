/*
 * Relays web view callbacks from Java to native code, passing the session key held in id as the
 * first argument of every native call so the native side can route it to one session. Methods that
 * need an answer receive a byte array from native code and parse it as a protobuf message. When
 * parsing fails, they log the error and return a built default or null instead of throwing. A few
 * methods convert Java values first: a bitmap into a pixel array, an appearance mode into a theme
 * name, and a console level into a number. The final id is the only state, and
 * onGetFilePickerFilePath is the only synchronized method.
 */
package us.zoom.unite.jni;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.ZmDebugFlags;
import us.zoom.whiteboard.UnifyWebViewListener;
import us.zoom.whiteboard.WebResourceAllowDomains;

@Keep
final class Sink implements UnifyWebViewListener {
    private static final String TAG = "Sink";
    /**
     * Session key supplied at construction; every native method takes it as its first argument,
     * and it never changes afterwards.
     */
    @NonNull
    private final String id;
    public Sink(@NonNull String id) {
        this.id = id;
    }
    /**
     * Passes its flag on unchanged as the isSessionRestored argument, so it ends in the native
     * created call with instance id 0.
     */
    public void onInstCreated(boolean isNewSession) {
        onWebViewCreated(isNewSession);
    }
    @Override
    public void onWebViewCreated(boolean isSessionRestored) {
        // Without an instance id, 0 is sent to native code.
        onWebViewCreated(isSessionRestored, 0);
    }
    @Override
    public void onWebViewCreated(boolean isSessionRestored, int instanceId) {
        onWebViewCreatedImpl(id, isSessionRestored, instanceId);
    }
    @Override
    public void onWebViewCloseStarted() {
        onWebViewCloseStartedImpl(id);
    }
    @Override
    public void onInstDestroyed() {
        onInstDestroyedImpl(id);
    }
    @NonNull
    public ZmHybridProtos.OverrideLoadParam onNavigateStart(@NonNull String url) {
        byte[] bytes = onNavigateStartImpl(id, url, false);
        try {
            ZmHybridProtos.OverrideLoadParam param = ZmHybridProtos.OverrideLoadParam.parseFrom(bytes);
            return param != null ? param : ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        } catch (InvalidProtocolBufferException e) {
            // A malformed reply is logged and turned into a built message with allow state 0, so
            // the caller always gets a non-null result.
            Logger.error(TAG, "exception occurs" + e.getMessage(), new Object[0]);
            return ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        }
    }

    @NonNull
    @Override
    public ZmHybridProtos.OverrideLoadParam onNavigateStart(@NonNull String url, boolean isMainFrame) {
        byte[] bytes = onNavigateStartImpl(id, url, isMainFrame);
        try {
            ZmHybridProtos.OverrideLoadParam param = ZmHybridProtos.OverrideLoadParam.parseFrom(bytes);
            return param != null ? param : ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "exception occurs" + e.getMessage(), new Object[0]);
            return ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        }
    }

    @Override
    public void onNavigateFetchStarted(@NonNull String url) {
        onNavigateFetchStartedImpl(id, url);
    }
    @NonNull
    @Override
    public ZmHybridProtos.OverrideLoadParam onIframeNavigateStart(@NonNull String url) {
        // Iframe navigations use their own native entry with no frame flag, but parse the reply
        // and fall back to allow state 0 the same way.
        byte[] bytes = onIframeNavigateStartImpl(id, url);
        try {
            ZmHybridProtos.OverrideLoadParam param = ZmHybridProtos.OverrideLoadParam.parseFrom(bytes);
            return param != null ? param : ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "exception occurs" + e.getMessage(), new Object[0]);
            return ZmHybridProtos.OverrideLoadParam.newBuilder().setAllowState(0).build();
        }
    }
    @Override
    public void onNavigateFinished(@NonNull String url, int errorCode, int nativeStatusCode) {
        onNavigateFinishedImpl(id, url, errorCode, nativeStatusCode);
    }
    @Override
    public boolean onRecvWebMessage(@NonNull String typeTag, @NonNull String messageTag) {
        return onRecvWebMessageImpl(id, typeTag, messageTag);
    }
    @Override
    public void onRecvWebInteractiveEvent(@NonNull Object msgObj) {
        onRecvWebInteractiveEventImpl(id, msgObj);
    }
    @Override
    public void onResourceLoadError(int errorCode, @NonNull String url) {
        onResourceLoadErrorImpl(id, errorCode, url);
    }
    @Nullable
    public String onGetDocumentCreatedRunScript() {
        return onGetDocumentCreatedRunScriptImpl(id);
    }
    public void onCaptureOneFrameImage(@NonNull Bitmap bitmap) {

        // Example: a 4 by 3 bitmap gives a 12-int array; with the stride equal to the width, the
        // rows are packed back to back, so row 1 starts at index 4.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] rgb = new int[width * height];
        // Each int is a packed ARGB colour as Bitmap.getPixels returns it, and the whole bitmap is
        // copied starting at offset 0.
        bitmap.getPixels(rgb, 0, width, 0, 0, width, height);
        onCaptureOneFrameImageImpl(id, rgb, width, height);
    }
    @Override
    public boolean onWebViewProcessTerminated(int errorCode, @NonNull String description) {
        return onWebViewProcessTerminatedImpl(id, errorCode, description);
    }
    @Override
    public boolean onRenderProcessUnresponsive(@NonNull String currentUrl) {
        return onRenderProcessUnresponsiveImpl(id, currentUrl);
    }
    @Override
    public void onTimeZoneChanged(@NonNull String timeZoneName, long offset) {
        onTimeZoneChangedImpl(id, timeZoneName, offset);
    }
    public void onSwitchFrontBack(boolean useFrontCamera) {
        onSwitchFrontBackImpl(id, useFrontCamera);
    }
    /**
     * Synchronized on this Sink, so concurrent picker-path requests reach native code one at a
     * time.
     */
    @Override
    synchronized public String onGetFilePickerFilePath(String reqId) {
        return onGetFilePickerFilePathImpl(id, reqId);
    }
    @Nullable
    @Override
    public String onWindowOpenRequested(ZmHybridProtos.OpenUrlWithNewWindowParam param) {
        // The param is serialized to protobuf bytes here, so it must be non-null.
        return onWindowOpenRequestedImpl(id, param.toByteArray());
    }
    @Override
    public void onTimeFormatChanged(boolean isFormat24) {
        onTimeFormatChangedImpl(id, isFormat24);
    }
    /**
     * The theme string goes to native code as given, unlike the int overload below, which builds
     * it.
     */
    public void onThemeChanged(@NonNull String theme) {
        onThemeChangedImpl(id, theme);
    }

    @Override
    public void onThemeChanged(int appearanceMode) {
        String theme;

        // Mode 1 maps to light and 2 to dark. Any other value, such as 0, reads the current system
        // setting through UnifyWebViewUtil, so a device in dark mode sends dark.
        switch (appearanceMode) {
            case 1:
                theme = "light";
                break;
            case 2:
                theme = "dark";
                break;
            default:
                // follow the system appearance
                UnifyWebViewUtil instance = UnifyWebViewUtil.INSTANCE;
                theme = instance.isDarkThemeMode(AppContextHolder.getContext()) ? "dark" : "light";
                break;
        }

        // From this overload, only light or dark can reach native code.
        onThemeChangedImpl(id, theme);
    }

    @Override
    public void onWebViewVisibilityChanged(boolean visible) {
        onWebViewVisibilityChangedImpl(id, visible);
    }

    @Override
    public void onCheckPageShowBlank(String checkType, Bitmap bitmap, String btrId) {
        // Unlike onCaptureOneFrameImage, the Bitmap object itself goes to native code without its
        // pixels being copied first.
        onCheckPageShowBlankImpl(id, checkType, bitmap, btrId);
    }

    @Override
    public void onPageShowBlankDetected(String url, int errorCode, String errorDomain) {
        onPageShowBlankDetectedImpl(id, url, errorCode, errorDomain);
    }

    public String onRegisterFilePathId(int error_code, String btrId) {
        return onRegisterFilePathIdImpl(id, error_code, btrId);
    }

    @NonNull
    @Override
    public ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult onTranslateZmdfPath(@NonNull String originPath) {
        // Native code returns serialized result bytes; a parse failure becomes an empty out path
        // with error code 21 rather than an exception.
        byte[] bytes = onTranslateZmdfPathImpl(id, originPath);
        try {
            ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult result = ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult.parseFrom(bytes);
            return result != null ? result : ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult
                    .newBuilder()
                    .setOutPath("")
                    .setErrorCode(21)
                    .build();
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "exception occurs " + e.getMessage(), new Object[0]);
            return ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult
                    .newBuilder()
                    .setOutPath("")
                    .setErrorCode(21)
                    .build();
        }
    }


    /**
     * Always reports false and never reaches native code.
     */
    @Deprecated
    public boolean onCheckBlankBitmap(@NonNull Bitmap inBitmap) {
        return false;
    }

    @Deprecated
    @NonNull
    public ZmHybridProtos.UnifyWebViewCheckJsUnansweredParam onGetCheckJsUnansweredParam() {
        // Returns a fixed check of the script Date.now(); with a 10-second timeout, built locally
        // rather than asked from native code.
        return ZmHybridProtos.UnifyWebViewCheckJsUnansweredParam
                .newBuilder()
                .setJsCode("Date.now();")
                .setTimeoutSeconds(10)
                .build();
    }

    @Override
    public void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes) {
        // Arguments are logged only when ZmDebugFlags.isDebug is set; the native call happens
        // either way.
        if (ZmDebugFlags.isDebug) {
            Logger.info(TAG, "setZmdfFolderMap, domain=" + domain + ", rootFolder=" + rootFolder + ", constraintFileTypes=" + constraintFileTypes, new Object[0]);
        }
        setZmdfFolderMapImpl(this.id, domain, rootFolder, constraintFileTypes);
    }

    @Override
    public int onGetUnifyWebViewAppType() {
        return onGetUnifyWebViewAppTypeImpl(id);
    }

    @Override
    public boolean onUnifyWebViewEvent(int eventType, @Nullable ZmHybridProtos.UnifyWebViewEventParam param) {
        // A null param is forwarded as a null byte array rather than as an empty message.
        byte[] request = null;
        if (param != null) {
            request = param.toByteArray();
        }
        return onWebViewEventImpl(id, eventType, request);
    }

    @Override
    public void onKeyboardRectChange(@NonNull ZmHybridProtos.UnifyWebViewKeyboardRect rect) {
        // rect is serialized here, so it must be non-null.
        onKeyboardRectChangeImpl(id, rect.toByteArray());
    }

    @Override
    public void onStartHeartbeatMonitoring(int intervalSeconds, int checkIntervalSeconds, int maxWaitSeconds) {
        onStartHeartbeatMonitoringImpl(id, intervalSeconds, checkIntervalSeconds, maxWaitSeconds);
    }

    @Override
    public void onStopHeartbeatMonitoring() {
        onStopHeartbeatMonitoringImpl(id);
    }

    @Nullable
    @Override
    public String onGetPreloadJavascript() {
        return onGetPreloadJavascriptImpl(id);
    }

    @Override
    public void onHttpAuthFailed(@NonNull String bstrHost) {
        onHttpAuthFailedImpl(id, bstrHost);
    }

    @Override
    public void onErrorPageShown(int errorCode) {
        onErrorPageShownImpl(id, errorCode);
    }

    @Nullable
    @Override
    public String onGetHttpsFetchInterruptPath() {
        return onGetHttpsFetchInterruptPathImpl(id);
    }

    @Override
    public boolean onReceiveImportantJSConsoleLog(@Nullable ConsoleMessage consoleMessage) {
        // A null message is reported as not handled, and nothing is forwarded.
        if (consoleMessage == null) {
            return false;
        }

        int level = -1;
        ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();

        // Only WARNING and ERROR messages are forwarded, WARNING as level 2 and ERROR as level 1.
        // LOG, DEBUG and TIP fall through and return false, so the initial -1 is never sent.
        if (messageLevel == ConsoleMessage.MessageLevel.WARNING ||
                messageLevel == ConsoleMessage.MessageLevel.ERROR) {

            level = messageLevel == ConsoleMessage.MessageLevel.WARNING ? 2 : 1;

            UnifyWebViewUtil instance = UnifyWebViewUtil.INSTANCE;
            String logContent = instance.formatConsoleMessage(consoleMessage);

            Logger.info(TAG, "onReceiveImportantJSConsoleLog, logContent: " + logContent + ", logLevel: " + level, new Object[0]);

            onReceiveImportantJSConsoleLogImpl(id, level, logContent);
            // true tells the caller this message was passed on to native code.
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public WebResourceAllowDomains onGetResourceDomains() {
        byte[] respData = onGetResourceDomainsImpl(id);

        // A null or zero-length reply is logged and returned as null without any parsing.
        if (respData == null || respData.length == 0) {
            Logger.warn(TAG, "onGetResourceDomains: empty response from native", new Object[0]);
            return null;
        }

        try {
            ZmHybridProtos.WebResourceAllowDomains result = ZmHybridProtos.WebResourceAllowDomains.parseFrom(respData);

            if (result != null) {
                List<String> domains = result.getDomainsList();
                // When native code leaves isAllowDomains unset, false is used.
                boolean isAllowDomains = result.hasIsAllowDomains() ? result.getIsAllowDomains() : false;

                return new WebResourceAllowDomains(domains, isAllowDomains);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "onGetResourceDomains: failed to parse protobuf, " + e.getMessage(), new Object[0]);
        }

        // Also reached when parsing fails, giving null just as for an empty reply.
        return null;
    }

    @Nullable
    @Override
    public ZmHybridProtos.PermissionRequestResult onPermissionRequested(
            @NonNull String url, int... permissionTypes) {
        // A call with no permission types returns null without asking native code.
        if (permissionTypes.length == 0) {
            Logger.warn(TAG, "onPermissionRequested: no permission types provided", new Object[0]);
            return null;
        }

        Logger.info(TAG, "onPermissionRequested: url=" + url
                + ", permissionCount=" + permissionTypes.length, new Object[0]);

        ZmHybridProtos.PermissionRequestParam.Builder builder =
                ZmHybridProtos.PermissionRequestParam.newBuilder()
                        .setUrl(url);

        // Types are added in argument order; for example, (url, 3, 5) builds a request listing 3
        // then 5.
        for (int permissionType : permissionTypes) {
            builder.addPermissionTypes(permissionType);
            Logger.info(TAG, "  Requesting permission type: " + permissionType, new Object[0]);
        }

        ZmHybridProtos.PermissionRequestParam request = builder.build();
        byte[] respData = onPermissionRequestedImpl(id, request.toByteArray());

        // A null or empty reply gives null, so callers must handle a null result.
        if (respData == null || respData.length == 0) {
            Logger.warn(TAG, "onPermissionRequested: empty response from native", new Object[0]);
            return null;
        }

        try {
            ZmHybridProtos.PermissionRequestResult result = ZmHybridProtos.PermissionRequestResult.parseFrom(respData);

            if (result != null) {
                Logger.info(TAG, "onPermissionRequested: permissions.size="
                        + result.getPermissionsList().size(), new Object[0]);
                // The type, state and handled flag of each permission are logged only when
                // ZmDebugFlags.isDebug is set, while the count above is always logged.
                if (ZmDebugFlags.isDebug) {
                    for (ZmHybridProtos.PermissionResult perm : result.getPermissionsList()) {
                        Logger.info(TAG, "  Permission type=" + perm.getPermissionType()
                                + ", state=" + perm.getPermissionState()
                                + ", handled=" + perm.getHandled(), new Object[0]);
                    }
                }
                return result;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "onPermissionRequested: failed to parse protobuf, "
                    + e.getMessage(), new Object[0]);
        }

        // Also reached when the reply cannot be parsed.
        return null;
    }

    @Override
    public String onGetErrorCodeMessage(int errorCode) {
        return onGetErrorCodeMessageImpl(id, errorCode);
    }

    /**
     * Native entry points reached through JNI; each takes the session id first so native code can
     * find the matching session.
     */
    private native void onWebViewCreatedImpl(@NonNull String id, boolean isSessionRestored, int instanceId);
    private native void onWebViewCloseStartedImpl(@NonNull String id);
    private native void onInstDestroyedImpl(@NonNull String id);
    /**
     * The boolean receives isMainFrame from the two-argument onNavigateStart and false from the
     * one-argument form.
     */
    private native byte[] onNavigateStartImpl(@NonNull String id, @NonNull String url, boolean isForceEnableJs);
    private native void onNavigateFetchStartedImpl(@NonNull String id, @NonNull String url);
    private native byte[] onIframeNavigateStartImpl(@NonNull String id, @NonNull String url);
    private native void onNavigateFinishedImpl(@NonNull String id, @NonNull String url, int errorCode, int nativeStatusCode);
    private native boolean onRecvWebMessageImpl(@NonNull String id, @NonNull String typeTag, @NonNull String messageTag);
    private native void onResourceLoadErrorImpl(@NonNull String id, int errorCode, @NonNull String url);
    @Nullable
    private native String onGetDocumentCreatedRunScriptImpl(@NonNull String id);
    /**
     * rgb holds width times height packed colours, row by row.
     */
    private native void onCaptureOneFrameImageImpl(@NonNull String id, @NonNull int[] rgb, int width, int height);
    private native boolean onWebViewProcessTerminatedImpl(@NonNull String id, int errorCode, @NonNull String description);
    private native boolean onRenderProcessUnresponsiveImpl(@NonNull String id, @NonNull String currentUrl);
    private native void onTimeZoneChangedImpl(@NonNull String id, @NonNull String timeZoneName, long offset);
    private native void onTimeFormatChangedImpl(@NonNull String id, boolean isFormat24);
    private native void onThemeChangedImpl(@NonNull String id, @NonNull String theme);
    private native void onSwitchFrontBackImpl(@NonNull String id, boolean front);
    private native String onGetFilePickerFilePathImpl(@NonNull String id, String reqId);
    @Nullable
    private native String onWindowOpenRequestedImpl(@NonNull String id, byte[] bytes);
    private native void onWebViewVisibilityChangedImpl(@NonNull String id, boolean visible);
    private native void onCheckPageShowBlankImpl(@NonNull String id, @Nullable String checkType, @NonNull Bitmap snipImage, @Nullable String btrId);
    private native void onPageShowBlankDetectedImpl(@NonNull String id, @Nullable String url, int errorCode, @Nullable String errorDomain);
    private native String onRegisterFilePathIdImpl(@NonNull String id, int error_code, String btrId);
    private native byte[] onTranslateZmdfPathImpl(@NonNull String id, @NonNull String originPath);
    private native void setZmdfFolderMapImpl(@NonNull String id, @NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes);
    private native boolean onWebViewEventImpl(@NonNull String id, int eventType, byte[] request);
    private native int onGetUnifyWebViewAppTypeImpl(@NonNull String id);
    private native void onRecvWebInteractiveEventImpl(@NonNull String id, Object msgObj);
    private native void onKeyboardRectChangeImpl(@NonNull String id, byte[] kbdRect);
    private native void onStartHeartbeatMonitoringImpl(@NonNull String id, int intervalSeconds, int checkIntervalSeconds, int maxWaitSeconds);
    private native void onStopHeartbeatMonitoringImpl(@NonNull String id);
    @Nullable
    private native String onGetPreloadJavascriptImpl(@NonNull String id);
    private native void onHttpAuthFailedImpl(@NonNull String id, @NonNull String bstrHost);
    private native void onErrorPageShownImpl(@NonNull String id, int errorCode);
    @Nullable
    private native String onGetHttpsFetchInterruptPathImpl(@NonNull String id);
    private native void onReceiveImportantJSConsoleLogImpl(@NonNull String id, int logLevel, @NonNull String logContent);
    @Nullable
    private native byte[] onGetResourceDomainsImpl(@NonNull String id);
    @Nullable
    private native byte[] onPermissionRequestedImpl(@NonNull String id, @NonNull byte[] permissionParam);
    private native String onGetErrorCodeMessageImpl(@NonNull String id, int errorCode);
}
