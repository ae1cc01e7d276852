/*
 * STAND-IN (Robolectric shadow) for the native methods of us.zoom.unite.jni.Sink, in the engine library no machine here has.
 */
package us.zoom.stubs.hybrid;

import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.hybrid.protos.ZmHybridProtos;

/**
 * Stand-in (Robolectric shadow) for the native methods of us.zoom.unite.jni.Sink, the engine side that
 * no machine here has. Each call is recorded in HybridEngine's session state; answers come from that
 * state: navigations and iframes are allowed unless their host is blocked, the app type is the one the
 * init message carried, zmdf paths map through the folders set by setZmdfFolderMap.
 */
@Implements(className = "us.zoom.unite.jni.Sink", isInAndroidSdk = false)
public class ShadowSink {

    private static byte[] overrideLoad(String id, String url) {
        boolean allowed = HybridEngine.session(id).allows(url);
        return ZmHybridProtos.OverrideLoadParam.newBuilder()
                .setAllowState(allowed ? 1 : 0).setHandle(true).build().toByteArray();
    }

    @Implementation
    protected void onWebViewCreatedImpl(String id, boolean isSessionRestored, int instanceId) {
        HybridEngine.record(id, "onWebViewCreated", isSessionRestored, instanceId);
    }

    @Implementation
    protected void onWebViewCloseStartedImpl(String id) {
        HybridEngine.record(id, "onWebViewCloseStarted");
    }

    @Implementation
    protected void onInstDestroyedImpl(String id) {
        HybridEngine.record(id, "onInstDestroyed");
    }

    @Implementation
    protected byte[] onNavigateStartImpl(String id, String url, boolean isForceEnableJs) {
        HybridEngine.record(id, "onNavigateStart", url, isForceEnableJs);
        return overrideLoad(id, url);
    }

    @Implementation
    protected void onNavigateFetchStartedImpl(String id, String url) {
        HybridEngine.record(id, "onNavigateFetchStarted", url);
    }

    @Implementation
    protected byte[] onIframeNavigateStartImpl(String id, String url) {
        HybridEngine.record(id, "onIframeNavigateStart", url);
        return overrideLoad(id, url);
    }

    @Implementation
    protected void onNavigateFinishedImpl(String id, String url, int errorCode, int nativeStatusCode) {
        HybridEngine.record(id, "onNavigateFinished", url, errorCode, nativeStatusCode);
    }

    @Implementation
    protected boolean onRecvWebMessageImpl(String id, String typeTag, String messageTag) {
        HybridEngine.record(id, "onRecvWebMessage", typeTag, messageTag);
        return false;
    }

    @Implementation
    protected void onResourceLoadErrorImpl(String id, int errorCode, String url) {
        HybridEngine.record(id, "onResourceLoadError", errorCode, url);
    }

    @Implementation
    protected String onGetDocumentCreatedRunScriptImpl(String id) {
        return null;
    }

    @Implementation
    protected void onCaptureOneFrameImageImpl(String id, int[] rgb, int width, int height) {
        HybridEngine.record(id, "onCaptureOneFrameImage", width, height);
    }

    @Implementation
    protected boolean onWebViewProcessTerminatedImpl(String id, int errorCode, String description) {
        HybridEngine.record(id, "onWebViewProcessTerminated", errorCode, description);
        return true;
    }

    @Implementation
    protected boolean onRenderProcessUnresponsiveImpl(String id, String currentUrl) {
        HybridEngine.record(id, "onRenderProcessUnresponsive", currentUrl);
        return true;
    }

    @Implementation
    protected void onTimeZoneChangedImpl(String id, String timeZoneName, long offset) {
        HybridEngine.record(id, "onTimeZoneChanged", timeZoneName, offset);
    }

    @Implementation
    protected void onTimeFormatChangedImpl(String id, boolean isFormat24) {
        HybridEngine.record(id, "onTimeFormatChanged", isFormat24);
    }

    @Implementation
    protected void onThemeChangedImpl(String id, String theme) {
        HybridEngine.session(id).theme = theme;
        HybridEngine.record(id, "onThemeChanged", theme);
    }

    @Implementation
    protected void onSwitchFrontBackImpl(String id, boolean front) {
        HybridEngine.record(id, "onSwitchFrontBack", front);
    }

    @Implementation
    protected String onGetFilePickerFilePathImpl(String id, String reqId) {
        return null;
    }

    /** The engine opens the page's new window through the session's Bridge; null (deny) when none opened. */
    @Implementation
    protected String onWindowOpenRequestedImpl(String id, byte[] bytes) {
        HybridEngine.record(id, "onWindowOpenRequested");
        String newId = (String) HybridEngine.callBridge(id, "openUrlWithNewWindow", (Object) bytes);
        return newId == null || newId.isEmpty() ? null : newId;
    }

    @Implementation
    protected void onWebViewVisibilityChangedImpl(String id, boolean visible) {
        HybridEngine.session(id).visible = visible;
        HybridEngine.record(id, "onWebViewVisibilityChanged", visible);
    }

    @Implementation
    protected void onCheckPageShowBlankImpl(String id, String checkType, Bitmap snipImage, String btrId) {
        HybridEngine.record(id, "onCheckPageShowBlank", checkType, btrId);
    }

    @Implementation
    protected void onPageShowBlankDetectedImpl(String id, String url, int errorCode, String errorDomain) {
        HybridEngine.record(id, "onPageShowBlankDetected", url, errorCode, errorDomain);
    }

    @Implementation
    protected String onRegisterFilePathIdImpl(String id, int errorCode, String btrId) {
        return null;
    }

    @Implementation
    protected byte[] onTranslateZmdfPathImpl(String id, String originPath) {
        Uri uri = Uri.parse(originPath);
        String root = uri.getHost() == null ? null : HybridEngine.session(id).zmdfFolders.get(uri.getHost());
        ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult.Builder b =
                ZmHybridProtos.UnifyWebViewTranslateZmdfPathResult.newBuilder();
        if (root == null) {
            b.setOutPath("").setErrorCode(21);
        } else {
            b.setOutPath(root + (uri.getPath() == null ? "" : uri.getPath())).setErrorCode(0);
        }
        return b.build().toByteArray();
    }

    @Implementation
    protected void setZmdfFolderMapImpl(String id, String domain, String rootFolder, String constraintFileTypes) {
        HybridEngine.session(id).zmdfFolders.put(domain, rootFolder);
        HybridEngine.record(id, "setZmdfFolderMap", domain, rootFolder, constraintFileTypes);
    }

    @Implementation
    protected boolean onWebViewEventImpl(String id, int eventType, byte[] request) {
        HybridEngine.record(id, "onWebViewEvent", eventType);
        return false;
    }

    @Implementation
    protected int onGetUnifyWebViewAppTypeImpl(String id) {
        return HybridEngine.session(id).appType;
    }

    @Implementation
    protected void onRecvWebInteractiveEventImpl(String id, Object msgObj) {
        HybridEngine.record(id, "onRecvWebInteractiveEvent");
    }

    @Implementation
    protected void onKeyboardRectChangeImpl(String id, byte[] kbdRect) throws Exception {
        ZmHybridProtos.UnifyWebViewKeyboardRect rect = ZmHybridProtos.UnifyWebViewKeyboardRect.parseFrom(kbdRect);
        HybridEngine.record(id, "onKeyboardRectChange", rect.getVisible(), rect.getDistanceToBottom());
    }

    @Implementation
    protected void onStartHeartbeatMonitoringImpl(String id, int intervalSeconds, int checkIntervalSeconds, int maxWaitSeconds) {
        HybridEngine.record(id, "onStartHeartbeatMonitoring", intervalSeconds, checkIntervalSeconds, maxWaitSeconds);
    }

    @Implementation
    protected void onStopHeartbeatMonitoringImpl(String id) {
        HybridEngine.record(id, "onStopHeartbeatMonitoring");
    }

    @Implementation
    protected String onGetPreloadJavascriptImpl(String id) {
        return null;
    }

    @Implementation
    protected void onHttpAuthFailedImpl(String id, String bstrHost) {
        HybridEngine.record(id, "onHttpAuthFailed", bstrHost);
    }

    @Implementation
    protected void onErrorPageShownImpl(String id, int errorCode) {
        HybridEngine.record(id, "onErrorPageShown", errorCode);
    }

    @Implementation
    protected String onGetHttpsFetchInterruptPathImpl(String id) {
        return null;
    }

    @Implementation
    protected void onReceiveImportantJSConsoleLogImpl(String id, int logLevel, String logContent) {
        HybridEngine.record(id, "onReceiveImportantJSConsoleLog", logLevel, logContent);
    }

    @Implementation
    protected byte[] onGetResourceDomainsImpl(String id) {
        HybridEngine.Session s = HybridEngine.session(id);
        if (s.resourceDomains == null) {
            return null;
        }
        return ZmHybridProtos.WebResourceAllowDomains.newBuilder()
                .setIsAllowDomains(s.resourceDomainsAllow).addAllDomains(s.resourceDomains).build().toByteArray();
    }

    @Implementation
    protected byte[] onPermissionRequestedImpl(String id, byte[] permissionParam) {
        HybridEngine.record(id, "onPermissionRequested");
        HybridEngine.Session s = HybridEngine.session(id);
        if (s.permissionStates.isEmpty()) {
            return null;
        }
        ZmHybridProtos.PermissionRequestParam param;
        try {
            param = ZmHybridProtos.PermissionRequestParam.parseFrom(permissionParam);
        } catch (Exception e) {
            return null;
        }
        ZmHybridProtos.PermissionRequestResult.Builder result = ZmHybridProtos.PermissionRequestResult.newBuilder();
        for (int type : param.getPermissionTypesList()) {
            Integer state = s.permissionStates.get(type);
            result.addPermissions(ZmHybridProtos.PermissionResult.newBuilder().setPermissionType(type)
                    .setPermissionState(state == null ? 0 : state).setHandled(state != null));
        }
        return result.build().toByteArray();
    }

    @Implementation
    protected String onGetErrorCodeMessageImpl(String id, int errorCode) {
        String message = HybridEngine.session(id).errorMessages.get(errorCode);
        return message == null ? "" : message;
    }
}
