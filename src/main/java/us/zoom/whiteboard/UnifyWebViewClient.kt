package us.zoom.whiteboard

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.DownloadListener
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.belrozo.cmmlib.MemLogEx
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.Logger

/**
 * UnifyWebViewClient：WebView 渲染层协议处理客户端（编排层）
 *
 * 继承自系统 [WebViewClient]，处理 WebView 的页面加载生命周期、资源加载错误、SSL 错误、
 * HTTP 认证等事件。同时实现 [UrlInterceptor] 接口提供 URL 导航拦截能力，
 * 实现 [DownloadListener] 接口处理文件下载请求。
 *
 * ## 核心职责
 *
 * **页面生命周期编排**：
 * - shouldInterceptRequest：拦截链编排（离线 assetLoader → zmdf 协议 → ContentResolver → 本地 assetLoader → 导航检查）
 * - shouldOverrideUrlLoading / onPageStarted：Native 公共检查 + 业务状态双重鉴权
 * - onPageFinished：页面加载完成 → 通知 Native → 广播
 * - onIframePageStarted：iframe 加载鉴权
 * - onReceivedError/HttpError/SslError：通知 Native → 广播
 * - onRenderProcessGone：区分进程崩溃 vs 渲染无响应
 * - onReceivedHttpAuthRequest：HTTP 认证分发
 *
 * **导航跟踪同步**：
 * - shouldOverrideUrlLoading 时触发 [navigationTracking.onNavigate]，
 *   onPageStarted 时触发 [navigationTracking.onPageStarted]
 */
class UnifyWebViewClient(
    /**
     * UnifyWebView 实例引用
     */
    val unifyWebView: UnifyWebView
) : WebViewClient(),
    UrlInterceptor,
    DownloadListener {
    /** 控制器实例引用，null 表示未绑定 */
    var instance: UnifyWebViewController? = null

    /**
     * 本地资源加载器
     */
    var localAssetLoader: WebViewAssetLoader? = null

    /**
     * 离线资源加载器
     */
    var offlineAssetLoader: WebViewAssetLoader? = null

    /**
     * 上一请求的 URL（用于 HTTP 认证时的 fallback URL）
     */
    var lastRequestUrl = ""

    /**
     * 最后通过检查的 URL（用于 onPageStarted 时判断是否需要再次检查）
     */
    var loadedUrl = ""

    /**
     * 获取实例名称
     *
     * @return 实例名称，无控制器时返回空字符串
     */
    fun getInstName(): String {
        // The empty string only affects log output when no controller is bound.
        return instance?.instName ?: ""
    }

    // ======================= Native + 业务双重鉴权 ========================

    /**
     * 检查 URL 导航允许状态（Native 公共检查 + 业务状态查询双重校验）
     *
     * 第一层：Native 公共检查（通过 nativeImpl.onNavigateStart）
     * 第二层：Native 未处理时，业务状态查询（通过 [StateQueryable.allowMainFrameLoad]）
     *
     * @param url             要检查的 URL
     * @param nativeImpl      Native 信令接口
     * @param isCheckCalled   是否由 shouldOverrideUrlLoading 调用
     * @return 允许状态：1 允许 / 0 拒绝
     */
    fun checkAllowState(url: String, nativeImpl: UnifyWebViewListener, isCheckCalled: Boolean): Int {
        // 第一层：Native 公共检查
        val result = nativeImpl.onNavigateStart(url, isCheckCalled)
        Logger.info(TAG, "checkAllowState, instName=${getInstName()}, common check, handle=${result.handle}, state=${result.allowState}")
        var allowState = result.allowState
        // 第二层：业务状态查询（仅当 Native 未处理时执行）
        if (!result.handle) {
            val stateQueryables = instance?.findByClass(StateQueryable::class.java) ?: emptyList()

            if (stateQueryables.isNotEmpty()) {
                // The result starts at 1, so once queryables exist Native's allowState is ignored.
                // The first queryable returning false sets 0 and stops the loop, so later
                // queryables are not asked.
                allowState = 1
                // 任一 queryable 不允许则拒绝
                for (queryable in stateQueryables) {
                    if (!queryable.allowMainFrameLoad()) {
                        Logger.warn(TAG, "checkAllowState, instName=${getInstName()}, business block main frame load")
                        allowState = 0
                        break
                    }
                }
            } else {
                val config = SharedConfigHolder.defaultConfig
                // 无注册的 queryable，则默认放行
                allowState = 1
                Logger.info(TAG, "checkAllowState, instName=${getInstName()}, disable domain check, allow")
            }
            if (allowState != 1) {
                MemLogEx.memlog("2Mhkz8r90mj", 1001, 3, "UnifyWebView v2 check navigation allow state allowState=", allowState, " webViewId=", instance?.configurator?.getWebViewId() ?: "")
            }
        }
        // When Native handled the check, its allowState is returned unchanged. Callers read it
        // differently: shouldBlockUrlLoading blocks on anything but 1, while
        // shouldOverrideUrlLoading and onPageStarted block only on exactly 0.
        return allowState
    }

    // ======================= shouldOverrideUrlLoading 系列 ========================

    /**
     * UrlInterceptor 实现：加载 URL 前检查导航允许状态
     *
     * @param view WebView 实例
     * @param url  要加载的 URL
     * @return true 拦截 / false 放行
     */
    override fun shouldBlockUrlLoading(view: WebView, url: String): Boolean {
        Logger.info(TAG, "shouldBlockUrlLoading, instName=${getInstName()}, url=$url")
        val nativeImpl = unifyWebView.nativeImpl ?: run {
            Logger.error(TAG, "shouldBlockUrlLoading, instName=${getInstName()}, nativeImpl is null!!")
            // Without nativeImpl no check runs and the URL is allowed.
            return false
        }

        val result = checkAllowState(url, nativeImpl, false)
        Logger.warn(TAG, "shouldBlockUrlLoading, instName=${getInstName()}, result=$result")
        // Any value other than 1 blocks here, including values the other callers let through.
        if (result != 1) {
            Logger.warn(TAG, "shouldBlockUrlLoading, instName=${getInstName()}, block")

            nativeImpl.onNavigateFinished(url, 6, 0)
            return true
        }
        // Recording the URL lets onPageStarted skip a second check for the same origin.
        loadedUrl = url
        return false
    }

    /**
     * shouldOverrideUrlLoading (API 24+)：核心导航拦截方法
     *
     * 处理导航请求，执行 Native 公共检查 + 业务状态双重校验。
     * 检查失败时通知 NativeImpl 并返回 true（拦截），成功时通知所有 NavigationListener。
     *
     * @param view  WebView 实例
     * @param request 资源请求
     * @return true 拦截 / false 放行
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?): Boolean {
        try {
            val path = request?.url ?: ""
            Logger.info(TAG, "shouldOverrideUrlLoading, instName=${getInstName()}, path=$path, uuid=${instance?.configurator?.getWebViewId()}")
        } catch (e: Exception) {
            Logger.info(TAG, "shouldOverrideUrlLoading, instName=${getInstName()}, but format url error!!")
        }
        if (view == null || request == null) {
            return false
        }
        // 首次导航时记录 homeUrl
        if (unifyWebView.getWebViewInternal()?.url.isNullOrEmpty() &&
            unifyWebView.getWebViewInternal()?.homeUrl.isNullOrEmpty()) {
            unifyWebView.getWebViewInternal()?.homeUrl = request.url.toString()
        }
        // 更新导航跟踪
        unifyWebView.getNavigationTracking().onRedirectCheck(request)
        // Without nativeImpl the navigation is allowed with no check at all.
        val nativeImpl = unifyWebView.nativeImpl ?: run {
            Logger.error(TAG, "shouldOverrideUrlLoading, but nativeImpl is null")
            return false
        }

        val result = checkAllowState(request.url.toString(), nativeImpl, true)
        Logger.warn(TAG, "shouldOverrideUrlLoading, instName=${getInstName()}, result=$result")
        // Returning true cancels the navigation in WebView. Native is told it finished with the
        // same arguments used by every block path.
        if (result == 0) {
            Logger.warn(TAG, "shouldOverrideUrlLoading, deny, stop load url")

            MemLogEx.memlog("2Mhkz8r90mg", 1001, 2, "UnifyWebView v2 deny loading url=", request.url.toString().stripQuery(), " webViewId=", instance?.configurator?.getWebViewId() ?: "")
            nativeImpl.onNavigateFinished(request.url.toString(), 6, 0)
            return true
        }

        // NavigationListener sees only navigations that passed the check.
        val listeners = instance?.findByClass(NavigationListener::class.java) ?: emptyList()
        for (listener in listeners) {
            listener.onShouldOverrideUrlLoading(unifyWebView, request)
        }
        // Recording the URL lets onPageStarted skip a second check for the same origin.
        loadedUrl = request.url.toString()
        return false
    }

    // ======================= shouldInterceptRequest 拦截链编排 ========================

    /**
     * shouldInterceptRequest (API 21+)：资源加载请求拦截
     *
     * 核心拦截链编排，按优先级依次尝试：
     * 1. 离线资源加载器（offlineAssetLoader）
     * 2. zmdf 协议资源
     * 3. ContentResolver 文件资源
     * 4. 本地资源加载器（localAssetLoader）
     * 5. 通知 InterceptListener，并检查 URL 是否允许加载
     * 6. 默认放行 → 调用父类 super
     *
     * @param view     WebView 实例
     * @param request 资源请求（包含 URL、方法等）
     * @return 拦截时返回的 [WebResourceResponse]
     */
    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            val path = request?.url ?: ""
            Logger.info(TAG, "shouldInterceptRequest, instName=${getInstName()}, path=$path")
        } catch (e: Exception) {
            Logger.info(TAG, "shouldInterceptRequest, instName=${getInstName()}, but format url error!!")
        }
        // This is set before the null check, so a null request records an empty string.
        val url = request?.url?.toString() ?: ""
        lastRequestUrl = url
        if (request == null) {
            return null
        }
        // 1. 优先使用离线资源加载器
        if (offlineAssetLoader != null) {
            // Order matters: the first non-null response wins. Responses from steps 1 to 4 are
            // returned before InterceptListener is notified and before isUrlAllowed runs, so those
            // resources are never checked here.
            val response = offlineAssetLoader?.shouldInterceptRequest(request.url)
            if (response != null) {
                Logger.warn(TAG, "shouldInterceptRequest, instName=${getInstName()}, offline assetLoader match")
                return response
            }
        }
        // 2. zmdf 协议资源拦截
        UnifyWebViewUtil.shouldInterceptZmdfRequest(request.url, unifyWebView.nativeImpl)?.let { response ->
            Logger.warn(TAG, "shouldInterceptRequest, match zmdf")
            return response
        }
        // 3. ContentResolver 文件资源拦截
        view?.context?.contentResolver?.let { resolver ->
            UnifyWebViewUtil.shouldInterceptFileRequest(resolver, request.url, unifyWebView.nativeImpl)?.let { response ->
                return response
            }
        }

        // 4. 本地资源加载器
        val response = localAssetLoader?.shouldInterceptRequest(request.url)
        if (response != null) {
            Logger.warn(TAG, "shouldInterceptRequest, instName=${getInstName()}, local assetLoader match")
            return response
        }
        // 5. 通知 InterceptListener 并检查 URL 是否允许加载
        val controller = instance
        // With no controller bound, no listener runs and no allow check happens; the request falls
        // through to super.
        if (controller != null) {
            val listeners = controller.findByClass(InterceptListener::class.java)
            for (listener in listeners) {
                listener.onInterceptRequest(unifyWebView, request)
            }
            val check = controller.pageInterface.isUrlAllowed(request.url)

            Logger.info(TAG, "shouldInterceptRequest, instName=${getInstName()}, navigate check pass: $check")
            // 检查不通过则拦截
            if (!check) {
                // A response is returned instead of null so that WebView does not fetch the
                // disallowed URL itself.
                return WebViewBridge.UrlBlockRule.forbiddenResponse()
            }
        }
        // 6. 默认放行，调用父类处理
        return super.shouldInterceptRequest(view, request)
    }

    // ======================= 页面加载生命周期编排 ========================

    /**
     * onPageStarted：页面加载开始回调（二次鉴权 + JS 注入 + 广播）
     *
     * 编排步骤：
     * 1. 二次鉴权（loadedUrl 与 url 不同时 checkAllowState）
     * 2. 主框架 JS 注入
     * 3. 导航跟踪：[navigationTracking.onPageStarted]
     * 4. 通知 Native 开始获取页面
     * 5. 广播 PageListener
     *
     * @param view    WebView 实例
     * @param url     加载的 URL
     * @param favicon 网页图标
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.info(TAG, "onPageStarted, instName=${getInstName()}, url=$url, uuid=${instance?.configurator?.getWebViewId()}, loadedUrl=$loadedUrl")
        val nativeImpl = unifyWebView.nativeImpl
        if (view == null || url == null || nativeImpl == null) {
            Logger.error(TAG, "onPageStart, param illegal, view.null=${view == null}, url.null=${url == null}, native.null=${nativeImpl == null}")
            return
        }
        // 二次鉴权：onPageStarted URL 与 loadUrl 不同时重新检查
        if (!UnifyWebViewUtil.isSameOrigin(loadedUrl, url)) {
            Logger.warn(TAG, "onPageStarted, url not same as loadUrl, do check again")
            val result = checkAllowState(url, nativeImpl, false)
            Logger.warn(TAG, "onPageStarted, instName=${getInstName()}, result=$result")
            if (result == 0) {
                Logger.warn(TAG, "onPageStarted, instName=${getInstName()}, block")
                // The page has already started, so the load is stopped here. Returning early skips
                // JS injection, navigation tracking, onNavigateFetchStarted and PageListener.
                view.stopLoading()

                nativeImpl.onNavigateFinished(url, 6, 0)
                return
            }
            // loadedUrl is updated only when the second check passes.
            loadedUrl = url
        } else {
            Logger.warn(TAG, "onPageStarted, url same as before, not check again")
        }
        // 主框架 JS 注入
        UnifyWebViewUtil.tryToInjectPreloadJavascriptForMainFrame(view, nativeImpl)
        // 导航跟踪：开始跟踪页面加载
        unifyWebView.getNavigationTracking().onPageStarted(url)
        // 通知 Native 开始获取页面
        nativeImpl.onNavigateFetchStarted(url)
        val listeners = instance?.findByClass(PageListener::class.java) ?: emptyList()
        for (listener in listeners) {
            listener.onPageStarted(unifyWebView, url)
        }
    }

    /**
     * 处理 iframe 页面开始加载
     *
     * 编排步骤：
     * 1. iframe JS 注入（injectPreloadJavascriptForIFrames）
     * 2. Native 公共检查（onIframeNavigateStart）
     * 3. Native 未处理且为 about: 页面时，由业务 [StateQueryable] 决定是否允许
     *
     * @param view       WebView 实例
     * @param iframeSrc iframe 资源地址
     * @return true 允许加载 / false 拦截
     */
    fun onIframePageStarted(view: WebView?, iframeSrc: String): Boolean {
        Logger.info(TAG, "onIframePageStarted, instName=${getInstName()}, url=$iframeSrc")
        val nativeImpl = unifyWebView.nativeImpl
        if (view == null || nativeImpl == null) {
            Logger.error(TAG, "onIframePageStarted, param illegal, view.null=${view == null}, native.null=${nativeImpl == null}")
            // With no view or no nativeImpl, the iframe is allowed and no script is injected.
            return true
        }

        // iframe JS 注入
        UnifyWebViewUtil.injectPreloadJavascriptForIFrames(view, nativeImpl)

        // Native 公共检查
        val result = nativeImpl.onIframeNavigateStart(iframeSrc)
        Logger.info(TAG, "onIframePageStarted, instName=${getInstName()}, common check, handle=${result.handle}, state=${result.allowState}")
        var allowState = result.allowState

        // 业务层兜底检查：任一 queryable 不允许则拦截
        if (!result.handle) {
            Logger.info(TAG, "onIframePageStarted, instName=${getInstName()}, common not handle")
            if (iframeSrc.startsWith("about:")) {
                val stateQueryables = instance?.findByClass(StateQueryable::class.java) ?: emptyList()
                // Unlike the main-frame check, an empty queryable list keeps Native's allowState
                // rather than forcing 1. For non-about: sources Native's value is also used as is.
                if (stateQueryables.isNotEmpty()) {
                    allowState = 1
                    for (queryable in stateQueryables) {
                        if (!queryable.allowIframeLoad()) {
                            Logger.warn(TAG, "onIframePageStarted, instName=${getInstName()}, business block main iframe load")
                            allowState = 0
                            break
                        }
                    }
                }
            }
        }
        Logger.warn(TAG, "onIframePageStarted, instName=${getInstName()}, allowState=$allowState")
        // Any state other than 1 blocks the iframe.
        return allowState == 1
    }

    /**
     * onPageFinished：页面加载完成回调
     *
     * 编排步骤：
     * 1. 计时：记录 loadingAniEnd
     * 2. 通知 NativeImpl 加载完成
     * 3. 广播 PageListener
     *
     * @param view WebView 实例
     * @param url  加载完成的 URL
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.info(TAG, "onPageFinished, instName=${getInstName()}, url=$url, uuid=${instance?.configurator?.getWebViewId()}")
        if (view != null && url != null) {
            // 记录结束时间
            if (unifyWebView.getLoadingAniEnd() == 0L) {
                unifyWebView.setLoadingAniEnd(System.currentTimeMillis())
            }
            val nativeImpl = unifyWebView.nativeImpl
            // Without nativeImpl, PageListener is not notified either.
            if (nativeImpl != null) {
                // 通知 NativeImpl 加载完成
                nativeImpl.onNavigateFinished(url, 0, 200)
                val controller = instance

                if (controller != null) {
                    val listeners = controller.findByClass(PageListener::class.java)
                    for (listener in listeners) {
                        listener.onPageFinished(unifyWebView, url)
                    }
                }
            }
        }
    }

    // ======================= 错误回调处理 ========================

    /**
     * onReceivedError (API 23+)：资源加载错误回调
     *
     * 错误处理编排：
     * 1. 通知 Native 层错误码：nativeImpl.onResourceLoadError
     * 2. 主框架错误：映射错误码后 dispatchError
     * 3. 广播 ErrorListener
     *
     * @param view    WebView 实例
     * @param request 资源请求
     * @param error   错误信息
     */
    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        Logger.warn(TAG, "onReceivedError, instName=${getInstName()}, url=${request?.url}, error=${error?.errorCode}, uuid=${instance?.configurator?.getWebViewId()}")
        if (view == null || request == null || error == null) {
            return
        }
        val nativeImpl = unifyWebView.nativeImpl
        if (nativeImpl != null) {
            // Native receives errors for every resource; only main-frame errors are dispatched
            // below.
            nativeImpl.onResourceLoadError(error.errorCode, request.url.toString())
        }
        when (error.errorCode) {
            WebViewClient.ERROR_UNKNOWN, WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_TOO_MANY_REQUESTS -> {
                val config = SharedConfigHolder.defaultConfig
            }

            else -> {}
        }

        if (request.isForMainFrame) {
            // Main-frame errors reach ErrorListener twice: first as onMainFrameError with the
            // mapped code and status 0, then through onReceivedError below.
            dispatchError(UnifyWebViewUtil.mapWebErrorCode(error.errorCode), 0)
        }
        val controller = instance

        if (controller != null) {
            val listeners = controller.findByClass(ErrorListener::class.java)
            for (listener in listeners) {
                listener.onReceivedError(unifyWebView, request, error)
            }
        }
    }

    /**
     * onReceivedHttpError (API 23+)：HTTP 错误回调（404/500 等）
     *
     * 错误处理编排：
     * 1. 通知 Native 层：nativeImpl.onResourceLoadError
     * 2. 主框架错误：dispatchError(15, statusCode)
     * 3. 广播 ErrorListener
     *
     * @param view     WebView 实例
     * @param request  资源请求
     * @param response 响应包
     */
    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?
    ) {
        Logger.warn(TAG, "onReceivedHttpError, instName=${getInstName()}, url=${request?.url}, error=${response?.statusCode}, uuid=${instance?.configurator?.getWebViewId()}")
        if (view == null || request == null || response == null) {
            return
        }
        val nativeImpl = unifyWebView.nativeImpl
        if (nativeImpl != null) {
            // onResourceLoadError receives WebView error codes, HTTP status codes and SSL primary
            // error codes through the same parameter.
            nativeImpl.onResourceLoadError(response.statusCode, request.url.toString())
        }
        if (response.statusCode == 407 || response.statusCode == 429) {
            val config = SharedConfigHolder.defaultConfig
        }
        // 主框架 HTTP 错误
        if (request.isForMainFrame) {
            // A nonzero statusCode separates this path from onReceivedError, which always
            // dispatches status 0.
            dispatchError(15, response.statusCode)
        }
        val controller = instance

        if (controller != null) {
            val listeners = controller.findByClass(ErrorListener::class.java)
            for (listener in listeners) {
                listener.onReceivedHttpError(unifyWebView, request, response)
            }
        }
    }

    /**
     * onReceivedSslError：SSL 错误回调
     *
     * 错误处理编排：
     * 1. 广播 ErrorListener
     * 2. 通知 Native 层：nativeImpl.onResourceLoadError
     * 3. 调用系统默认处理 super.onReceivedSslError
     *
     * @param view    WebView 实例
     * @param handler SslErrorHandler
     * @param error   SslError 详细信息
     */
    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?
    ) {
        Logger.warn(TAG, "onReceivedSslError, instName=${getInstName()}, url=${error?.url}, error=${error?.primaryError}, uuid=${instance?.configurator?.getWebViewId()}")
        if (view == null || handler == null || error == null) {
            // Missing arguments go straight to the default handling, with no listener or Native
            // notification.
            super.onReceivedSslError(view, handler, error)
            return
        }
        // Every listener is asked; a true result does not stop the loop.
        var customHandle = false
        val controller = instance
        if (controller != null) {
            val listeners = controller.findByClass(ErrorListener::class.java)
            for (listener in listeners) {
                if (listener.onReceivedSslError(unifyWebView, error)) {
                    customHandle = true
                }
            }
        }
        Logger.warn(TAG, "onReceivedSslError, business handle result: $customHandle")
        val nativeImpl = unifyWebView.nativeImpl
        if (nativeImpl != null) {
            nativeImpl.onResourceLoadError(error.primaryError, error.url)
        }
        super.onReceivedSslError(view, handler, error)
    }

    // ======================= 渲染进程生命周期管理 ========================

    /**
     * onRenderProcessGone (API 26+)：渲染进程终止/无响应回调
     *
     * 先将 UnifyWebView 标记为不可用，然后：
     * - 渲染进程崩溃：通知 Native 层 nativeImpl.onWebViewProcessTerminated
     * - 否则：通知 Native 层 nativeImpl.onRenderProcessUnresponsive
     *
     * @param view    WebView 实例
     * @param detail  RenderProcessGoneDetail 详情
     * @return true=已处理，否则交给系统
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Logger.warn(TAG, "onRenderProcessGone, instName=${getInstName()}, url=${view?.url}, uuid=${instance?.configurator?.getWebViewId()}")
        // The view is marked unusable before the null check, so even the illegal-parameter path
        // leaves isValid false.
        unifyWebView.setValid(false) // 先标记不可用，避免后续继续使用
        if (view != null && detail != null) {
            val willCrash = UnifyWebViewUtil.didRenderProcessCrash(detail)
            if (willCrash) {
                // 渲染进程崩溃，通知 Native 层
                val nativeImpl = unifyWebView.nativeImpl
                if (nativeImpl != null) {
                    nativeImpl.onWebViewProcessTerminated(7, view.url ?: "")
                }

            } else {
                // 渲染进程无响应（不是崩溃）
                val nativeImpl = unifyWebView.nativeImpl
                if (nativeImpl != null) {
                    nativeImpl.onRenderProcessUnresponsive(view.url ?: "")
                }
            }
            // Returning true tells the system the loss was handled, so the app process is not
            // killed. The WebView must not be used afterwards.
            return true
        }
        Logger.error(TAG, "onRenderProcessGone, param illegal!!")
        // The default implementation returns false, which lets the system kill the app process.
        return super.onRenderProcessGone(view, detail)
    }

    // ======================= HTTP 认证处理 ========================

    /**
     * onReceivedHttpAuthRequest：HTTP 认证请求回调
     *
     * 1. 尝试使用业务自定义处理（HttpAuthInterceptor）
     * 2. 无自定义处理 → 记录日志并通知 Native 认证失败
     * 3. 兜底 → 调用系统默认处理 super.onReceivedHttpAuthRequest
     *
     * @param view     WebView 实例
     * @param handler  HttpAuthHandler 处理器
     * @param host     认证 host
     * @param realm    认证 realm
     */
    override fun onReceivedHttpAuthRequest(
        view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?
    ) {
        Logger.warn(TAG, "onReceiveHttpAuthRequest, host=$host, realm=$realm")
        // lastRequestUrl is whatever request last went through shouldInterceptRequest, possibly a
        // subresource. The view URL is used only when it is empty.
        var url = lastRequestUrl
        if (url.isEmpty()) url = view?.url ?: ""
        val controller = instance

        if (controller != null) {
            val listeners = controller.findByClass(HttpAuthInterceptor::class.java)
            for (listener in listeners) {
                // The first interceptor returning true ends handling. Native is not told of a
                // failure and super is not called.
                val customHandle = listener.handleHttpAuth()
                if (customHandle) {
                    Logger.warn(TAG, "onReceiveHttpAuthRequest, use custom handler")
                    return
                }
            }
        }
        val config = SharedConfigHolder.defaultConfig
        MemLogEx.memlog("2Mhkz8r90mi", 1001, 3, "UnifyWebView v2 http auth unhandled ealm=", realm ?: "", " url=", url.stripQuery(), " webViewId=", instance?.configurator?.getWebViewId() ?: "")
        Logger.error(TAG, "onReceiveHttpAuthRequest, unhandle")

        val nativeImpl = unifyWebView.nativeImpl
        if (nativeImpl != null) {
            nativeImpl.onHttpAuthFailed(url)
        }
        // The default implementation cancels the auth request.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    // ======================= 下载处理 ========================

    /**
     * onDownloadStart：文件下载回调
     *
     * 不处理下载，仅通知 Native 层导航结束：nativeImpl.onNavigateFinished
     *
     * @param url               下载 URL
     * @param userAgent         User-Agent
     * @param contentDisposition Content-Disposition 头
     * @param mimetype          MIME 类型
     * @param contentLength     文件大小
     */
    override fun onDownloadStart(
        url: String?, userAgent: String?,
        contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        Logger.warn(TAG, "onDownloadStart, url=$url")
        val nativeImpl = unifyWebView.nativeImpl ?: run {
            Logger.error(TAG, "onDownloadStart, but nativeImpl is null")
            return
        }
        // The download is not performed. Native gets the same finish arguments as a blocked
        // navigation.
        nativeImpl.onNavigateFinished(url ?: "", 6, 0)
    }

    /**
     * 将主框架错误分发给所有 ErrorListener
     *
     * @param errorCode   错误码
     * @param statusCode  HTTP 状态码（非 HTTP 错误时为 0）
     */
    fun dispatchError(errorCode: Int, statusCode: Int) {
        // With no controller bound, the error is dropped.
        val listeners = instance?.findByClass(ErrorListener::class.java) ?: emptyList()
        for (listener in listeners) {
            listener.onMainFrameError(errorCode, statusCode)
        }
    }

    companion object {
        private const val TAG = "UnifyWebViewClient"
    }
}
