/*
 * Hosts one web view inside a frame layout, configures it for embedded pages and routes page
 * traffic to whatever controller is bound. Construction runs initialize, which creates the view
 * through the factory, fills the layout with it, applies fixed settings, registers three
 * JavaScript bridges and installs the chrome and web clients. bindController wires the controller
 * into the config bridge, both clients and the registry, and should come before loadUrl so the
 * language cookie is set. Messages from pages arrive off the main thread and are reposted to the
 * main-looper handler before listeners see them.
 */
package us.zoom.unify.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewAssetLoader
import com.belrozo.cmmlib.MemLogEx
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.CookieHelper
import us.zoom.whiteboard.DefaultWebWbViewFactory
import us.zoom.whiteboard.ErrorPageViewHolder
import us.zoom.whiteboard.NavigateTypeTracking
import us.zoom.whiteboard.NestedScrollWebView2
import us.zoom.whiteboard.UnifyWebViewChromeClient
import us.zoom.whiteboard.UnifyWebViewClient
import us.zoom.whiteboard.UnifyWebViewController
import us.zoom.whiteboard.UnifyWebViewJniUseCase
import us.zoom.whiteboard.UnifyWebViewKeyboardDetector
import us.zoom.whiteboard.UnifyWebViewListener
import us.zoom.whiteboard.ViewFactory
import us.zoom.whiteboard.WbIframeCallback
import us.zoom.whiteboard.WbMessageBridge
import us.zoom.whiteboard.WebViewRegistryHolder
import us.zoom.whiteboard.WebViewSystemConfig
import us.zoom.whiteboard.stripQuery

/**
 * The superclass receives a MutableContextWrapper, which is what lets initialize cast this.context
 * to that type.
 */
open class UnifyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(MutableContextWrapper(context), attrs, defStyleAttr, defStyleRes) {
    /**
     * Kotlin runs property initializers before the init block, so construction always uses this
     * default; setFactory only affects a later initialize call.
     */
    private var factory: ViewFactory = DefaultWebWbViewFactory()

    /**
     * Stays null if creation failed; every use goes through a safe call, so the layout is then
     * simply empty.
     */
    private var webView: NestedScrollWebView2? = null
    internal var controller: UnifyWebViewController? = null
    internal var errorPageViewHolder: ErrorPageViewHolder? = null
    /**
     * createEndTime is overwritten at the end of initialize, so the difference from
     * createStartTime is the setup cost.
     */
    private val createStartTime = System.currentTimeMillis()
    private var createEndTime = System.currentTimeMillis()
    /**
     * Reset to 0 by each load and set from outside through setLoadingAniEnd.
     */
    private var loadingAniEnd = 0L
    /**
     * Assigned in initialize after the try block, so it exists even when view creation failed and
     * bindController can still use it.
     */
    private lateinit var systemConfigInterfaceImpl: WebViewSystemConfig
    /**
     * JavaScript bridge methods are not called on the main thread, so work that touches views or
     * listeners is posted here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val webChromeClient by lazy { UnifyWebViewChromeClient(this) }
    private val webViewClient by lazy { UnifyWebViewClient(this) }
    private val navigationTracking = NavigateTypeTracking()

    private var keyboardHelper: UnifyWebViewKeyboardDetector? = null

    init {
        // Initialize with the view's own (wrapped) context
        initialize(this.context)
    }

    fun setValid(valid: Boolean) {
    }

    /**
     * Read on every call, so callbacks registered before a controller is bound start reaching it
     * once one is bound; null makes them no-ops.
     */
    internal val nativeImpl: UnifyWebViewListener?
        get() {
            val ctrl = controller ?: return null
            return ctrl.configurator.callback
        }

    @SuppressLint("SetJavaScriptEnabled")
    fun initialize(context: Context) {
        try {
            // The parameter is not used for the view; it only feeds WebViewSystemConfig below.
            val ctx: MutableContextWrapper = this.context as MutableContextWrapper
            webView = factory.createView(ctx)
            webView!!.isFocusableInTouchMode = true
            // Forwards visibility changes from the inner view to the bound controller's callback.
            webView?.setOnVisibilityChangeListener(object : NestedScrollWebView2.VisibilityListener {
                override fun onVisibleChanged(visible: Boolean) {
                    nativeImpl?.onWebViewVisibilityChanged(visible)
                }
            })
            webView?.loadUrlInterceptor = webViewClient

            // The host returns nativeImpl at query time rather than a captured listener, so
            // rebinding a controller is picked up.
            keyboardHelper = UnifyWebViewKeyboardDetector(webView!!).apply {
                listener = object : UnifyWebViewKeyboardDetector.KeyboardRectHost {
                    override fun getKeyboardRectListener(): UnifyWebViewListener? {
                        return nativeImpl
                    }
                }
            }

            // The keyboard detector listens only while the inner view is attached to a window.
            webView?.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    keyboardHelper?.register()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    keyboardHelper?.unregister()
                }
            })
        } catch (ex: Exception) {
            MemLogEx.memlog("2Mhkz8r90mO", 1001, 4, "UnifyWebView v2 initialize failed: ", ex)
            Logger.error(
                "UnifyWebView",
                "genUnifyWebViewInternal fail!! exception: $ex"
            )
            // Any failure leaves webView null, so the configuration block below is skipped.
            webView = null;
        }

        // -1 is MATCH_PARENT, so the web view fills this layout in both dimensions.
        webView?.let { addView(it, LayoutParams(-1, -1)) }
        // Must run before setupJavascriptInterfaces, which registers this object as
        // "android_config".
        systemConfigInterfaceImpl = WebViewSystemConfig(context)

        webView?.let { webView ->
            webView.settings.apply {
                this.javaScriptEnabled = true
                this.domStorageEnabled = true

                this.loadWithOverviewMode = true
                this.useWideViewPort = false
                this.setSupportZoom(false)
                this.displayZoomControls = false
                this.builtInZoomControls = false

                // Every load goes to the network or to the asset loaders on the web client instead
                // of the HTTP cache.
                this.cacheMode = WebSettings.LOAD_NO_CACHE

                this.setRenderPriority(WebSettings.RenderPriority.HIGH)

                // Content and file URL access is off, so pages reach only http(s) content and
                // whatever the asset loaders serve.
                this.setAllowContentAccess(false)
                this.setAllowFileAccess(false)
                this.setAllowFileAccessFromFileURLs(false)
                this.setAllowUniversalAccessFromFileURLs(false)

                this.setPluginState(WebSettings.PluginState.ON)

                // A fixed 100 percent text zoom keeps the system font scale from resizing page
                // text.
                this.setTextZoom(100)
                this.textSize = WebSettings.TextSize.NORMAL

            }

            // Colour 0 is fully transparent, so the layout behind shows until the page paints.
            webView.setBackgroundColor(0)

            setupJavascriptInterfaces()

            webView.webChromeClient = this.webChromeClient
            webView.webViewClient = this.webViewClient

            // The web client also receives download requests.
            webView.setDownloadListener(webViewClient)
        }

        createEndTime = System.currentTimeMillis()
    }

    /**
     * Registers three bridges under the names "android", "android_config" and
     * "android_iframe_check"; returns early when there is no view.
     */
    private fun setupJavascriptInterfaces() {
        val wv = webView ?: return

        // Reads the URL and the listener list only when the posted task runs, so a controller
        // unbound in the meantime receives nothing.
        class PreprocessCallback(
            private val webView: NestedScrollWebView2,
        ) : UnifyWebViewUtil.MessageCallback {
            override fun onMessageReady(preprocessResult: String) {
                handler.post {
                    this@UnifyWebView.controller?.listeners?.let {
                        it.forEach { listener ->
                            listener.onReceiveWebMessage(preprocessResult, this.webView.url ?: "")
                        }
                    }
                }
            }
        }

        // The page calls this on a bridge thread. The message is first offered to
        // dispatchNativeFunction with the web view id, or "" when unbound; if that consumes it,
        // processing stops, otherwise it is preprocessed and delivered through PreprocessCallback.
        wv.addJavascriptInterface(object : WbMessageBridge {
            @JavascriptInterface
            override fun postMessage(message: String) {
                Logger.debug("UnifyWebView", "WebView postMessage $message")
                val wbInstName: String = controller?.configurator?.getWebViewId() ?: ""

                val symbolMessageFixed = UnifyWebViewUtil.dispatchNativeFunction(wbInstName, message)
                if (symbolMessageFixed) {
                    Logger.debug("UnifyWebView", "WebView postMessage, preprocess handle")
                    return
                }

                UnifyWebViewUtil.preprocessJSMessageWithCallback(message, PreprocessCallback(wv))
            }
        }, "android")

        Logger.debug("UnifyWebView", "setup UnifyWebView, isTablet: ${ZmDeviceUtils.isTabletNew(wv.context)}")
        wv.addJavascriptInterface(systemConfigInterfaceImpl, "android_config")


        wv.addJavascriptInterface(object : WbIframeCallback {
            @JavascriptInterface
            override fun onIframeStart(iframeSrc: String): Boolean {
                // The bridge thread blocks while the main thread asks the web client whether the
                // iframe may start.
                val result = AtomicBoolean(false)
                val latch = CountDownLatch(1)

                // Ask the client on the main thread; wait up to 500 ms, otherwise the iframe is blocked
                handler.post {
                    result.set(webViewClient.onIframePageStarted(wv, iframeSrc))
                    latch.countDown()
                }

                // If the main thread is busy for, say, 600 ms, await returns false and the iframe
                // is refused; the posted task still runs later, but its result is ignored.
                val handled = latch.await(500, TimeUnit.MILLISECONDS)
                Logger.debug("UnifyWebView", "onIframeStart, handled=$handled, result=${result.get()}")
                return handled && result.get()
            }
        }, "android_iframe_check")
    }

    internal fun getCreateStartTime(): Long {
        return createStartTime
    }

    internal fun getCreateEndTime(): Long {
        return createEndTime
    }

    internal fun getLoadingAniEnd(): Long {
        return loadingAniEnd
    }

    internal fun setLoadingAniEnd(time: Long) {
        loadingAniEnd = time
    }

    internal fun getNavigationTracking(): NavigateTypeTracking {
        return navigationTracking
    }

    /**
     * Any previous controller is detached and unlinked first; rebinding the same controller
     * therefore detaches and reattaches it.
     */
    fun bindController(controller: UnifyWebViewController) {
        if (this.controller != null) {
            this.controller!!.detachWebView(this)
            systemConfigInterfaceImpl.configHolder = null
            this.controller = null
        }

        this.controller = controller
        systemConfigInterfaceImpl.configHolder = controller
        webChromeClient.webViewHost = controller
        webViewClient.instance = controller
        // Entries are keyed by web view id, so a later view bound with the same id replaces this
        // one.
        val registry = WebViewRegistryHolder.registry
        this.controller?.let { c ->
            registry.entries[c.configurator.getWebViewId()] = this
        }
        MemLogEx.memlog(
            "2Mhkz8r90mP",
            1001,
            2,
            "UnifyWebView v2 bind controller instName=", controller.instName
            , " webViewId=" + controller.configurator.getWebViewId()
        )
        // Attach runs last, so the controller sees a view whose clients and config are already
        // wired to it.
        this.controller?.attachWebView(this)
    }

    /**
     * Runs after initialize's defaults, so it can override them; does nothing without a view.
     */
    fun setupWebViewSettings(action: (WebSettings) -> Unit) {
        webView?.let { wv ->
            wv.settings.apply(action)
        }
    }

    fun getWebViewSettings(): WebSettings? {
        return webView?.settings
    }

    fun getRealWebView(): WebView? {
        return webView
    }

    internal fun getWebViewInternal(): NestedScrollWebView2? {
        return webView
    }

    /**
     * Logs the URL without its query, then prepares state before the load starts, so the cookie
     * exists before the first request.
     */
    fun loadUrl(url: String) {
        val genRealLoadUrl = genRealLoadUrl(url)
        MemLogEx.memlog(
            "2Mhkz8r90mT",
            1001,
            2,
            "UnifyWebView v2 load url ", genRealLoadUrl.stripQuery(), ", webViewId=",
            controller?.configurator?.getWebViewId() ?: ""
        )
        loadUrlInternal(genRealLoadUrl)
        webView?.loadUrl(genRealLoadUrl)
    }

    /**
     * Same sequence as loadUrl, passing the extra headers to the request.
     */
    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        val genRealLoadUrl = genRealLoadUrl(url)
        MemLogEx.memlog(
            "2Mhkz8r90mU",
            1001,
            2,
            "UnifyWebView v2 load url ", genRealLoadUrl.stripQuery(), ", webViewId=",
            controller?.configurator?.getWebViewId() ?: ""
        )
        loadUrlInternal(genRealLoadUrl)
        webView?.loadUrl(genRealLoadUrl, additionalHttpHeaders)
    }

    /**
     * Warns but continues when no controller is bound; in that case no language cookie is written.
     */
    private fun loadUrlInternal(url: String) {
        Logger.debug("UnifyWebView", "call loadUrl, $url")
        if (controller == null) {
            Logger.warn(
                "UnifyWebView",
                "not bind controller!! call bindController() first!!"
            )
        }

        controller?.configurator?.let {
            val uri = Uri.parse(url)
            CookieHelper.addOrUpdateCookie(
                url,
                "_zm_lang",
                UnifyWebViewUtil.getGlobalLang(AppContextHolder.getContext()),
                uri.host.orEmpty(),
                "/",
                false,
                true
            )
        }

        // Clears the animation timestamp and records the navigation for every load through either
        // loadUrl overload.
        loadingAniEnd = 0
        navigationTracking.onLoad(url)
    }

    /**
     * Passing null removes the loader from the web client.
     */
    fun setAssetLoader(assetLoader: WebViewAssetLoader?) {
        webViewClient.localAssetLoader = assetLoader
    }

    internal fun setOfflineAssetLoader(assetLoader: WebViewAssetLoader?) {
        webViewClient.offlineAssetLoader = assetLoader
    }

    /**
     * Scans the controller's JNI use cases; the first one reporting an unsupported version logs
     * two errors and ends the scan; the input URL is returned unchanged in every path.
     */
    private fun genRealLoadUrl(url: String): String {
        val useCases = controller?.getUseCases(UnifyWebViewJniUseCase::class.java)
        useCases?.forEach { useCase ->
            if (useCase.isWebViewVersionUnsupported()) {
                Logger.error(
                    "UnifyWebView",
                    "genRealLoadUrl, but webview version not support!!!"
                )
                Logger.error(
                    "UnifyWebView",
                    "genRealLoadUrl, webview version not support, but not provide replace url in IUnifyWebViewDelegate!!!"
                )
                return url
            }
        }

        return url
    }


    /**
     * Returns "" when there is no view or no page URL.
     */
    fun getUrl(): String {
        return webView?.url ?: ""
    }

    internal fun setFactory(factory: ViewFactory) {
        this.factory = factory
    }

    /**
     * Visible means shown and at least RESUMED. For example, a shown view moving to STARTED
     * becomes invisible, and the view's visibility listener fires once with false; repeated calls
     * with the same outcome fire nothing.
     */
    fun updateVisibility(state: Lifecycle.State) {
        this.webView?.let { webView ->
            webView.lifecycleState = state
            val shouldBeVisible = webView.isShown && webView.lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
            if (webView.webViewVisible != shouldBeVisible) {
                webView.webViewVisible = shouldBeVisible
                webView.visibilityListener?.onVisibleChanged(shouldBeVisible)
            }
        }
    }

    /**
     * Nested scrolling is applied to the inner web view, not to this layout; the getter reports
     * false when no view exists.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        this.webView?.isNestedScrollingEnabled = enabled
    }

    final override fun isNestedScrollingEnabled(): Boolean {
        return this.webView?.nestedScrollingHelper?.isNestedScrollingEnabled ?: false
    }

    /**
     * Every intercepted touch is reported to the bound callback first; the event is not consumed,
     * so default dispatch continues.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        nativeImpl?.onRecvWebInteractiveEvent(ev!!)
        return super.onInterceptTouchEvent(ev)
    }

    fun setCustomErrorPageViewHolder(errorPageViewHolder: ErrorPageViewHolder) {
        this.errorPageViewHolder = errorPageViewHolder
    }

    fun setCustomOnClickErrorPageRefresh(runnable: Runnable?) {
        Logger.info("UnifyWebView", "setCustomOnClickErrorPageRefresh, " + runnable?.javaClass?.name)
    }

    fun setAfterClickErrorPageRefresh(runnable: Runnable?) {
        Logger.info("UnifyWebView", "setAfterClickErrorPageRefresh, " + runnable?.javaClass?.name)
    }

    /**
     * Returns an empty keyboard rect message when no detector exists or it has no rect.
     */
    internal fun getKeyboardRect(): ZmHybridProtos.UnifyWebViewKeyboardRect {
        val keyboardRect = keyboardHelper?.getKeyboardRect()
        if (keyboardRect != null) {
            return keyboardRect
        }
        return ZmHybridProtos.UnifyWebViewKeyboardRect.newBuilder().build()
    }
}
