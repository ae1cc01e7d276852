/*
 * Checks WebView navigations against a session sink and forwards page, error, crash and download
 * events to it. Top-level loads, redirects and page starts ask the sink through onNavigateStart
 * whether a URL may load. A denied URL is stopped and reported to onNavigateFinished with the
 * blocked code. loadedUrl holds the last allowed URL, so onPageStarted skips the recheck for a
 * same-origin page. Callbacks that talk to the sink first resolve the session via getUniteService;
 * when it yields null they fall back to the base class or return.
 */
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

import com.belrozo.cmmlib.MemLogEx

import kotlin.text.startsWith

import us.zoom.hybrid.safeweb.core.UnifyWebViewClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.unite.jni.WebViewSession
import us.zoom.video_sdk.Logger

class UniteSafeWebViewClient(
    val uniteServiceProvider: UniteSafeWebViewWrapper,
    params: ZmSafeWebView.BuilderParams,
) : UnifyWebViewClient(params), UrlInterceptor, DownloadListener {

    var unifyHybridBusinessName = ""
    private var pageUrl = ""
    /**
     * Last URL let through by shouldBlockUrlLoading, shouldOverrideUrlLoading or onPageStarted;
     * onPageStarted compares origins against it.
     */
    private var loadedUrl = ""

    /**
     * Returns true to block. Any state other than ALLOW_STATE_ALLOW blocks here, whereas
     * shouldOverrideUrlLoading blocks only on ALLOW_STATE_DENY. With no combined session the URL
     * is not blocked.
     */
    override fun shouldBlockUrlLoading(webView: WebView, url: String): Boolean {
        Logger.d(TAG, "shouldBlockUrlLoading, url: $url")
        val uniteService = getUniteService("shouldBlockUrlLoading") ?: run {
            Logger.w(TAG, "shouldBlockUrlLoading, uniteService is null!!")
            return false
        }
        val templateSink = uniteService.sink
        val result = checkAllowState(url, templateSink, false)
        Logger.i(TAG, "shouldBlockUrlLoading, result=$result")
        if (result != ALLOW_STATE_ALLOW) {
            Logger.i(TAG, "shouldBlockUrlLoading, block")
            templateSink.onNavigateFinished(url, NAVIGATE_ERROR_BLOCKED, 0)
            return true
        }
        loadedUrl = url
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Logger.d(TAG, "shouldOverrideUrlLoading, ${request?.url}")
        // The base class gets the first say; if it handles the request, no allow check runs and
        // loadedUrl stays unchanged.
        val isHandled = super.shouldOverrideUrlLoading(view, request)
        if (isHandled) {
            Logger.i(TAG, "shouldOverrideUrlLoading, business handled")
            return true
        }
        val uniteService = getUniteService("shouldOverrideUrlLoading")
        if (uniteService == null) {
            Logger.w(TAG, "shouldOverriderUrlLoading, param miss, service.null=${uniteService == null}")
            return false
        }
        // Past the session check, request must be non-null, or the !! throws NullPointerException.
        val url = request!!.url.toString()
        val templateSink = uniteService.sink
        // This is the only caller that passes isRedirect as true.
        val allowState = checkAllowState(url, templateSink, true)
        Logger.d(TAG, "shouldOverrideUrlLoading, allowState=$allowState")
        // On deny, the URL and session id (empty when there is no session) go to the memory log
        // before the sink hears of the block. Any other state loads the URL and records it as
        // loadedUrl.
        return if (allowState == ALLOW_STATE_DENY) {
            Logger.i(TAG, "shouldOverrideUrlLoading, allowState deny, so stop load url")
            val safeUrl = UnifyWebViewUtil.getStringOrEmpty(request.url.toString())
            val webViewId = uniteServiceProvider.uniteService?.sessionId ?: ""
            MemLogEx.memlog(
                "2Mhkz8r90mu",
                1001,
                2,
                "UnifyWebView v1 deny loading url=",
                safeUrl,
                ", webViewId=",
                webViewId
            )
            uniteService.sink.onNavigateFinished(request.url.toString(), NAVIGATE_ERROR_BLOCKED, 0)
            true
        } else {
            loadedUrl = request.url.toString()
            false
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Records the URL of every intercepted request, subresources included, or empty when the
        // request is null. onReceivedHttpAuthRequest reads it later.
        pageUrl = request?.url?.toString() ?: ""
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.d(TAG, "onPageStarted, url=$url, loadedUrl=$loadedUrl")
        val uniteService = getUniteService("onPageStarted")
        if (view == null || url == null || uniteService == null) {
            Logger.w(TAG, "onPageStarted, param miss, view.null=${view == null}, url.null=${url == null}, service.null=${uniteService == null}")
            super.onPageStarted(view, url, favicon)
            return
        }
        val templateSink = uniteService.sink
        // A page on the same origin as the last allowed URL skips the check. A page on another
        // origin, for example after a server redirect, is checked again with isRedirect false.
        if (!UnifyWebViewUtil.isSameOrigin(loadedUrl, url)) {
            Logger.i(TAG, "onPageStarted, url not same as loadUrl, do check again")
            val state = checkAllowState(url, templateSink, false)
            Logger.i(TAG, "onPageStarted, result=$state")
            // On deny the load is stopped and reported, and this path skips script injection,
            // onNavigateFetchStarted and super.onPageStarted.
            if (state == ALLOW_STATE_DENY) {
                Logger.i(TAG, "onPageStarted, block")
                view.stopLoading()
                templateSink.onNavigateFinished(url, NAVIGATE_ERROR_BLOCKED, 0)
                return
            }
            loadedUrl = url
        } else {
            Logger.i(TAG, "onPageStarted, url same as before, not check again")
        }
        // The document-start script and the fetch-started notice both come before
        // super.onPageStarted.
        UnifyWebViewUtil.tryToAddDocumentStartJavaScript(view, templateSink)
        templateSink.onNavigateFetchStarted(url)
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returns true to allow, which is the opposite sense from shouldBlockUrlLoading. A missing
     * view or session also returns true.
     */
    fun onIframePageStarted(view: WebView?, iframeSrc: String): Boolean {
        Logger.d(TAG, "onIframePageStarted, url=$iframeSrc")
        val uniteService = getUniteService("onIframePageStarted")
        if (view == null || uniteService == null) {
            Logger.w(TAG, "onIframePageStarted, param illegal, view.null=${view == null}, native.null=${uniteService == null}")
            return true
        }
        val templateSink = uniteService.sink
        // Preload JavaScript for iframes is injected before the sink is asked about the iframe
        // source.
        UnifyWebViewUtil.injectPreloadJavascriptForIFrames(view, templateSink)
        val overrideLoadParam = templateSink.onIframeNavigateStart(iframeSrc)
        Logger.d(TAG, "onIframePageStarted, common check, handle=${overrideLoadParam.handle}, state=${overrideLoadParam.allowState}")
        val allowState = overrideLoadParam.allowState
        if (!overrideLoadParam.handle) {
            iframeSrc.startsWith("about:")
        }
        // The result is the sink's allowState as given, so only ALLOW_STATE_ALLOW yields true.
        val state = allowState
        Logger.i(TAG, "onIframePageStarted, allowState=$state")
        return state == ALLOW_STATE_ALLOW
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.d(TAG, "onPageFinished, url=$url")
        val unifyService = getUniteService("onPageFinished")
        if (unifyService != null && url != null) {
            // Each finished page with a URL is reported as success: error code NAVIGATE_ERROR_NONE
            // and code 200.
            unifyService.sink.onNavigateFinished(url, NAVIGATE_ERROR_NONE, URL_CODE_SUCCESS)
        }
        super.onPageFinished(view, url)
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Logger.d(TAG, "onDownloadStart, url=$url")
        val uniteService = getUniteService("onDownloadStart")
        if (uniteService == null || url == null) {
            return
        } else {
            // Each download URL is reported to the sink as a blocked navigation; this listener
            // starts no download itself.
            uniteService.sink.onNavigateFinished(url, NAVIGATE_ERROR_BLOCKED, 0)
            return
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        Logger.i(TAG, "onReceiveHttpAuthRequest, host=$host, realm=$realm")
        // Uses the last intercepted request URL, then the WebView's current URL, then an empty
        // string.
        val pageUrl = this.pageUrl.ifEmpty {
            view?.url ?: ""
        }
        val safeUrl = UnifyWebViewUtil.getStringOrEmpty(pageUrl)
        val webViewId = uniteServiceProvider.uniteService?.sessionId ?: ""
        MemLogEx.memlog(
            "2Mhkz8r90mv",
            1001,
            3,
            "UnifyWebView v1 http auth unhandled realm=",
            realm.orEmpty(),
            " url=",
            safeUrl,
            " webViewId=",
            webViewId
        )
        Logger.w(TAG, "onReceiveHttpAuthRequest, unhandle")
        // The sink is told that auth failed for that URL. The handler itself is left to super,
        // which gets the call unchanged.
        getUniteService("onReceivedHttpAuthRequest")?.sink?.onHttpAuthFailed(pageUrl)
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        Logger.w(TAG, "onRenderProcessGone")

        val uniteService = getUniteService("onRenderProcessGone")
        if (view == null || detail == null || uniteService == null) {
            Logger.w(TAG, "onRenderProcessGone, param illegal!!")
            return super.onRenderProcessGone(view, detail)
        }

        // A crash is reported with TERMINATE_CODE_RENDERER_CRASH and the current URL; any other
        // loss goes to onRenderProcessUnresponsive. Returning true tells WebView the app dealt
        // with the lost renderer; if the sink did not handle it, the base class decides.
        val didCrash = UnifyWebViewUtil.didRenderProcessCrash(detail)
        val handled = if (didCrash) {
            uniteService.sink.onWebViewProcessTerminated(TERMINATE_CODE_RENDERER_CRASH, view.url ?: "")
        } else {
            uniteService.sink.onRenderProcessUnresponsive(view.url ?: "")
        }
        Logger.i(TAG, "onRenderProcessGone, common handled = $handled")

        if (handled) {
            return true
        } else {
            return super.onRenderProcessGone(view, detail)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Logger.w(TAG, "onReceivedError, url=${request?.url}, error: ${error?.errorCode} ${error?.description}")
        val uniteService = getUniteService("onReceivedError") ?: run {
            super.onReceivedError(view, request, error)
            return
        }
        request ?: run {
            super.onReceivedError(view, request, error)
            return
        }

        error ?: run {
            super.onReceivedError(view, request, error)
            return
        }
        // Every resource error is forwarded with its request URL, main frame or not, and super
        // still runs afterwards.
        uniteService.sink.onResourceLoadError(error.errorCode, request.url.toString())
        when (error.errorCode) {
            WebViewClient.ERROR_UNKNOWN,
            WebViewClient.ERROR_PROXY_AUTHENTICATION,
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> {
            }
        }
        if (request.isForMainFrame) {
            error.errorCode
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        Logger.w(TAG, "onReceivedHttpError, url=${request?.url}, error=${errorResponse?.statusCode}")
        val uniteService = getUniteService("onReceivedHttpError") ?: run {
            super.onReceivedHttpError(view, request, errorResponse)
            return
        }
        request ?: run {
            super.onReceivedHttpError(view, request, errorResponse)
            return
        }
        errorResponse ?: run {
            super.onReceivedHttpError(view, request, errorResponse)
            return
        }
        // HTTP status codes reach the same onResourceLoadError as the negative WebViewClient
        // ERROR_ codes. The sink can therefore get, for example, 404 as well as -1 through one
        // channel.
        uniteService.sink.onResourceLoadError(errorResponse.statusCode, request.url.toString())

        when (errorResponse.statusCode) {
            407, 429 -> {
            }
        }
        if (request.isForMainFrame) {
            errorResponse.statusCode
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        Logger.w(TAG, "onReceivedSslError, error: $error")
        val uniteService = getUniteService("onReceivedSslError") ?: run {
            super.onReceivedSslError(view, handler, error)
            return
        }
        error ?: run {
            super.onReceivedSslError(view, handler, error)
            return
        }
        handler ?: run {
            super.onReceivedSslError(view, handler, error)
            return
        }
        view ?: run {
            super.onReceivedSslError(view, handler, error)
            return
        }
        // The SSL primary error and the certificate's URL are forwarded. This method neither
        // proceeds nor cancels the handler, and leaves that to super.
        uniteService.sink.onResourceLoadError(error.primaryError, error.url)
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * A session counts only when the provider has one and its bridge reports combined; funName is
     * used only in the warning log.
     */
    private fun getUniteService(funName: String): WebViewSession? {
        val uniteService = uniteServiceProvider.uniteService ?: return null
        if (!uniteService.bridge.isCombineSuccess()) {
            Logger.w(TAG, "call $funName, but unite service not combine!!!")
            return null
        }
        return uniteService
    }

    private fun checkAllowState(
        url: String,
        templateSink: UnifyWebViewListener,
        isRedirect: Boolean
    ): Int {
        // The sink decides through its handle flag. When handle is false the URL is allowed
        // outright; otherwise its allowState is returned unchanged.
        val overrideLoadParam = templateSink.onNavigateStart(url, isRedirect)
        Logger.d(TAG, "checkAllowState, common check, handle=${overrideLoadParam.handle}, state=${overrideLoadParam.allowState}")
        val allowState = overrideLoadParam.allowState
        if (!overrideLoadParam.handle) {
            Logger.i(TAG, "checkAllowState, disable domain check, allow")
            return ALLOW_STATE_ALLOW
        }
        val state = allowState
        return state
    }

    /**
     * Allow states are compared with the integer allowState from the sink. The navigate-error,
     * terminate and URL codes are passed to the sink as plain integers.
     */
    companion object {
        private const val TAG = "UniteSafeWebViewClient"
        private const val ALLOW_STATE_DENY = 0
        private const val ALLOW_STATE_ALLOW = 1
        private const val NAVIGATE_ERROR_NONE = 0
        private const val NAVIGATE_ERROR_BLOCKED = 6
        private const val TERMINATE_CODE_RENDERER_CRASH = 7
        private const val URL_CODE_SUCCESS = 200
    }
}
