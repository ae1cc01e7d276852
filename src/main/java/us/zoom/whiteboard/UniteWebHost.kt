/*
 * Runs a BaseWebFragment's web view with no visible page UI, standing in for its usual fragment
 * and page callbacks. The constructor does all the wiring. It gives the host a bare Fragment and
 * an EmptyWebUi and makes a ViewModelBridge the wrapper's callback delegate. When a unite service
 * exists, it registers the wrapper with the shared Delegate under that service's session id. It
 * also registers memory-trim and locale-change listeners on the application context. release
 * undoes those registrations and unbinds the bridge; locale changes and heavy memory trims call it
 * after dropping the wrapper from SafeWebViewManager. Most UniteHost and bridge operations do
 * nothing or return fixed values, while the web client forwards page events to the web view's
 * primary handler.
 */
package us.zoom.whiteboard

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.jni.Delegate
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

/**
 * Hosts a [BaseWebFragment] without visible UI, supplying a placeholder fragment, UI callbacks
 * and web client delegates required for unite web views.
 */
class UniteWebHost<F : Fragment>(val host: BaseWebFragment<F>) : UniteHost {

    val createdAtMillis = System.currentTimeMillis()
    /**
     * Starts at 40 minutes; MemoryTrimListener lowers it to 20 minutes on TRIM_MEMORY_UI_HIDDEN.
     */
    var idleTimeoutMillis = IDLE_TIMEOUT_DEFAULT_MS

    val callbacks: MemoryTrimListener
    /**
     * Null until init finds an application context, and reset to null by release so a second
     * release skips unregisterReceiver.
     */
    var localeReceiver: SafeWebViewManager.LocaleChangeReceiver? = null

    init {
        // The cast to F is unchecked and not verified at runtime, so a plain Fragment is handed
        // over whatever F is.
        @Suppress("UNCHECKED_CAST")
        host.setFragment(Fragment() as F)
        // EmptyWebUi makes page callbacks no-ops and supplies a blank View.
        host.mUi = EmptyWebUi()
        val safeWebViewWrapper = host.safeWebViewWrapper
        val bridge = ViewModelBridge(this)
        Logger.i("UniteSafeWebViewWrapper", "bindRealUniteBridgeAndDynamicInit")
        // The wrapper's bridge calls now reach ViewModelBridge, which reads host.host.safeWebView
        // on each call.
        safeWebViewWrapper.callbackHolder.delegate = bridge
        // Registration needs the service's sessionId, so it happens only when uniteService is set;
        // the shared Delegate is created on demand, as in DownloadPathSelector.
        if (safeWebViewWrapper.uniteService != null) {
            HybridRegistry.RegistryHolder.instance
            if (DelegateHolder.delegate == null) {
                DelegateHolder.delegate = Delegate()
            }
            DelegateHolder.delegate.registerCallback(safeWebViewWrapper.uniteService!!.sessionId, safeWebViewWrapper)
        }
        host.viewModelWrapper?.release(false)

        // If getContext returns null, neither listener is registered and the host gets no trim or
        // locale notifications.
        callbacks = MemoryTrimListener(this)
        AppContextHolder.getContext()?.let {
            it.applicationContext.registerComponentCallbacks(callbacks)
            // A locale change releases this host entirely instead of refreshing it.
            localeReceiver = SafeWebViewManager.LocaleChangeReceiver { onLocaleChanged() }
            it.applicationContext.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        }
    }

    /**
     * Releases web resources associated with the host.
     */
    fun release() {
        // Unregisters on the application context, the same one init registered on.
        AppContextHolder.getContext()?.let {
            it.applicationContext.unregisterComponentCallbacks(callbacks)
            if (localeReceiver != null) {
                it.applicationContext.unregisterReceiver(localeReceiver)
            }
            localeReceiver = null
        }

        // Unbinds the bridge and clears primaryHandler, which WebClientDelegate looks up only when
        // it is constructed.
        host.safeWebViewWrapper.unbindUniteBridge()
        host.safeWebView?.builderParams?.primaryHandler = null
    }

    override val uniteName: String
        get() = host.uniteName

    override val fragment: Fragment
        get() = host.fragment

    override fun interceptSinkJs(request: ChainRequest): UniteSafeWebViewWrapper.FilterResult {
        return host.interceptSinkJs(request)
    }

    override val jsClient: JsClient
        get() = host.jsClient

    override fun getPermission(): FragmentPermissionHelper {
        return host.getPermission()
    }

    /**
     * Each read builds a new WebClientDelegate, which captures the primaryHandler present at that
     * moment.
     */
    override val newWebClient: WbWebViewClient
        get() = WebClientDelegate(this)

    /**
     * showToast, insertWebViewLayout and onWindowClosed do nothing; window opening is refused,
     * because onWebOpenWindow returns false and isWindowOpenEnabled is false.
     */
    override fun showToast(type: UniteHost.ErrorType) {

    }

    override fun insertWebViewLayout(safeWebView: ZmSafeWebView?) {

    }

    override fun onWebOpenWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        return false
    }

    override val isWindowOpenEnabled: Boolean
        get() = false

    override fun onWindowClosed() {

    }

    /**
     * Drops the cached wrapper for this uniteName before releasing listeners and bridge;
     * MemoryTrimListener uses the same order.
     */
    fun onLocaleChanged() {
        SafeWebViewManager.InstanceHolder.instance.releaseWrapper(host.uniteName)
        release()
    }

    /**
     * Navigation, cookie, capture and colour calls are accepted and ignored; only the URL,
     * JavaScript and metrics calls touch the web view.
     */
    class ViewModelBridge(
        val host: UniteWebHost<*>
    ) : ViewModel(), WebViewBridge {

        override fun navigate(data: ZmHybridProtos.NavigateParam) {
        }

        override fun navigateWithDomains(data: ZmHybridProtos.NavigateParamWithDomains) {
        }

        /**
         * Returns an empty string when there is no web view.
         */
        override fun getUrl(): String {
            val safeWebView = host.host.safeWebView
            if (safeWebView == null) {
                return ""
            }
            return StringUtils.safeString(safeWebView.url)
        }

        override fun getHomeUrl(): String {
            val safeWebView = host.host.safeWebView
            if (safeWebView == null) {
                return ""
            }
            return safeWebView.homeUrl
        }

        override fun reload() {

        }

        /**
         * The string is executed as JavaScript in the page.
         */
        override fun executeJavascript(javascript: String) {
            val view = host.host.safeWebView
            val counter = AtomicInteger(0)
            counter.set(1)
            val jsClient = host.host.jsClient
            // fall back to the web view held by the js client
            val safeWebView = view ?: jsClient.webView
            // With neither web view available, an error is logged and the script is not run.
            if (safeWebView == null) {
                Logger.error("ZmJsClient", "ZmSafeWebView is null")
                return
            }
            var js: String? = javascript
            // The counter was set to 1, so getAndDecrement returns 1 here and js keeps the script.
            if (counter.getAndDecrement() <= 0) {
                js = null
            }
            if (js == null) {
                Logger.error("ZmJsClient", "webJs is null")
            } else {
                safeWebView.callJs(js)
            }
        }

        override fun deleteCookie(siteName: String, cookieName: String, domain: String) {

        }

        override fun addOrUpdateCookie(siteName: String, cookieName: String, value: String, domain: String, isHttponly: Boolean, isSession: Boolean) {

        }

        override fun clearAllCookies() {

        }

        override fun setNavigateUrlVerifyResult(url: String, msg: String, isShowDialog: Boolean) {

        }

        override fun setZmdfFolderMap(domain: String, rootFolder: String, constraintFileTypes: String) {

        }

        override fun loadLocalPath(localPathInfo: ZmHybridProtos.LocalPathInfo) {

        }

        /**
         * Returns an empty built HttpsHeaders message, never null.
         */
        override fun getHttpsHeaders(): ZmHybridProtos.HttpsHeaders {
            return ZmHybridProtos.HttpsHeaders.newBuilder().build()
        }

        override fun startCapture(quality: Int, mTotalDuration: Long, actualTotalDuration: Long) {

        }

        override fun stopCapture() {

        }

        override fun setBackgroundColor(color: Int) {

        }

        /**
         * Falls back to an empty PerformanceMetrics message when no web view exists.
         */
        override fun getPerformanceMetrics(): ZmHybridProtos.PerformanceMetrics {
            val safeWebView = host.host.safeWebView
                ?: return ZmHybridProtos.PerformanceMetrics.newBuilder().build()
            return safeWebView.performanceMetrics
        }

        /**
         * Both permission methods return false without invoking the callback.
         */
        override fun requestPermissions(
            permissions: Array<out String?>,
            callback: PermissionCallback
        ): Boolean {
            return false
        }

        override fun queryPermission(
            permissions: Array<out String?>,
            callback: PermissionCallback
        ): Boolean {
            return false
        }
    }

    /**
     * Forwards page events to the primary handler captured at construction. If that handler is
     * null or not a WbWebViewClient, the forwarding calls do nothing and shouldOverrideUrlLoading
     * returns false, so the web view loads the URL itself.
     */
    class WebClientDelegate(val host: UniteWebHost<*>) : WbWebViewClient() {
        /**
         * A BaseWebClient handler is pointed at this host's EmptyWebUi and BaseWebFragment, so its
         * UI callbacks land in the no-op UI.
         */
        val delegate: WbWebViewClient? = host.host.safeWebView?.let { safeWebView ->
            val client = safeWebView.builderParams.primaryHandler
            if (client is BaseWebFragment.BaseWebClient) {
                client.ui = host.host.mUi
                client.host = host.host
            }
            client as? WbWebViewClient
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return delegate?.shouldOverrideUrlLoading(view, request) ?: false
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // A null result lets the web view fetch the resource normally.
            return delegate?.shouldInterceptRequest(view, request)
        }

        override fun onPageStart(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            delegate?.onPageStart(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            delegate?.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            delegate?.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            delegate?.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            delegate?.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Not forwarded. It releases the wrapper's web view resources, marks a
         * SafeWebViewWrapperV2 as having no loaded page and drops its web view, then empties both
         * SafeWebViewManager maps, clearing every cached session and wrapper. Returning true tells
         * WebView the app has handled the renderer's death.
         */
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            val manager = host.host.manager
            manager.host.safeWebViewWrapper.webView?.releaseResources()
            val safeWebViewWrapper = manager.host.safeWebViewWrapper
            if (safeWebViewWrapper is SafeWebViewWrapperV2) {
                safeWebViewWrapper.hasLoadedPage = false
                safeWebViewWrapper.webView = null
            }
            val cache = SafeWebViewManager.InstanceHolder.instance
            cache.sessionMap.clear()
            cache.activeWrappers.clear()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            delegate?.onProgressChanged(view, newProgress)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            delegate?.onLoadResource(view, url)
        }
    }

    /**
     * Page callbacks have no effect, and onRenderProcessGone returns false.
     */
    class EmptyWebUi : WebPageCallbacks {
        override fun insertWebViewLayout(safeWebView: ZmSafeWebView?) {

        }

        override fun dismiss() {

        }

        override fun showErrorPage(errorParam: ZmHybridProtos.ShowErrorPageParam, runnable: Runnable) {

        }

        override fun onPageStart(view: WebView, url: String, favicon: Bitmap?) {

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {

        }

        override fun onPageFinished(view: WebView, url: String) {

        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            return false
        }

        /**
         * Builds an empty View on the application context, so it needs neither the inflater nor an
         * Activity.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return View((AppContextHolder.getApplication() as Context).applicationContext)
        }
    }

    /**
     * Any of the five listed levels releases the whole host after dropping its cache entry.
     * ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN only shortens the idle timeout from 40 to 20 minutes.
     */
    class MemoryTrimListener(val host: UniteWebHost<*>) : ComponentCallbacks2 {
        /**
         * Levels that are not listed, such as TRIM_MEMORY_RUNNING_MODERATE, leave both the host
         * and its timeout unchanged.
         */
        override fun onTrimMemory(level: Int) {
            if ((level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
                || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE
                || level == ComponentCallbacks2.TRIM_MEMORY_MODERATE
                || level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
            ) {
                SafeWebViewManager.InstanceHolder.instance.releaseWrapper(host.host.uniteName)
                host.release()
                return
            }

            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                host.idleTimeoutMillis = IDLE_TIMEOUT_SECONDARY_MS
            }
        }

        /**
         * Configuration changes and onLowMemory are ignored; only onTrimMemory acts.
         */
        override fun onConfigurationChanged(configuration: Configuration) {

        }

        override fun onLowMemory() {

        }
    }
}

/**
 * Both values are in milliseconds: 20 × 60 × 1000 = 1,200,000 and 40 × 60 × 1000 = 2,400,000.
 */
private const val IDLE_TIMEOUT_SECONDARY_MS = 20 * 60 * 1000L
private const val IDLE_TIMEOUT_DEFAULT_MS = 40 * 60 * 1000L
