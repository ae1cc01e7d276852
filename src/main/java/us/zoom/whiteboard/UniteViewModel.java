/*
 * Holds web view state as an Android ViewModel, so it lasts across configuration changes until
 * onCleared, which drops wrapper. Alongside the publish-or-forward split on the class,
 * getHttpsHeaders is computed entirely here from device, theme, locale and time zone data. The
 * business name is a plain field with a getter and setter. Observers must subscribe to the
 * LiveValue fields to receive navigation, reload, script and error-page requests, because no other
 * path carries them.
 */
package us.zoom.whiteboard;

import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import us.zoom.hybrid.protos.ZmHybridProtos.HttpsHeaders;
import us.zoom.hybrid.protos.ZmHybridProtos.LocalPathInfo;
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParam;
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParamWithDomains;
import us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam;
import us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetrics;
import us.zoom.hybrid.protos.ZmHybridProtos.ShowErrorPageParam;
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewDialogParam;
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewKeyboardRect;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.video_sdk.LiveValue;
import us.zoom.video_sdk.LocaleProvider;
import us.zoom.video_sdk.StringUtils;
import us.zoom.video_sdk.TimeZoneUtils;
import us.zoom.video_sdk.Logger;

/**
 * Bridge between the web view side and its observers. Navigation, reload, executeJavascript and error-page
 * calls only update LiveValues, and observers act on them. Every other call is forwarded to
 * wrapper. With no wrapper, void calls do nothing and getters return "", false, 0 or an empty
 * proto.
 */
public class UniteViewModel extends ViewModel implements WebViewBridge {

    /** The web view side that most calls are forwarded to; null until attached. */
    @Nullable
    public WebViewBridge wrapper;

    /**
     * Starts empty and is read and written only through the getter and setter below.
     */
    @NonNull
    public String unifyHybridBusinessName = "";

    /**
     * Holds the latest argument to navigate; nothing in this class clears it.
     */
    @NonNull
    public final LiveValue<NavigateParam> navigateParam = new LiveValue<>();

    /**
     * A separate LiveValue from navigateParam, so the two kinds of navigation request never
     * overwrite each other.
     */
    @NonNull
    public final LiveValue<NavigateParamWithDomains> navigateWithDomainsParam = new LiveValue<>();

    /**
     * Carries no data: reload stores a fresh Object each time, so every reload yields a value
     * distinct from the previous one.
     */
    @NonNull
    public final LiveValue<Object> refreshEvent = new LiveValue<>();

    /**
     * executeJavascript puts its string here rather than passing it to wrapper.
     */
    @NonNull
    public final LiveValue<String> messageEvent = new LiveValue<>();

    /**
     * Set by showErrorPage with a null callback; hideErrorPage signals through hideErrorPageEvent
     * and does not reset this value.
     */
    @NonNull
    public final LiveValue<ErrorPageState> errorPageState = new LiveValue<>();

    /**
     * Like refreshEvent, a payload-free signal that gets a new Object on each hideErrorPage call.
     */
    @NonNull
    public final LiveValue<Object> hideErrorPageEvent = new LiveValue<>();

    public final void setUnifyHybridBusinessName(@NonNull String unifyHybridBusinessName) {
        this.unifyHybridBusinessName = unifyHybridBusinessName;
    }

    @NonNull
    public final String getUnifyHybridBusinessName() {
        return this.unifyHybridBusinessName;
    }

    /**
     * Only logs and publishes the parameter and never touches wrapper, so nothing loads unless
     * navigateParam is observed.
     */
    @Override
    @MainThread
    public final void navigate(@NonNull NavigateParam navigateParam) {
        Logger.i("UniteViewModel", "navigate " + navigateParam.getUrl());
        this.navigateParam.setValue(navigateParam);
    }

    @Override
    public final void navigateWithDomains(@NonNull NavigateParamWithDomains navigateParamWithDomains) {
        Logger.i("UniteViewModel", "navigateWithDomains " + navigateParamWithDomains.getUrl());
        this.navigateWithDomainsParam.setValue(navigateParamWithDomains);
    }

    @Override
    @NonNull
    public final String getUrl() {
        // Reads wrapper once into a local, so the null check and the call use the same reference;
        // every forwarding method below follows this pattern.
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.getUrl();
        }
        return "";
    }

    @Override
    @NonNull
    public final String getHomeUrl() {
        // Same as getUrl, except that it logs a warning before returning the empty string when no
        // wrapper is attached.
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge == null) {
            Logger.w("UniteViewModel", "getHomeUrl, wrapper is null!!!");
        }
        if (webViewBridge != null) {
            return webViewBridge.getHomeUrl();
        }
        return "";
    }

    @Override
    @MainThread
    public final void reload() {
        Logger.i("UniteViewModel", "refresh");
        this.refreshEvent.setValue(new Object());
    }

    @Override
    @MainThread
    public final void executeJavascript(@NonNull String javascript) {
        this.messageEvent.setValue(javascript);
    }

    @Override
    public final void deleteCookie(@NonNull String siteName, @NonNull String cookieName, @NonNull String domain) {
        Logger.i("UniteViewModel", "deleteCookie, name=" + siteName + ", domain=" + cookieName + ", path=" + domain);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.deleteCookie(siteName, cookieName, domain);
        }
    }

    @Override
    public final void addOrUpdateCookie(@NonNull String siteName, @NonNull String cookieName, @NonNull String value, @NonNull String domain, boolean isHttponly, boolean isSession) {
        Logger.i("UniteViewModel", "addOrUpdateCookie, name=" + siteName + ", domain=" + value + ", path=" + domain + ", httpOnly=" + isHttponly + ", isStrictSameSite=" + isSession);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.addOrUpdateCookie(siteName, cookieName, value, domain, isHttponly, isSession);
        }
    }

    @Override
    public final void clearAllCookies() {
        Logger.i("UniteViewModel", "clearAllCookies");
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.clearAllCookies();
        }
    }

    @Override
    public final void setNavigateUrlVerifyResult(@NonNull String url, @NonNull String msg, boolean isShowDialog) {
        Logger.i("UniteViewModel", "setNavigateUrlVerifyResult, reqId=" + url + ", allowState=" + isShowDialog);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.setNavigateUrlVerifyResult(url, msg, isShowDialog);
        }
    }

    @Override
    public final void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes) {
        Logger.i("UniteViewModel", "setZmdfFolderMap, domain=" + domain + ", rootFolder=" + rootFolder + ", constraintFileTypes=" + constraintFileTypes);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.setZmdfFolderMap(domain, rootFolder, constraintFileTypes);
        }
    }

    @Override
    public final void loadLocalPath(@NonNull LocalPathInfo localPathInfo) {
        Logger.i("UniteViewModel", "loadLocalPath, path=" + localPathInfo.getFilePath());
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.loadLocalPath(localPathInfo);
        }
    }

    /**
     * Builds headers in two groups: device facts (OS, CPU ABI, tablet or phone, client version and
     * build, OS release, web view version) and user settings (theme, language tag, time zone ID
     * and offset). Each value is converted with String.valueOf, so a null value would be sent as
     * the text "null". Because both groups are HashMaps, the order in which headers are added is
     * not fixed.
     */
    @Override
    @NonNull
    public final HttpsHeaders getHttpsHeaders() {
        Logger.i("UniteViewModel", "getCommonRequestHeaderMap");
        Map<String, String> map = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceOs", "android");
        hashMap.put("architecture", ZmDeviceUtils.getPreferredCpuABI());
        hashMap.put("deviceType", ZmDeviceUtils.isTabletNew() ? "tablet" : "phone");
        hashMap.put("clientVersion", UnifyWebViewUtil.getClientVersion());
        hashMap.put("buildNumber", UnifyWebViewUtil.getClientBuildNumber());
        hashMap.put("osVersion", StringUtils.safeString(Build.VERSION.RELEASE).trim());
        hashMap.put("webviewVersion", UnifyWebViewUtil.getWebViewVersionInUse(AppContextHolder.getContext()));
        Map<String, Object> map2 = new HashMap<>();
        map2.put("clientTheme", UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext()) ? "dark" : "light");
        Locale locale = LocaleProvider.getLocale();
        String language = locale.getLanguage();
        String globalLang = "en-US";
        // An empty language skips the switch and keeps en-US.
        if (!StringUtils.isEmpty(language)) {
            // Map the app language to the locale tag sent in the header
            switch (language) {
                case "de":
                case "es":
                case "in":
                case "it":
                case "ja":
                case "ko":
                case "nl":
                case "pl":
                case "ru":
                case "sv":
                case "tr":
                case "vi":
                    // These languages keep the device country when there is one: de with DE gives
                    // de-DE, while ja with no country gives just ja.
                    globalLang = StringUtils.isEmpty(locale.getCountry()) ? language : language + "-" + locale.getCountry();
                    break;
                // French and Portuguese send one fixed region whatever the device country is.
                case "fr":
                    globalLang = "fr-FR";
                    break;
                case "pt":
                    globalLang = "pt-PT";
                    break;
                case "zh":
                    globalLang = "zh-CN";
                    // Chinese stays zh-CN only when the lower-cased country is cn; zh with TW, HK
                    // or an empty country gives zh-TW. The locale is fetched again here instead of
                    // reusing locale.
                    if (!"cn".equals(LocaleProvider.getLocale().getCountry().toLowerCase())) {
                        globalLang = "zh-TW";
                    }
                    break;
                // Any unlisted language, such as ar, falls back to en-US.
                default:
                    globalLang = "en-US";
                    break;
            }
        }
        map2.put("globalLang", globalLang);
        // Uses the JVM default zone ID, for example America/New_York, and derives the offset from
        // that same ID.
        String timeZoneId = TimeZone.getDefault().getID();
        map2.put("timeZone", timeZoneId);
        map2.put("timeZoneOffset", TimeZoneUtils.getTimeZoneOffset(timeZoneId));
        HttpsHeaders.Builder newBuilder = HttpsHeaders.newBuilder();
        // Device headers are added first, then settings; the two key sets do not overlap, so no
        // entry replaces another.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            newBuilder.putHeaders(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (Map.Entry<String, Object> entry2 : map2.entrySet()) {
            newBuilder.putHeaders(entry2.getKey(), String.valueOf(entry2.getValue()));
        }
        return newBuilder.build();
    }

    @Override
    public final void startCapture(int quality, long mTotalDuration, long actualTotalDuration) {
        Logger.i("UniteViewModel", "startCapture, frameRate" + quality + ", maxWidth=" + mTotalDuration + ", maxHeight=" + actualTotalDuration);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.startCapture(quality, mTotalDuration, actualTotalDuration);
        }
    }

    @Override
    public final void stopCapture() {
        Logger.i("UniteViewModel", "stopCapture");
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.stopCapture();
        }
    }

    @Override
    public final void setBackgroundColor(@ColorInt int defaultBkColor) {
        Logger.i("UniteViewModel", "setDefaultBkColor " + defaultBkColor);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.setBackgroundColor(defaultBkColor);
        }
    }

    /**
     * Wraps the parameter in an ErrorPageState with no callback and publishes it, without
     * forwarding to wrapper.
     */
    @Override
    public final void showErrorPage(@NonNull ShowErrorPageParam showErrorPageParam) {
        Logger.i("UniteViewModel", "showErrorPage, errorCode=" + showErrorPageParam.getErrorCode());
        this.errorPageState.setValue(new ErrorPageState(showErrorPageParam, null));
    }

    @Override
    public final void hideErrorPage() {
        Logger.i("UniteViewModel", "hideErrorPage");
        this.hideErrorPageEvent.setValue(new Object());
    }

    @Override
    @NonNull
    public final String openUrlInNewWindow(@NonNull OpenUrlWithNewWindowParam openUrlWithNewWindowParam) {
        Logger.i("UniteViewModel", "openUrlWithNewWindow, openUrl=" + openUrlWithNewWindowParam.getOpenUrl());
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.openUrlInNewWindow(openUrlWithNewWindowParam);
        }
        return "";
    }

    @Override
    @NonNull
    public final String showUnifyDialog(@NonNull UnifyWebViewDialogParam unifyWebViewDialogParam) {
        Logger.i("UniteViewModel", "createWebViewDialog, openUrl=" + unifyWebViewDialogParam.getOpenUrl());
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.showUnifyDialog(unifyWebViewDialogParam);
        }
        return "";
    }

    @Override
    @NonNull
    public final PerformanceMetrics getPerformanceMetrics() {
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.getPerformanceMetrics();
        }
        return PerformanceMetrics.newBuilder().build();
    }

    /**
     * Returns false when no wrapper is attached, and requestResultListener is then never handed to
     * anything; requestPermissions below behaves the same way.
     */
    @Override
    public final boolean queryPermission(@NonNull String[] permissions, @NonNull PermissionCallback requestResultListener) {
        Logger.i("UniteViewModel", "queryPermission, permissions=" + Arrays.toString(permissions));
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.queryPermission(permissions, requestResultListener);
        }
        return false;
    }

    @Override
    public final boolean requestPermissions(@NonNull String[] permissions, @NonNull PermissionCallback requestResultListener) {
        Logger.i("UniteViewModel", "resetPermission, perssions=" + Arrays.toString(permissions));
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.requestPermissions(permissions, requestResultListener);
        }
        return false;
    }

    @Override
    public final void checkPageShowBlank(String busId) {
        Logger.i("UniteViewModel", "checkPageShowBlank, requestId=" + busId);
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.checkPageShowBlank(busId);
        }
    }

    @Override
    @NonNull
    public final UnifyWebViewKeyboardRect getKeyboardRect() {
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.getKeyboardRect();
        }
        return UnifyWebViewKeyboardRect.newBuilder().build();
    }

    @Override
    public final boolean showKeyboard() {
        Logger.i("UniteViewModel", "showKeyboard");
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.showKeyboard();
        }
        return false;
    }

    /**
     * 0 is the fallback navigation type when no wrapper is attached.
     */
    @Override
    public final int getNavigationType() {
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.getNavigationType();
        }
        return 0;
    }

    @Override
    public final void onHeartbeatMonitoringFailed() {
        Logger.i("UniteViewModel", "heartbeatMonitoringFailed");
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            webViewBridge.onHeartbeatMonitoringFailed();
        }
    }

    @Override
    public final boolean isWebViewCreated() {
        WebViewBridge webViewBridge = this.wrapper;
        if (webViewBridge != null) {
            return webViewBridge.isWebViewCreated();
        }
        return false;
    }

    /**
     * Dropping wrapper releases the reference when the ViewModel is destroyed. Any later call gets
     * the no-wrapper defaults, while the LiveValue fields keep their last values.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.wrapper = null;
    }

    /** Error page to show, with an optional action attached to it. */
    public static final class ErrorPageState {

        /**
         * Null for states created by showErrorPage.
         */
        @Nullable
        public final Runnable callback;

        /**
         * The error page parameters, as given to showErrorPage or to this constructor.
         */
        public final ShowErrorPageParam param;

        /**
         * Stores both arguments as given; param is not null-checked, and runnable may be null.
         */
        public ErrorPageState(ShowErrorPageParam param, @Nullable Runnable runnable) {
            this.param = param;
            this.callback = runnable;
        }
    }
}
