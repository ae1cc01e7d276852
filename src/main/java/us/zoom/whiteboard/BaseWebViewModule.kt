/*
 * Hosts a whiteboard web page inside a fragment and passes messages between the page and a native
 * sink read from WbGlobalState.eventBus. A navigation clears the error flag, builds the web view
 * layout, and then wires a JsonParseManager and a JS interface to that view. The nested
 * WebViewClientImpl turns page-finished and main-frame error callbacks into onUrlLoadFinish
 * reports to the sink. Those callbacks share the haveLoadError flag with handleLoadFail, so a
 * failed load is reported as false and not also as a success. Tearing down the view clears pending
 * posts on mHandler, expires cookies for originUrl and releases the parser.
 */
package us.zoom.whiteboard

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.jni.WebViewSession
import us.zoom.video_sdk.BrowserUtils
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

abstract class BaseWebViewModule<K : Fragment> : BaseFragmentDelegate<K> {
    /**
     * Set by initParser on each navigation and released in onDestroyView; it stays null until the
     * first navigation.
     */
    var mParseManager: JsonParseManager? = null

    /**
     * Set to true by handleLoadFail and cleared by executeBusinessForNavigate and by
     * onPageFinished; while it is true, onPageFinished skips its success report.
     */
    @JvmField
    protected var haveLoadError: Boolean = false

    /**
     * Runs for both constructors, after the superclass constructor has run.
     */
    init {
        setAutoResize(true)
    }

    constructor(fragment: K) : super(fragment)

    constructor(fragment: K, ui: WebPageCallbacks) : super(fragment, ui)

    /**
     * Must run after createAndInitWebViewLayout. If getSafeWebView returns null, only the parser
     * is set up and the page gets no JS interface.
     */
    private fun initParser() {
        val parseManager = JsonParseManager(wbType)
        mParseManager = parseManager
        parseManager.setCallback(OwnerRef(this))
        val safeWebView = safeWebViewWrapper.getSafeWebView()
        safeWebView?.run {
            val jsTarget = OwnerRef(this@BaseWebViewModule)
            (WbGlobalState.eventBus.listener.value as WebWbNativeSink).api
            // The bridge and the parser callback each get their own OwnerRef that wraps this
            // module.
            val hostBridge = WhiteboardHostBridge(safeWebView, jsTarget, null)
            safeWebView.setJsInterface(WhiteboardJsInterface(hostBridge))
        }
    }

    /**
     * Returns without action on a null or empty URL or when the fragment has no activity; a false
     * result from BrowserUtils.openUrl is logged.
     */
    fun openLinkInBrowser(url: String?) {
        if (StringUtils.isEmpty(url)) {
            return
        }

        val activity = mAttachedFragment.activity ?: return
        if (!BrowserUtils.openUrl(activity, url, true)) {
            Logger.e(tag, "openLinkInBrowser openURL fail")
            return
        }
        Logger.e(tag, "openLinkInBrowser openURL %s", url)
    }

    /**
     * Tags the page message with wbType. The message is dropped when the sink has no api, and the
     * cast throws if the listener value is not a WebWbNativeSink.
     */
    fun callToJniOnReceiveJSMessage(msg: String) {
        val eventSink: WebWbNativeSink =
            WbGlobalState.eventBus.listener.value as WebWbNativeSink
        val wbType = this.wbType
        eventSink.api?.onJsMessage(wbType, msg)
    }

    /**
     * Same route as callToJniOnReceiveJSMessage, for binary data fetched for a URL.
     */
    fun callToJniOnBinaryData(url: String, data: IntArray) {
        val eventSink: WebWbNativeSink =
            WbGlobalState.eventBus.listener.value as WebWbNativeSink
        val wbType = this.wbType
        eventSink.api?.onBinaryData(wbType, url, data)
    }

    /**
     * Tags every call to the sink and decides which posted pairs mHandlePostJs accepts.
     */
    abstract val wbType: Int

    abstract val tag: String
    /**
     * Called by handleLoadFail with "30001" (render process gone), "30004" (main-frame timeout) or
     * "30002" (any other load error).
     */
    abstract fun showLoadFailUI(errorCode: String)


    override val moduleType: Int
        get() = 13

    override val isWindowOpenEnabled: Boolean
        get() = true

    /**
     * The provider is scoped to the activity, so it stays null when the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ret = super.onCreateView(inflater, container, savedInstanceState)
        val activity = mAttachedFragment.activity
        if (activity != null) {
            mProvider = ViewModelProvider(activity)
        }
        return ret
    }

    override fun createJsClient(): JsClient {
        val builder = JsClient.JsClientBuilder()
        builder.webViewWrapper = safeWebViewWrapper
        builder.fragment = mAttachedFragment
        return JsClient(builder)
    }

    /**
     * A null token removes every pending callback and message, so nothing posted to mHandler runs
     * after the view is gone. Cookie expiry is skipped when originUrl is null or empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        if (!StringUtils.isEmpty(originUrl)) {
            val cookieStore = WebViewCookieStore.InstanceHolder.INSTANCE
            cookieStore.profileName = "Default"
            cookieStore.expireAllCookies(originUrl!!)
        }
        mParseManager?.release()
    }

    fun getWebviewId(): String {
        // Returns "" when no session is bound to the wrapper.
        val uniteService: WebViewSession = safeWebViewWrapper.uniteService ?: return ""
        return uniteService.sessionId
    }

    /**
     * The flag is cleared first so a failure on an earlier load cannot suppress this load's
     * success report. The layout must exist before initParser looks up the web view.
     */
    override fun executeBusinessForNavigate() {
        Logger.e(tag, "executeBusinessForNavigate")
        haveLoadError = false
        createAndInitWebViewLayout()
        initParser()
    }

    override fun initWebSettingsPreNavigate(webView: ZmSafeWebView) {
        super.initWebSettingsPreNavigate(webView)
        val webSettings: WebSettings? = (webView as WebView).settings
        webSettings?.setJavaScriptEnabled(true)
        // A text zoom of 100 keeps page text at the size the page sets, whatever the system font
        // scale.
        webSettings?.textZoom = 100
    }

    /**
     * Builds "_zm_lang=<language tag>;". For example, "en-US" gives "_zm_lang=en-US;", and a null
     * api gives "_zm_lang=;". The cookie is set and flushed on the "Default" profile.
     */
    fun setLanguageCookie(url: String) {
        val instance = WebViewCookieStore.InstanceHolder.INSTANCE
        instance.profileName = "Default"
        val sb = StringBuilder()
        sb.append("_zm_lang")
        sb.append("=")
        val eventSink: WebWbNativeSink =
            WbGlobalState.eventBus.listener.value as WebWbNativeSink
        val api = eventSink.api
        sb.append(if (api != null) api.languageTag else "")
        sb.append(";")
        val langCookie = sb.toString()
        val cookieManager = WebViewCookieStore.profileCookieManager(instance.profileName)
        // When no cookie manager exists for the profile, no cookie is set but the flush still
        // runs.
        cookieManager?.setAcceptCookie(true)
        cookieManager?.setCookie(url, langCookie)
        instance.profileName = "Default"
        instance.flushCookies()
    }

    /**
     * For example, wbMemlog("n=%d", 3) logs "memlog=n=3" and sends "inmeetwb: n=3" to the sink. If
     * formatting fails, the exception is reported and nothing is sent.
     */
    fun wbMemlog(format: String, vararg args: Any?) {
        val msg: String
        val memLogPrefix = "inmeetwb: "
        try {
            val tmp = String.format(format, *args)
            Logger.e(tag, "memlog=" + tmp)
            msg = memLogPrefix + tmp
            val eventSink: WebWbNativeSink =
                WbGlobalState.eventBus.listener.value as WebWbNativeSink
            eventSink.api?.memlog(msg)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Always returns true, and onRenderProcessGone hands that value back to the WebView. The sink
     * always gets a false result for originUrl.
     */
    fun handleLoadFail(errorCode: String): Boolean {
        val safeWebView = safeWebViewWrapper.getSafeWebView()
        // 30001 is reported when the render process is gone
        if (30001.toString() == errorCode && safeWebView != null) {
            safeWebView.releaseResources()
        }
        // Set before the sink report so the onPageFinished that follows for the same load does not
        // also report success.
        haveLoadError = true
        showLoadFailUI(errorCode)
        val eventSink: WebWbNativeSink =
            WbGlobalState.eventBus.listener.value as WebWbNativeSink
        eventSink.api?.onUrlLoadFinish(originUrl, false, wbType)
        return true
    }

    /**
     * Each read builds a new client bound to this module and mUi.
     */
    override val newWebClient: WbWebViewClient
        get() = WebViewClientImpl(this, mUi)

    /**
     * Its callbacks are final, so subclasses cannot change how errors map to codes and reports;
     * the module branches run only when host is a BaseWebViewModule.
     */
    open class WebViewClientImpl(
        module: BaseWebViewModule<*>, ui: WebPageCallbacks
    ) : BaseWebFragment.BaseWebClient(
        module, ui
    ) {
        final override fun onPageStart(
            view: WebView, url: String, favicon: Bitmap?
        ) {
            ui.onPageStart(view, url, favicon)
            // The host interface is injected again on every page start, after the ui callback.
            host.safeWebView?.run {
                WebHostJsInjector.injectHostInterface(this, false)
            }
        }

        final override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            var isHandled = true
            if (host is BaseWebViewModule<*>) {
                val module: BaseWebViewModule<*> = host as BaseWebViewModule<*>
                // RenderProcessGoneDetail.didCrash exists only from API 26, so older devices log
                // without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    module.wbMemlog(
                        "onRenderProcessGone mMeetWebWbType=%d isCrash=%s",
                        module.wbType,
                        detail.didCrash()
                    )
                } else {
                    module.wbMemlog("onRenderProcessGone mMeetWebWbType=%d ", module.wbType)
                }
                isHandled = module.handleLoadFail(30001.toString())
            } else {
                isHandled = super.onRenderProcessGone(view, detail)
            }
            return isHandled
        }

        final override fun onPageFinished(view: WebView, url: String) {
            ui.onPageFinished(view, url)
            val viewModule = host
            if (viewModule is BaseWebViewModule<*>) {
                // An empty URL or "about:blank" never produces a success report.
                val canLoadError: Boolean = !StringUtils.isEmpty(url) && !StringUtils.isEqual("about:blank", url)
                if (!viewModule.haveLoadError && canLoadError) {
                    val eventSink: WebWbNativeSink =
                        WbGlobalState.eventBus.listener.value as WebWbNativeSink
                    eventSink.api?.onUrlLoadFinish(
                        viewModule.originUrl, true, viewModule.wbType
                    )
                }

                // The flag is cleared even when the report was skipped. For example, after
                // onReceivedError fails a load, the onPageFinished that follows reports nothing,
                // and the next load can report success again.
                viewModule.haveLoadError = false
                viewModule.wbMemlog("onPageFinished mMeetWebWbType=%s url=%s",
                    viewModule.wbType,
                    url)
            }
        }

        final override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            val viewModule = host
            if (viewModule is BaseWebViewModule<*>) {
                // 必须是主Frame的错误采纳
                if (request!!.isForMainFrame) {
                    // The early return keeps a timeout from also being reported as "30002".
                    if (error!!.errorCode == WebViewClient.ERROR_TIMEOUT) {
                        viewModule.wbMemlog(
                            "load timeout mMeetWebWbType=%s url=%s",
                            viewModule.wbType,
                            viewModule.originUrl
                        )
                        viewModule.handleLoadFail(30004.toString())
                        return
                    }
                    viewModule.wbMemlog(
                        "processResourceError url : %s, errorCode=%s, errorMsg=%s",
                        viewModule.originUrl,
                        error.errorCode,
                        error.description
                    )
                    viewModule.handleLoadFail(30002.toString())
                }
            }
        }

        // Main-frame HTTP status errors are logged with their status and reason and mapped to
        // "30002"; subresource HTTP errors are ignored.
        final override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            val viewModule = host
            if (viewModule is BaseWebViewModule<*>) {
                // 必须是主Frame的错误采纳
                if (request!!.isForMainFrame) {
                    viewModule.wbMemlog(
                        "processHttpError url : %s,errorCode=%s, errorMsg=%s",
                        viewModule.originUrl,
                        errorResponse!!.statusCode,
                        errorResponse.reasonPhrase
                    )
                    viewModule.handleLoadFail(30002.toString())
                }
            }
        }

        // Every SSL error is logged and treated as a load failure with "30002", with no check of
        // which frame caused it.
        final override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            val viewModule = host
            if (viewModule is BaseWebViewModule<*>) {
                viewModule.wbMemlog(
                    "processSslError error : %s",
                    error!!.toString()
                )
                viewModule.handleLoadFail(30002.toString())
            }
        }
    }

    /**
     * Accepts only pairs whose first value equals wbType. The consumed script string is pushed
     * into the unite view model's messageEvent, and a null result is skipped.
     */
    @JvmField
    protected val mHandlePostJs: Observer<Pair<Int?, JsResponse?>> =
        Observer { message: Pair<Int?, JsResponse?> ->
            if (message.first == wbType) {
                val jsMessage: String? = message.second?.consumeWebJs()
                if (jsMessage != null) {
                    getUniteViewModel().messageEvent.value = jsMessage
                }
            }
        }
    @JvmField
    val mHandler: Handler = Handler(Looper.getMainLooper())


    @JvmField
    protected var mProvider: ViewModelProvider? = null

    /**
     * Used as the URL in every onUrlLoadFinish report and as the target of cookie expiry.
     */
    @JvmField
    protected var originUrl: String? = null

    companion object {
        protected const val HEADER_KEY_IS_NATIVE_INMEETING: String = "is-native-inmeeting"
        protected const val HEADER_KEY_INSTANCE_ID: String = "web-view-instance-id"
        protected const val HEADER_KEY_CLUSTER_NAME: String = "clusterName"
        protected const val HEADER_KEY_IS_TABLET: String = "deviceName"
    }

}
