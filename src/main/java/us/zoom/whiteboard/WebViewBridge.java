package us.zoom.whiteboard;

import android.webkit.WebResourceResponse;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;

import us.zoom.hybrid.protos.ZmHybridProtos;

/**
 * 统一接口：对接不同底层 WebView。
 */
public interface WebViewBridge {
    void navigate(@NonNull ZmHybridProtos.NavigateParam param);

    void navigateWithDomains(@NonNull ZmHybridProtos.NavigateParamWithDomains param);

    @NonNull
    String getUrl();

    @NonNull
    String getHomeUrl();

    void reload();

    void executeJavascript(@NonNull String javascript);

    /**
     * 删除 Cookie。
     *
     * @param siteName   站点地址
     * @param cookieName Cookie 名
     * @param domain     域名
     */
    void deleteCookie(
            String siteName,
            String cookieName,
            String domain
    );

    /**
     * 添加或更新 Cookie。
     *
     * @param siteName   站点地址
     * @param cookieName Cookie 名
     * @param value      Cookie 值
     * @param domain     域名
     * @param isHttponly 是否为 HttpOnly
     * @param isSession  是否为会话 Cookie
     */
    void addOrUpdateCookie(
            String siteName,
            String cookieName,
            String value,
            String domain,
            boolean isHttponly,
            boolean isSession
    );

    void clearAllCookies();

    /**
     * 设置导航 URL 的校验结果。
     *
     * @param url          被校验的 URL
     * @param msg          校验结果信息
     * @param isShowDialog 是否显示对话框
     */
    void setNavigateUrlVerifyResult(
            String url,
            String msg,
            boolean isShowDialog
    );

    void setZmdfFolderMap(String domain, String rootFolder, String constraintFileTypes);

    void loadLocalPath(@NonNull ZmHybridProtos.LocalPathInfo localPathInfo);

    @NonNull
    ZmHybridProtos.HttpsHeaders getHttpsHeaders();

    void startCapture(int quality, long mTotalDuration, long actualTotalDuration);

    void stopCapture();

    /**
     * 设置 WebView 背景色。
     */
    void setBackgroundColor(@ColorInt int color);

    /**
     * 显示错误页，默认不处理。
     *
     * @param param 错误信息
     */
    default void showErrorPage(
            @NonNull ZmHybridProtos.ShowErrorPageParam param
    ) {}

    /**
     * 关闭错误页，默认不处理。
     */
    default void hideErrorPage() {}

    /**
     * 在新窗口打开页面。
     *
     * @param param 新窗口参数
     * @return 默认返回空字符串
     */
    @NonNull
    default String openUrlInNewWindow(
            @NonNull ZmHybridProtos.OpenUrlWithNewWindowParam param
    ) {
        return "";
    }

    /**
     * 显示统一 Dialog。
     *
     * @param param Dialog 参数
     * @return 默认返回空字符串
     */
    @NonNull
    default String showUnifyDialog(
            @NonNull ZmHybridProtos.UnifyWebViewDialogParam param
    ) {
        return "";
    }

    /**
     * 获取性能指标。
     *
     * @return 性能指标
     */
    @NonNull
    ZmHybridProtos.PerformanceMetrics getPerformanceMetrics();

    boolean requestPermissions(@NonNull String[] permissions, @NonNull PermissionCallback callback);

    boolean queryPermission(@NonNull String[] permissions, @NonNull PermissionCallback callback);

    default void checkPageShowBlank(String busId) {}

    /**
     * 默认返回空的键盘尺寸信息。
     *
     * @return 键盘尺寸信息
     */
    @NonNull
    default ZmHybridProtos.UnifyWebViewKeyboardRect getKeyboardRect() {
        // Returns a rect holding only proto defaults and never null, so callers need no null check
        // when the bridge does not track the keyboard.
        return ZmHybridProtos.UnifyWebViewKeyboardRect.newBuilder()
                .build();
    }

    default boolean showKeyboard() {
        return false;
    }

    default int getNavigationType() {
        return 0;
    }

    default void onHeartbeatMonitoringFailed() {}

    /**
     * By default the bridge reports that no web view has been created.
     */
    default boolean isWebViewCreated() {
        return false;
    }

    default boolean isVisible() {
        return false;
    }

    default void closeWebView() {}

    /**
     * URL 拦截规则。
     */
    final class UrlBlockRule {
        /**
         * URL 列表。
         */
        @NonNull
        public final List<String> domains;

        /**
         * 是否启用拦截。
         */
        public final boolean isAllowList;

        /**
         * The list reference is stored as given, so later changes the caller makes to that list
         * show up in this rule.
         */
        public UrlBlockRule(@NonNull List<String> urls,
                            boolean enabled) {
            this.domains = urls;
            this.isAllowList = enabled;
        }

        /**
         * 构造一个 403 拒绝访问的响应。
         *
         * @return 403 响应
         */
        @NonNull
        public static WebResourceResponse forbiddenResponse() {
            // Builds a fresh response on every call. The headers and body stream are null, so the
            // WebView gets only the 403 status and reason phrase instead of the requested
            // resource.
            return new WebResourceResponse("text/html", "utf-8", 403, "403 Forbidden", null, null);
        }
    }
}
