/*
 * Ties one page host to a safe web view and to an optional native web view session.
 * createAndInitWebViewLayout builds the view, or reuses the existing one, and hands it to the
 * host. setupWebView installs the settings, clients and JavaScript interfaces, and registers this
 * wrapper with the shared native Delegate under the session id. Page messages return through
 * intercept, which tries the host's filter, then a named close-event handler, then the host's sink
 * interceptor, and finally the session sink. unbindUniteBridge and uninit undo the registration;
 * WebViewControllerProxy gives bridge callers empty defaults while no delegate is attached.
 */
package us.zoom.whiteboard

import android.content.ContentResolver
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrozo.cmmlib.MemLogEx
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.jni.Delegate
import us.zoom.unite.jni.WebViewSession
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.Logger

/**
 * Implements the listener and interceptor interfaces itself, so setupWebView can hand this one
 * object to the view's builder params and to the native Delegate.
 */
open class UniteSafeWebViewWrapper constructor(host: BaseWebFragment<*>) : WebViewListener, WindowCloseListener, RequestInterceptor, DownloadCallback {
    @JvmField var host : UniteHost = host;

    /**
     * Assigned inside createSafeWebView; most members check it for null rather than assume a view
     * exists.
     */
    var webView : ZmSafeWebView? = null;

    /**
     * Set from outside this class. While it is null, combine returns 12, no Delegate callback is
     * registered, listeners resolve to null, and unhandled page messages go nowhere.
     */
    var uniteService : WebViewSession? = null;

    /**
     * Forwards bridge calls to whatever delegate is set. unbindUniteBridge and uninit reset that
     * delegate to null, after which calls fall back to the proxy's defaults.
     */
    val callbackHolder = WebViewControllerProxy()

    /**
     * Set near the end of setupWebView. onIframeStart reads it on the main thread, so an iframe
     * event arriving before then reports false.
     */
    var safeWebClient : UniteSafeWebViewClient? = null;

    val interceptRegistry : WebViewHealthMonitor = WebViewHealthMonitor();

    /**
     * One detector per created view. Its keyboard-rect listener is looked up on each request, so
     * it follows later changes to uniteService.
     */
    var webViewStateHelper : UnifyWebViewKeyboardDetector? = null;

    /**
     * Outcome of one stage in intercept. Only handled together with a non-null response ends the
     * chain; handled with a null response still falls through to the host's sink interceptor.
     */
    class FilterResult(val handled : Boolean, val response : JsResponse?);

    init {
        Logger.i("UniteSafeWebViewWrapper", "construct");
    }

    /**
     * Logs an error when no view exists yet, but still returns null; callers must handle that.
     */
    fun getSafeWebView() : ZmSafeWebView? {
        if (this.webView == null) Logger.error("UniteSafeWebViewWrapper", "getSafeWebView, webview is null!!!");
        return this.webView;
    }

    /**
     * Null whenever there is no session, so every listener call through here becomes a no-op
     * without one.
     */
    fun getUniteListener() : UnifyWebViewListener? {
        return this.uniteService?.sink;
    }

    /**
     * The page's view is going away: the web view leaves its parent (a kept-alive one is parked, any
     * other is released by its lifecycle observer).
     */
    fun destroyView() {
        webView?.detachFromParent()
    }

    fun getUnifyHybridBusinessName() : String = host.uniteName;

    /**
     * Clears the proxy delegate even when there is no session. With a session it unregisters only
     * the native callback and leaves the registry entry, unlike uninit.
     */
    fun unbindUniteBridge() {
        Logger.i("UniteSafeWebViewWrapper", "unbindRealUniteBridgeAndDynamicUnInit");
        this.callbackHolder.delegate = null
        if (this.uniteService != null) {
            HybridRegistry.RegistryHolder.instance
            // The shared native delegate is created on first use
            if (DelegateHolder.delegate == null) DelegateHolder.delegate = Delegate()
            // Unregistering goes through the shared delegate, so this call may create it even if
            // no callback was ever registered with it.
            DelegateHolder.delegate!!.unregisterCallback(this.uniteService!!.sessionId)
        }
    }

    /**
     * Without a session the result stays 12; otherwise it is the bridge's own result. In both
     * cases the listener's resource-domain list, when supplied, is pushed to the host as an allow
     * or deny list.
     */
    open fun combine(para : ZmHybridProtos.UnifyWebViewInitPara) : Int {
        Logger.i("UniteSafeWebViewWrapper", "combine, appType=" + para.unifyWebViewAppType)
        var result : Int = 12
        if (this.uniteService != null) {
            result = this.uniteService!!.bridge.combine(para)
        }
        Logger.i("UniteSafeWebViewWrapper", "combine, result=$result")
        // This runs after combine regardless of the result, so domains are applied even when
        // combining fails.
        val listener = getUniteListener()
        val domains = listener?.onGetResourceDomains()
        if (domains != null) {
            host.setWebResourceDomains(domains.domains, domains.isAllowDomains)
        }
        return result
    }

    fun uninit() {
        Logger.i("UniteSafeWebViewWrapper", "uninit")
        // Falls back to an empty id when there is no session, so the memory log always gets a
        // string.
        val serviceIdForLog = this.uniteService?.sessionId ?: ""
        MemLogEx.memlog(
            "2Mhkz8r90my",
            1001,
            2,
            "UnifyWebView v1 wrapper uninit serviceId=",
            serviceIdForLog
        )
        // Unlike unbindUniteBridge, this also drops the registry entry.
        val servicePendingUnregister = this.uniteService
        if (servicePendingUnregister != null) {
            this.callbackHolder.delegate = null
            val registry = HybridRegistry.RegistryHolder.instance
            if (DelegateHolder.delegate == null) DelegateHolder.delegate = Delegate()
            DelegateHolder.delegate!!.unregisterCallback(servicePendingUnregister.sessionId)
            // uniteService itself is not cleared, so getUniteListener and intercept can still
            // reach the session afterwards.
            registry.entries.remove(servicePendingUnregister.sessionId)
        }
    }

    /**
     * Expects a freshly created view from createSafeWebView. The page script setting and the
     * client wiring all go through builderParams before the safe clients are attached.
     */
    open fun setupWebView(webView : ZmSafeWebView) {
        webView.applySafeSettings()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.builderParams.secondaryHandler = this
        webView.builderParams.tertiaryHandler = this
        // The app type is read lazily on each use and is 0 when there is no listener, so a session
        // attached later still affects it.
        webView.builderParams.gestureHandler = AppTypeProvider { getUniteListener()?.onGetUnifyWebViewAppType() ?: 0 }
        val indWebClient = host.newWebClient
        if (uniteService != null) {
            HybridRegistry.RegistryHolder.instance
            if (DelegateHolder.delegate == null) DelegateHolder.delegate = Delegate()
            // Registered under the session id so native code can call back into this wrapper. With
            // no session at this point, the wrapper is never registered, even if a session is set
            // later.
            DelegateHolder.delegate!!.registerCallback(uniteService!!.sessionId, this)
        }
        webView.builderParams.primaryHandler = indWebClient
        webView.builderParams.messageHandler = host.jsClient
        val defaultJsInterface =
            NormalJsInterfaceImpl(webView, webView.builderParams, false)
        // The generic page bridge is wrapped before installation; the system-config bridge and the
        // iframe checker are added next as separate interfaces.
        webView.setJsInterface(AndroidJsInterface(defaultJsInterface))

        val systemConfigJsInterface = WbSystemConfigBridge()
        webView.setJsInterface(systemConfigJsInterface)
        // Page script calls onIframeStart on a JavaScript bridge thread, but the web client must
        // be queried on the main thread. The call therefore posts the query there and waits for
        // its answer.
        webView.setJsInterface(object : WbIframeListener {
            override fun getLabel(): String {
                return "android_iframe_check"
            }

            @JavascriptInterface
            override fun onIframeStart(url: String): Boolean {
                val log = "onIframeStart, handled="
                // Starts as true, so a timeout or interruption reports the iframe as handled
                // unless the main thread has already stored an answer.
                val handled = AtomicBoolean(true)
                val latch = CountDownLatch(1)
                val handler = Handler(Looper.getMainLooper())
                // If safeWebClient is null, the stored answer is false.
                handler.post(Runnable {
                    handled.set(
                        safeWebClient?.onIframePageStarted(
                            this@UniteSafeWebViewWrapper.webView, url
                        ) ?: false
                    )
                    latch.countDown()
                })
                try {
                    // Blocks the bridge thread for at most 500 ms. When the main thread is busy
                    // for longer, await is false, the log shows handled=false, result=true, and
                    // true is returned; a late runnable still writes its answer, but nobody reads
                    // it.
                    val await = latch.await(500, TimeUnit.MILLISECONDS)
                    Logger.info(
                        "UniteSafeWebViewWrapper",
                        "$log$await, result=${handled.get()}"
                    )
                } catch (ex: InterruptedException) {
                    Logger.error(
                        "UniteSafeWebViewWrapper",
                        "onIframeStart, exception " + ex.message
                    )
                }
                // After an InterruptedException this returns whatever value handled held at that
                // moment.
                return handled.get()
            }
        })

        // A single client instance acts as the safe web client, the load-url interceptor and the
        // download listener, and onIframeStart queries that same instance.
        val webClientHandler = UniteSafeWebViewClient(this, webView.builderParams)
        webClientHandler.unifyHybridBusinessName = host.uniteName
        // Page messages carry the business name as their app id; a message without one is dropped.
        webView.appId = host.uniteName

        this.safeWebClient = webClientHandler

        webView.setSafeWebClient(webClientHandler)

        webView.setLoadUrlInterceptor(this.safeWebClient)
        webView.setDownloadListener(this.safeWebClient)

        val chromeClient = UniteHybridWebChromeClient(this, webView.builderParams)
        chromeClient.unifyHybridBusinessName = host.uniteName;
        webView.setSafeWebChromeClient(chromeClient)

        // Every content fetch the view makes is routed to interceptWebFetch.
        webView.setWebFetchContentInterceptor { resolver : ContentResolver?, uri : Uri? ->
            interceptWebFetch(resolver, uri)
        }

        // Only when the host allows window.open does the view accept script-opened windows, and
        // only then does the host become the error and resource handler.
        if (host.isWindowOpenEnabled) {
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.builderParams.errorHandler = host
            webView.builderParams.resourceHandler = host
        }
    }

    /**
     * Stages run in a fixed order, and the first to yield a response wins: heartbeat, host default
     * filter, named close-event handler, host sink interceptor, then the session sink. Any path
     * that produces nothing returns the empty response built here.
     */
    final override fun intercept(request : ChainRequest) : JsResponse {
        var filterResult : FilterResult
        val builder = JsResponse.JsResponseBuilder()
        // Empty response with a zero count, returned on every path where no stage supplies one.
        builder.initialCount = 0
        val jsResponse = JsResponse(builder)
        val producer = request.appId
        val script = request.url
        val json = request.payload
        // A missing url, app id or payload ends the chain at once; neither the host nor the
        // session sees the message.
        if (script == null || producer == null || json == null) return jsResponse
        val listener = getUniteListener()
        // The whole payload is compared, ignoring case, and passed on unparsed with the url.
        // Without a listener the heartbeat falls through to JSON parsing, fails, and is offered to
        // host.interceptSinkJs.
        if (json.equals("on_webview_notify_answer", ignoreCase = true) && listener != null) {
            listener.onRecvWebMessage(json, script)
            Logger.debug("UniteSafeWebViewWrapper", "sinkJS, js heart beat")
            return jsResponse
        }
        try {
            val jsonObject = JSONObject(json)
            val functionName = jsonObject.optString("functionName")
            // The host sees the message first. params is null when the payload has no "params"
            // object, and functionName is "" when the name is absent.
            filterResult = host.defaultFilter(producer, functionName, jsonObject, jsonObject.optJSONObject("params"))
            if (filterResult.handled) {
                Logger.debug("UniteSafeWebViewWrapper", "defaultFilter, intercepted $functionName")
            } else {
                // Function names unknown to CloseWebViewEvent fall through to the host's sink
                // interceptor as unhandled.
                val fsm = CloseWebViewEvent.fromName(functionName)
                if (fsm == null) {
                    filterResult = FilterResult(false, null)
                } else {
                    val defaultJsInterface = fsm.handler()
                    val jsResponse = defaultJsInterface.handle(jsonObject, jsonObject.optJSONObject("params"))
                    // Called after handle, with the sending app id.
                    defaultJsInterface.reportError(producer)
                    filterResult = FilterResult(true, jsResponse)
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is not dropped; it continues to host.interceptSinkJs and then to the
            // session sink.
            Logger.error("UniteSafeWebViewWrapper", "parse json error, " + e.message)
            filterResult = FilterResult(false, null)
        }

        val response = filterResult.response
        if (filterResult.handled && response != null) return response
        // Example: the host returns handled=false and a session exists, so the payload goes to the
        // sink and the empty response is returned. If the host returns handled=true with a null
        // response, the empty response is returned as well.
        val result = host.interceptSinkJs(request)
        // When the host did not handle the message and there is no session, its response is still
        // returned if it is non-null.
        if (!result.handled && uniteService != null) {
            uniteService!!.sink.onRecvWebMessage(json, script)
        } else if (result.response != null) {
            return result.response
        }
        return jsResponse
    }

    /**
     * Returns null when either argument is null or when neither helper produces a response.
     */
    fun interceptWebFetch(resolver : ContentResolver?, uri : Uri?) : WebResourceResponse? {
        if (resolver != null && uri != null) {
            Logger.info("UniteSafeWebViewWrapper", "interceptWebFetchContentIfNeeded, url: %s", uri.toString())
            val webViewResponse: WebResourceResponse? =
                UnifyWebViewUtil.shouldInterceptZmdfRequest(uri, getUniteListener())
            // zmdf requests are checked first; only when that yields nothing is the URI tried as a
            // file request.
            if (webViewResponse != null) return webViewResponse
            return UnifyWebViewUtil.shouldInterceptFileRequest(resolver, uri, getUniteListener())
        }

        return null
    }

    final override fun onWindowClosed() {
        this.host.onWindowClosed()
    }

    final override fun getFragment() : Fragment {
        return this.host.fragment
    }

    final override fun isFromFirstPage() : Boolean {
        return this.host.isFromFirstPage()
    }

    /**
     * With isReuse true and an existing view, the same view is reinserted without running setup
     * again. Otherwise a new view is built and set up before insertion.
     */
    open fun createAndInitWebViewLayout(activity : FragmentActivity, isReuse : Boolean) {
        Logger.i("UniteSafeWebViewWrapper", "createAndInitWebViewLayout, isReuse=$isReuse");
        if (!isReuse || this.webView == null) {
            this.webView = createSafeWebView(activity)
            this.webView?.let { setupWebView(it) }
        }
        this.host.insertWebViewLayout(this.webView)
        // The session learns whether a view exists after this step; the failure case passes 38.
        if (this.uniteService != null) {
            if (this.webView != null) this.uniteService!!.sink.onWebViewCreated(true)
            else this.uniteService!!.sink.onWebViewCreated(false, 38)
        }
    }

    fun createSafeWebView(activity : FragmentActivity) : ZmSafeWebView? {
        Logger.i("UniteSafeWebViewWrapper", "createSafeWebView");
        try {
            // MutableContextWrapper lets the view's base context be replaced later without
            // recreating the view.
            this.webView = ZmSafeWebView(MutableContextWrapper(activity))
            this.webView!!.setListener { isVisible : Boolean ->
                if (getUniteListener() != null) {
                    getUniteListener()!!.onWebViewVisibilityChanged(isVisible)
                }
            }
            // The callback returns uniteService as it is at call time, not at creation.
            webView!!.setUniteServiceCallback { uniteService }
            this.webViewStateHelper = UnifyWebViewKeyboardDetector(this.webView!!)
            this.webViewStateHelper!!.listener = object : UnifyWebViewKeyboardDetector.KeyboardRectHost {
                override fun getKeyboardRectListener() = uniteService?.sink
            }
            (this.webView as WebView).addOnAttachStateChangeListener(AttachStateListener(this))
        } catch (t : Exception) {
            MemLogEx.memlog(
                "2Mhkz8r90mz",
                1001,
                4,
                "UnifyWebView v1 wrapper create failed serviceId=",
                this.uniteService?.sessionId ?: "",
                ": ",
                t
            )
            host.showToast(UniteHost.ErrorType.CREATE_WEBVIEW_ERROR)
        }
        // Runs even after a failure, on whatever webView currently holds, which may be null.
        UnifyWebViewUtil.tryToAddDocumentStartJavaScript(this.webView, getUniteListener())
        return this.webView
    }

    /**
     * Each WebViewBridge call goes to delegate when one is set. Without one, void calls do
     * nothing, strings return "", booleans false, ints 0, and proto results an empty default
     * instance.
     */
    class WebViewControllerProxy : WebViewBridge {
        override fun navigate(param: ZmHybridProtos.NavigateParam) {
            this.delegate?.navigate(param)
        }

        override fun navigateWithDomains(domains: ZmHybridProtos.NavigateParamWithDomains) {
            this.delegate?.navigateWithDomains(domains);
        }

        override fun getUrl(): String {
            return this.delegate?.getUrl() ?: ""
        }

        override fun getHomeUrl(): String {
            return this.delegate?.getHomeUrl() ?: ""
        }

        override fun reload() {
            this.delegate?.reload()
        }

        override fun executeJavascript(javascript: String) {
            this.delegate?.executeJavascript(javascript)
        }

        override fun deleteCookie(
            siteName: String,
            cookieName: String,
            domain: String
        ) {
            this.delegate?.deleteCookie(siteName, cookieName, domain)
        }

        override fun addOrUpdateCookie(
            siteName: String,
            cookieName: String,
            value: String,
            domain: String,
            isHttponly: Boolean,
            isSession: Boolean
        ) {
            this.delegate?.addOrUpdateCookie(
                siteName,
                cookieName,
                value,
                domain,
                isHttponly,
                isSession
            )
        }

        override fun clearAllCookies() {
            this.delegate?.clearAllCookies()
        }

        override fun setNavigateUrlVerifyResult(url: String, msg: String, isShowDialog: Boolean) {
            this.delegate?.setNavigateUrlVerifyResult(url, msg, isShowDialog)
        }

        override fun setZmdfFolderMap(
            domain: String,
            rootFolder: String,
            constraintFileTypes: String
        ) {
            this.delegate?.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
        }

        override fun loadLocalPath(info: ZmHybridProtos.LocalPathInfo) {
            this.delegate?.loadLocalPath(info)
        }

        /**
         * Callers always get a headers object, even when no delegate is attached.
         */
        override fun getHttpsHeaders(): ZmHybridProtos.HttpsHeaders {
            return this.delegate?.getHttpsHeaders()
                ?: ZmHybridProtos.HttpsHeaders.newBuilder().build()
        }

        override fun startCapture(
            quality: Int,
            mTotalDuration: Long,
            actualTotalDuration: Long
        ) {
            this.delegate?.startCapture(quality, mTotalDuration, actualTotalDuration)
        }

        override fun stopCapture() {
            this.delegate?.stopCapture()
        }

        override fun setBackgroundColor(@ColorInt colorRes: Int) {
            this.delegate?.setBackgroundColor(colorRes)
        }

        override fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam) {
            this.delegate?.showErrorPage(param)
        }

        override fun hideErrorPage() {
            this.delegate?.hideErrorPage()
        }

        override fun openUrlInNewWindow(param: ZmHybridProtos.OpenUrlWithNewWindowParam): String {
            return this.delegate?.openUrlInNewWindow(param) ?: ""
        }

        override fun showUnifyDialog(param: ZmHybridProtos.UnifyWebViewDialogParam): String {
            return this.delegate?.showUnifyDialog(param) ?: ""
        }

        override fun getPerformanceMetrics(): ZmHybridProtos.PerformanceMetrics {
            return this.delegate?.getPerformanceMetrics() ?: ZmHybridProtos.PerformanceMetrics.newBuilder().build()
        }

        override fun queryPermission(permissions: Array<String>, callback: PermissionCallback): Boolean {
            // A null delegate makes the comparison false, so no permission is reported and the
            // callback is not passed on.
            return this.delegate?.queryPermission(permissions, callback) == true
        }

        override fun requestPermissions(permissions: Array<String>, callback: PermissionCallback): Boolean {
            return this.delegate?.requestPermissions(permissions, callback) == true
        }

        override fun checkPageShowBlank(busId: String?) {
            this.delegate?.checkPageShowBlank(busId)
        }

        override fun getKeyboardRect(): ZmHybridProtos.UnifyWebViewKeyboardRect {
            return this.delegate?.getKeyboardRect() ?: ZmHybridProtos.UnifyWebViewKeyboardRect.newBuilder().build()
        }

        override fun showKeyboard(): Boolean {
            return this.delegate?.showKeyboard() == true
        }

        override fun getNavigationType(): Int {
            return this.delegate?.getNavigationType() ?: 0
        }

        override fun onHeartbeatMonitoringFailed() {
            this.delegate?.onHeartbeatMonitoringFailed()
        }

        override fun isWebViewCreated(): Boolean {
            return this.delegate?.isWebViewCreated() == true
        }

        /**
         * Read on every call, so assigning or clearing it redirects the very next call.
         */
        var delegate : WebViewBridge? = null
    }
}
