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

    void executeJavascript(@NonNull String url);

    /**
     * 删除 Cookie。
     *
     * @param domain 域名
     * @param key    键名
     * @param value  值
     */
    void deleteCookie(
            String domain,
            String key,
            String value
    );

    /**
     * 添加或更新 Cookie。
     *
     * @param uploadUrl   上传地址
     * @param fieldName   表单字段名
     * @param mimeType    允许的文件类型
     * @param authToken   认证 Token
     * @param autoUpload  是否自动上传
     * @param autoPreview 上传完成后是否自动预览
     */
    void addOrUpdateCookie(
            String uploadUrl,
            String fieldName,
            String mimeType,
            String authToken,
            boolean autoUpload,
            boolean autoPreview
    );

    void clearAllCookies();

    /**
     * 设置导航 URL 的校验结果。
     *
     * @param title    标题文案
     * @param iconPath 图标地址
     * @param visible  是否显示
     */
    void setNavigateUrlVerifyResult(
            String title,
            String iconPath,
            boolean visible
    );

    void setZmdfFolderMap(String appId, String folderName, String folderPath);

    void loadLocalPath(@NonNull ZmHybridProtos.LocalPathInfo localPathInfo);

    @NonNull
    ZmHybridProtos.HttpsHeaders getHttpsHeaders();

    void startCapture(int type, long current, long total);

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

    default void checkPageShowBlank(String url) {}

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
