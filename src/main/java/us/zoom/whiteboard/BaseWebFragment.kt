/*
 * Adapts a fragment to host a safe web view that runs a hybrid page, passing the fragment's
 * lifecycle calls to the shared web view wrapper and its bridge service. Each constructor creates
 * a WebViewBinder and picks a wrapper. In reuse mode the wrapper can be handed over between
 * instances with the same unite name: SafeWebViewManager's sessionMap and activeWrappers record
 * the hand-over, and onDestroy parks the wrapper on a detached host. Page visibility changes
 * become JavaScript notifications. The nested BaseWebClient filters resource requests against the
 * domain rule that setWebResourceDomains stores through the view model wrapper listener, and it
 * restarts navigation after a renderer crash.
 */
package us.zoom.whiteboard

import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewAssetLoader
import com.belrozo.cmmlib.MemLogEx
import java.lang.ref.WeakReference
import java.util.Arrays
import org.jetbrains.annotations.TestOnly
import org.json.JSONObject
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.unite.jni.Delegate
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.StringUtils
import us.zoom.video_sdk.Logger

/**
 * Base logic object that a concrete fragment owns and calls from its own lifecycle methods.
 * Subclasses supply the user agent, home URL, JS client, capture and the navigation itself; this
 * class handles wrapper ownership, lifecycle forwarding, error page state and the host callbacks
 * for the wrapper.
 */
abstract class BaseWebFragment<F : Fragment> : UniteHost {
    /**
     * Assigned only through setFragment, which every constructor calls before returning, so the
     * first call also binds the intercept registry to this owner.
     */
    lateinit var mAttachedFragment: F

    lateinit var mUi: WebPageCallbacks

    /**
     * Created in every constructor with this object as its host; its reuse flag decides which
     * branch onDestroy, onDestroyView and insertWebViewLayout take.
     */
    val manager: WebViewBinder

    /**
     * Holds a reserved wrapper, a new SafeWebViewWrapperV2 or a plain UniteSafeWebViewWrapper,
     * chosen by the constructor.
     */
    lateinit var safeWebViewWrapper: UniteSafeWebViewWrapper
        protected set

    @JvmField
    var viewModelWrapper: UniteWebViewWrapper? = null

    /**
     * Null means BaseWebClient.interceptRequest lets every request through; it is written only by
     * the listener that buildUniteViewModelWrapper installs.
     */
    private var webResourceDomains: WebViewBridge.UrlBlockRule? = null

    /**
     * Cache for the jsClient getter, so createJsClient runs at most once per instance.
     */
    private var createdJsClient: JsClient? = null

    @JvmField
    protected var capture: UniteCapture? = null

    /**
     * Set by setAutoErrorBelowOS9 and read back through the view model wrapper listener's
     * isAutoErrorBelowOS9.
     */
    private var autoErrorBelowOS9 = false

    private val defaultJsHandler = DefaultJsHandler()

    @JvmField
    var heartbeatMonitoringFailedHandler: HeartbeatFailedHandler? = null

    @JvmField
    protected var disableSetupEdgeToEdge = false

    private var mIsFromFirstPage = false

    @JvmField
    protected var autoResize = false

    val uniteUI: WebPageCallbacks
        get() = mUi

    val safeWebView: ZmSafeWebView?
        get() = safeWebViewWrapper.getSafeWebView()

    open val isBlankPageDetectionEnabled: Boolean
        get() = true

    open val moduleType: Int
        get() = 0

    open val inMeetingState: Int
        get() = 0

    open val featureName: String?
        get() = null

    /**
     * The listener hands the wrapper a way back to this object: it stores the domain rule into
     * webResourceDomains and reports the autoErrorBelowOS9 flag. Only wrappers built here feed
     * interceptRequest.
     */
    @TestOnly
    open fun buildUniteViewModelWrapper(model: UniteViewModel): UniteWebViewWrapper {
        return UniteWebViewWrapper(mAttachedFragment, model, object : UniteWebViewWrapper.Listener {
            override val baseFragment: BaseWebFragment<*>
                get() = this@BaseWebFragment

            override fun onWebResourceDomainsChanged(urlBlockRule: WebViewBridge.UrlBlockRule) {
                webResourceDomains = urlBlockRule
            }

            override fun isAutoErrorBelowOS9(): Boolean {
                return autoErrorBelowOS9
            }
        })
    }

    abstract fun getUserAgentStr(): String?

    abstract fun getHomeUrl(): String?

    private fun onLifeCycleOwnerUpdated(lifecycleOwner: LifecycleOwner?, lifecycleOwner2: LifecycleOwner) {
        if (lifecycleOwner2 !== lifecycleOwner) {
            safeWebViewWrapper.interceptRegistry.bindOwner(lifecycleOwner2)
        }
    }

    /**
     * Close events are filtered by the web view id, or by "all" when no view exists, so only the
     * matching page dismisses its UI. Both observers use the attached fragment as owner, so the
     * fragment must be set first.
     */
    private fun initCommonJsApiObservers(zmSafeWebView: ZmSafeWebView?) {
        val str = if (zmSafeWebView == null) "all" else zmSafeWebView.webViewId
        defaultJsHandler.observe(this, mAttachedFragment)
        CloseWebViewEvent.CLOSE_WEBVIEW.channel().event().observe(mAttachedFragment, FilteredObserver<Any?>(str) { mUi.dismiss() })
    }

    fun getUnifyHybridBusinessName(): String {
        return uniteName
    }

    override val fragment: Fragment
        get() = mAttachedFragment

    /**
     * safeWebViewWrapper must already be assigned, because onLifeCycleOwnerUpdated reads its
     * intercept registry; that is why each constructor sets the wrapper before calling this.
     */
    fun setFragment(f: F) {
        if (::mAttachedFragment.isInitialized) {
            onLifeCycleOwnerUpdated(mAttachedFragment, f)
        } else {
            onLifeCycleOwnerUpdated(null, f)
        }
        mAttachedFragment = f
    }

    fun getLogicManager(): WebViewBinder {
        return manager
    }

    constructor(f: F, ui: WebPageCallbacks) : this(f, ui, false)

    /**
     * With reuse, the name is registered in sessionMap as false, which onDestroy reads as not
     * marked for discard. Without reuse, any wrapper reserved under the name is released first, so
     * a fresh plain wrapper never runs beside a parked one.
     */
    constructor(f: F, ui: WebPageCallbacks, reuse: Boolean) {
        Logger.i("UniteBaseLogic", "construct, reuse=$reuse")
        manager = WebViewBinder(this)
        manager.reuse = reuse
        if (reuse) {
            val webViewManager = SafeWebViewManager.InstanceHolder.instance
            val name = uniteName
            webViewManager.sessionMap.put(name, false)
            // Take over a wrapper reserved by an earlier instance with the same name, if any
            val reserved = webViewManager.activeWrappers[name]
            safeWebViewWrapper = if (reserved != null) reserved.wrapper else SafeWebViewWrapperV2(this)
        } else {
            SafeWebViewManager.InstanceHolder.instance.releaseWrapper(uniteName)
            safeWebViewWrapper = UniteSafeWebViewWrapper(this)
        }
        setFragment(f)
        mUi = ui
    }

    @TestOnly
    constructor(f: F, ui: WebPageCallbacks, wrapper: UniteSafeWebViewWrapper) {
        Logger.i("UniteBaseLogic", "construct, with wrapper")
        manager = WebViewBinder(this)
        safeWebViewWrapper = wrapper
        setFragment(f)
        mUi = ui
    }

    /**
     * Lazily built on first access and kept in createdJsClient; later accesses return the same
     * client.
     */
    override val jsClient: JsClient
        get() {
            var jsClient = this.createdJsClient
            if (jsClient == null) {
                jsClient = createJsClient()
                this.createdJsClient = jsClient
            }
            return jsClient
        }

    /**
     * Builds a new BaseWebClient on each access, bound to this host and its current UI callbacks.
     */
    override val newWebClient: WbWebViewClient?
        get() = BaseWebClient(this, mUi)

    abstract fun createJsClient(): JsClient

    open fun setLocalPathInfo(localPathInfo: ZmHybridProtos.LocalPathInfo) {}

    /**
     * Returns null while the fragment is not added, because ViewModelProvider cannot be used on a
     * fragment that is not attached.
     */
    fun getNullableUniteViewModel(): UniteViewModel? {
        return if (mAttachedFragment.isAdded) getUniteViewModel() else null
    }

    open fun getUniteViewModel(): UniteViewModel {
        return ViewModelProvider(mAttachedFragment).get(UniteViewModel::class.java)
    }

    open fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, true)
    }

    /**
     * withInit is passed straight to the binder's bind; the one-argument overload always passes
     * true.
     */
    open fun onCreate(bundle: Bundle?, withInit: Boolean) {
        Logger.i("UniteBaseLogic", "onCreate, withInit=$withInit")
        manager.bind(withInit)
    }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.i("UniteBaseLogic", "onCreateView")
        return mUi.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Order matters: the wrapper's view is destroyed first, then the reuse-mode lifecycle observer
     * added in insertWebViewLayout is removed, so the parked web view does not keep following this
     * fragment.
     */
    open fun onDestroyView() {
        Logger.i("UniteBaseLogic", "onDestroyView")
        val manager = this.manager
        manager.host.safeWebViewWrapper.destroyView()
        val logic = manager.host
        val lifecycleObserver = manager.webViewLifecycle
        if (manager.reuse && lifecycleObserver != null) {
            logic.mAttachedFragment.lifecycle.removeObserver(lifecycleObserver)
        }
        // Drop the active result handler and fall back to any other registered one
        val resultHub = FileChooserState.Holder.INSTANCE
        val currentChooser = resultHub.currentChooser
        if (currentChooser != null) {
            resultHub.cache.entries.remove(currentChooser.type)
            val iterator = resultHub.cache.entries.values.iterator()
            resultHub.currentChooser = if (iterator.hasNext()) iterator.next() else null
        }
        // The service id is logged as empty when the wrapper has no service.
        val wrapper = manager.host.safeWebViewWrapper
        val service = wrapper.uniteService
        val serviceId = if (service != null) service.sessionId else ""
        MemLogEx.memlog("2Mhkz8r90n0", 1001, 2, "UnifyWebView v1 wrapper destroy view serviceId=", serviceId)
        val closingService = wrapper.uniteService
        // The service sink is told that closing has started only when both a web view and a
        // service still exist.
        if (wrapper.webView != null && closingService != null) {
            closingService.sink.onWebViewCloseStarted()
        }
    }

    /**
     * Creates the shared notification builder on first use, then sends the foreground notification
     * script; nothing is sent when the script is empty or the wrapper has no web view.
     */
    open fun onResume() {
        Logger.i("UniteBaseLogic", "onResume")
        val wrapper = manager.host.safeWebViewWrapper
        val builderHolder = UniteNotificationCenter.Holder.INSTANCE.builderHolder
        if (builderHolder.builder == null) {
            builderHolder.builder = JsNotificationBuilder()
        }
        val script = JsNotificationBuilder.create("ZoomUINotif_OnPageEnterForeground").toScript()
        if (!StringUtils.isEmpty(script)) {
            wrapper.webView?.callJs(script)
        }
    }

    /**
     * Same steps as onResume, but it sends the background notification.
     */
    open fun onPause() {
        Logger.i("UniteBaseLogic", "onPause")
        val wrapper = manager.host.safeWebViewWrapper
        val builderHolder = UniteNotificationCenter.Holder.INSTANCE.builderHolder
        if (builderHolder.builder == null) {
            builderHolder.builder = JsNotificationBuilder()
        }
        val script = JsNotificationBuilder.create("ZoomUINotif_OnPageEnterBackground").toScript()
        if (!StringUtils.isEmpty(script)) {
            wrapper.webView?.callJs(script)
        }
    }

    /**
     * Hidden maps to the background notification and shown maps to the foreground one, so fragment
     * show and hide act like pause and resume for the page.
     */
    open fun onHiddenChanged(hidden: Boolean) {
        Logger.i("UniteBaseLogic", "onHiddenChanged $hidden")
        val manager = this.manager
        if (hidden) {
            val wrapper = manager.host.safeWebViewWrapper
            val builderHolder = UniteNotificationCenter.Holder.INSTANCE.builderHolder
            if (builderHolder.builder == null) {
                builderHolder.builder = JsNotificationBuilder()
            }
            val script = JsNotificationBuilder.create("ZoomUINotif_OnPageEnterBackground").toScript()
            if (!StringUtils.isEmpty(script)) {
                wrapper.webView?.callJs(script)
            }
        } else {
            val wrapper = manager.host.safeWebViewWrapper
            val builderHolder = UniteNotificationCenter.Holder.INSTANCE.builderHolder
            if (builderHolder.builder == null) {
                builderHolder.builder = JsNotificationBuilder()
            }
            val script = JsNotificationBuilder.create("ZoomUINotif_OnPageEnterForeground").toScript()
            if (!StringUtils.isEmpty(script)) {
                wrapper.webView?.callJs(script)
            }
        }
    }

    /**
     * Without reuse, everything is torn down in order: the sink is told the instance is gone, the
     * bridge is uncombined, the wrapper is uninitialised, the view model wrapper is released and
     * the name's reservation is dropped. With reuse, the wrapper may be parked for the next
     * instance.
     */
    open fun onDestroy() {
        Logger.i("UniteBaseLogic", "onDestroy")
        val manager = this.manager
        if (!manager.reuse) {
            val safeWebViewWrapper = manager.host.safeWebViewWrapper
            Logger.i("UniteSafeWebViewWrapper", "uncombine")
            val s = safeWebViewWrapper.uniteService
            if (s != null) {
                s.sink.onInstDestroyed()
                s.bridge.uncombine()
            }
            manager.host.safeWebViewWrapper.uninit()
            val viewModelWrapper = manager.host.viewModelWrapper
            if (viewModelWrapper != null) {
                viewModelWrapper.release(true)
            }
            SafeWebViewManager.InstanceHolder.instance.releaseWrapper(manager.host.uniteName)
        } else {
            // Keep the wrapper for the next instance unless it was already marked for release
            val webViewManager = SafeWebViewManager.InstanceHolder.instance
            val name = manager.host.uniteName
            val reserved = ReservedWrapper(manager.host.safeWebViewWrapper)
            var discard = false
            // A true value in sessionMap marks the name for discard. Example: the constructor
            // stored false, so the wrapper is parked in activeWrappers; if something set true
            // meanwhile, both map entries are cleared instead.
            if (webViewManager.sessionMap.containsKey(name)) {
                discard = true == webViewManager.sessionMap[name]
            }
            webViewManager.activeWrappers.remove(name)
            if (discard) {
                webViewManager.sessionMap.remove(name)
            } else {
                webViewManager.activeWrappers.put(name, reserved)
            }
            // This detach step runs for SafeWebViewWrapperV2 whether or not the wrapper was parked
            // above.
            val uniteSafeWebViewWrapper = manager.host.safeWebViewWrapper
            if (uniteSafeWebViewWrapper is SafeWebViewWrapperV2) {
                val view = uniteSafeWebViewWrapper.getSafeWebView()
                if (view != null) {
                    val context = view.context
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        val viewContext = view.context
                        // Swaps the view's base context to the application context so the kept web
                        // view no longer refers to the activity; insertWebViewLayout swaps it back
                        // to the new activity.
                        if (manager.reuse && applicationContext != null && viewContext is MutableContextWrapper) {
                            viewContext.setBaseContext(applicationContext)
                        }
                    }
                    view.detachFromParent()
                }
                val logic = manager.host
                // The cast holds because the check above already established that the wrapper is a
                // SafeWebViewWrapperV2.
                val reservedWrapper = logic.safeWebViewWrapper as SafeWebViewWrapperV2
                val detachedHost = UniteWebHost(logic)
                val appContext = AppContextHolder.getContext()
                // The locale receiver is unregistered from the application context and cleared;
                // when no application context is available, the receiver field is left as it is.
                if (appContext != null) {
                    val receiver = reservedWrapper.localeReceiver
                    if (receiver != null) {
                        appContext.unregisterReceiver(receiver)
                    }
                    reservedWrapper.localeReceiver = null
                }
                // Any earlier detached host is released before a new UniteWebHost around this
                // logic takes its place, so only one detached host stays attached to the wrapper.
                val previousHost = reservedWrapper.host
                if (previousHost is UniteWebHost<*>) {
                    previousHost.release()
                }
                reservedWrapper.host = detachedHost
                // The web view's primary and message handlers are pointed at the detached host's
                // new client and JS client, and the wrapper is registered as the native delegate
                // callback under the service's session id, creating the shared delegate on first
                // use.
                val webView = reservedWrapper.webView
                if (webView != null) {
                    val newWebClient = detachedHost.newWebClient
                    val service = reservedWrapper.uniteService
                    if (service != null) {
                        if (DelegateHolder.delegate == null) {
                            DelegateHolder.delegate = Delegate()
                        }
                        DelegateHolder.delegate.registerCallback(service.sessionId, reservedWrapper)
                    }
                    webView.builderParams.primaryHandler = newWebClient
                    webView.builderParams.messageHandler = reservedWrapper.host.jsClient
                }
            }
        }
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK; on success the current chooser reads the result
     * data. On any other result, or with no activity, it receives a null URI array so the pending
     * chooser still gets an answer. Nothing happens when no chooser is current.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i("UniteBaseLogic", "onActivity, requestCode=$requestCode, resultCode=$resultCode")
        val activity = safeWebViewWrapper.host.fragment.activity
        if (activity != null && resultCode == -1) {
            val handler = FileChooserState.Holder.INSTANCE.currentChooser
            handler?.onActivityResult(activity, resultCode, data)
        } else {
            val uris: Array<Uri>? = null
            val handler = FileChooserState.Holder.INSTANCE.currentChooser
            handler?.deliverResult(uris)
        }
    }

    /**
     * Forwarded only while the host fragment has an activity, and only to the current chooser.
     */
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.i("UniteBaseLogic", "onRequestPermissionsResult, requestCode=$requestCode, permissions=${Arrays.toString(permissions)}, grantResults=${Arrays.toString(grantResults)}")
        val wrapper = safeWebViewWrapper
        if (wrapper.host.fragment.activity != null) {
            val resultHub = FileChooserState.Holder.INSTANCE
            val fragment = wrapper.host.fragment
            val handler = resultHub.currentChooser
            handler?.onRequestPermissionsResult(fragment, requestCode, permissions, grantResults)
        }
    }

    override fun onWindowClosed() {
        Logger.i("UniteBaseLogic", "onWindowClosed")
        mUi.dismiss()
    }

    /**
     * Returns false at the first missing piece: the transport, the sink, a window id granted by
     * onWindowOpenRequested, or a registered UnifyWebView for that id. On success, the new view's
     * underlying WebView is placed in the transport and the message is sent, as WebView requires
     * when a window request is accepted.
     */
    override fun onWebOpenWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val transport = if (resultMsg.obj is WebView.WebViewTransport) {
            resultMsg.obj as WebView.WebViewTransport
        } else {
            Logger.e("UniteBaseLogic", "onWebOpenWindow the WebViewTransport obj does not exist")
            return false
        }

        val uniteSink = safeWebViewWrapper.getUniteListener()
        if (uniteSink == null) {
            Logger.e("UniteBaseLogic", "onWebOpenWindow the sink doesn't exist")
            return false
        }

        val createWindowId = uniteSink.onWindowOpenRequested(
            ZmHybridProtos.OpenUrlWithNewWindowParam.newBuilder()
                .setModuleType(moduleType)
                .setInstName(uniteName)
                .build()
        )

        if (createWindowId == null) {
            Logger.e("UniteBaseLogic", "onWebOpenWindow onWindowOpenRequested denied")
            return false
        }

        val newWebView = WebViewRegistryHolder.registry.entries[createWindowId] as UnifyWebView?
        if (newWebView == null) {
            Logger.e("UniteBaseLogic", "onWebOpenWindow the created UnifyWebView does not exist")
            return false
        }

        Logger.i("UniteBaseLogic", "onWebOpenWindow create UnifyWebView: $createWindowId")
        transport.setWebView(newWebView.getRealWebView())
        resultMsg.sendToTarget()
        return true
    }

    abstract fun executeBusinessForNavigate()

    /**
     * Web settings are applied before any loading starts. The asset entry for this web view id is
     * removed when read, so it installs an offline interceptor at most once; a later navigate with
     * the same id gets none.
     */
    open fun executeBusinessForOfflineLocalNavigate(navigateRequest: NavigateRequest) {
        Logger.d("UniteBaseLogic", "executeBusinessForOfflineLocalNavigate, url=${navigateRequest.session.url}")
        val webView = safeWebViewWrapper.getSafeWebView() ?: return

        initWebSettingsPreNavigate(webView)

        val offlineAssetRegistry = navigateRequest.session.assetRegistry
        val webViewId = navigateRequest.webViewId
        var webViewAssetLoader: WebViewAssetLoader? = null
        var assetHandler: FileSpecHolder? = null

        if (offlineAssetRegistry.entries.containsKey(webViewId)) {
            val entry = offlineAssetRegistry.entries.remove(webViewId)
            if (entry != null) {
                webViewAssetLoader = entry.loader
                assetHandler = entry.specHolder
            }
        }

        if (webViewAssetLoader != null) {
            webView.setOfflineContentInterceptor(OfflineContentInterceptor(webViewAssetLoader, assetHandler))
        }

        // A reused wrapper that already holds the page must not load it again
        val currentWrapper = manager.host.safeWebViewWrapper
        if (currentWrapper is SafeWebViewWrapperV2 && currentWrapper.hasLoadedPage) {
            return
        }

        webView.loadUrl(navigateRequest.session.url)
    }

    /**
     * No-op when the fragment has no activity; the wrapper receives the reuse flag along with the
     * activity.
     */
    open fun createAndInitWebViewLayout() {
        Logger.i("UniteBaseLogic", "createAndInitWebViewLayout")
        val manager = this.manager
        val activity = manager.host.mAttachedFragment.activity
        if (activity != null) {
            manager.host.safeWebViewWrapper.createAndInitWebViewLayout(activity, manager.reuse)
        }
    }

    override val isWindowOpenEnabled: Boolean
        get() = false

    /**
     * Returns 2 when UnifyWebViewUtil reports a dark theme for the fragment's context, otherwise
     * 1.
     */
    open fun getThemeMode(): Int {
        val context = mAttachedFragment.context
        return if (UnifyWebViewUtil.isDarkThemeMode(context)) 2 else 1
    }

    /**
     * Silently ignored while the wrapper has no service; the same applies to notifyThemeChanged.
     */
    open fun updateInMeetingState(state: Int) {
        val uniteService = safeWebViewWrapper.uniteService
        if (uniteService != null) {
            uniteService.bridge.updateInMeetingState(state)
        }
    }

    open fun setIsFromFirstPage(isFromFirstPage: Boolean) {
        mIsFromFirstPage = isFromFirstPage
    }

    override fun isFromFirstPage(): Boolean {
        return mIsFromFirstPage
    }

    abstract fun createCapture(): UniteCapture?

    open fun setAutoErrorBelowOS9() {
        Logger.i("UniteBaseLogic", "setAutoErrorBelowOS9")
        autoErrorBelowOS9 = true
    }

    open fun setDisableSetupEdgeToEdge(disableSetupEdgeToEdge: Boolean) {
        this.disableSetupEdgeToEdge = disableSetupEdgeToEdge
    }

    open fun setAutoResize(autoResize: Boolean) {
        this.autoResize = autoResize
    }

    /**
     * Takes effect only when viewModelWrapper exists and has a listener; with the listener from
     * buildUniteViewModelWrapper, the rule lands in webResourceDomains and is applied to the next
     * intercepted request.
     */
    override fun setWebResourceDomains(list: List<String>, isAllowDomains: Boolean) {
        Logger.i("UniteBaseLogic", "setWebResourceDomains, domains=${Arrays.toString(list.toTypedArray())}, isAllowDomains=$isAllowDomains")
        val wrapper = viewModelWrapper
        if (wrapper != null) {
            val urlBlockRule = WebViewBridge.UrlBlockRule(list, isAllowDomains)
            val listener = wrapper.listener
            if (listener != null) {
                listener.onWebResourceDomainsChanged(urlBlockRule)
            }
        }
    }

    open fun notifyThemeChanged(mode: Int) {
        val uniteService = safeWebViewWrapper.uniteService
        if (uniteService != null) {
            uniteService.sink.onThemeChanged(mode)
        }
    }

    open fun setZmdfFolderMap(domain: String, rootFolder: String, constraintFileTypes: String) {
        Logger.i("UniteBaseLogic", "setZmdfFolderMap, domain=$domain, rootFolder=$rootFolder, constraintFileTypes=$constraintFileTypes")
        val uniteSink = safeWebViewWrapper.getUniteListener()
        uniteSink?.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
    }

    open fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam) {
        Logger.i("UniteBaseLogic", "showErrorPage, errorCode=${param.errorCode}")
        val nullableUniteViewModel = getNullableUniteViewModel()
        nullableUniteViewModel?.showErrorPage(param)
    }

    /**
     * Unlike the one-argument overload, this writes the error state, including the reload
     * runnable, straight into the view model's errorPageState.
     */
    open fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam, runnable: Runnable?) {
        Logger.i("UniteBaseLogic", "showErrorPageWithCustomReload, errorCode=${param.errorCode}")
        val nullableUniteViewModel = getNullableUniteViewModel()
        if (nullableUniteViewModel != null) {
            Logger.i("UniteViewModel", "showErrorPage, errorCode=${param.errorCode}")
            nullableUniteViewModel.errorPageState.setValue(UniteViewModel.ErrorPageState(param, runnable))
        }
    }

    open fun hideErrorPage() {
        Logger.i("UniteBaseLogic", "hideErrorPage")
        val nullableUniteViewModel = getNullableUniteViewModel()
        nullableUniteViewModel?.hideErrorPage()
    }

    /**
     * Heartbeat start and stop go to the wrapper's sink and do nothing without one; failures are
     * reported to whatever handler is set in heartbeatMonitoringFailedHandler.
     */
    open fun startHeartbeatMonitoring(heartbeatInterval: Int, timeout: Int, maxRetryTimes: Int) {
        Logger.i("UniteBaseLogic", "startHeartbeatMonitoring, heartbeatInterval=$heartbeatInterval, timeout=$timeout, maxRetryTimes=$maxRetryTimes")
        val uniteSink = safeWebViewWrapper.getUniteListener()
        uniteSink?.onStartHeartbeatMonitoring(heartbeatInterval, timeout, maxRetryTimes)
    }

    open fun stopHeartbeatMonitoring() {
        Logger.i("UniteBaseLogic", "stopHeartbeatMonitoring")
        val uniteSink = safeWebViewWrapper.getUniteListener()
        uniteSink?.onStopHeartbeatMonitoring()
    }

    open fun setHeartbeatMonitoringFailedHandler(heartbeatFailedHandler: HeartbeatFailedHandler?) {
        heartbeatMonitoringFailedHandler = heartbeatFailedHandler
    }

    open fun initWebSettingsPreNavigate(webView: ZmSafeWebView) {
        webView.applySafeSettings()
    }

    /**
     * Always attaches the fragment lifecycle observer. The intercept registry keeps only a weak
     * reference to the view, keyed by the service session id, falling back to an empty key when
     * the wrapper has no service yet.
     */
    override fun insertWebViewLayout(view: ZmSafeWebView?) {
        Logger.i("UniteBaseLogic", "insertWebViewLayout")
        insertWebViewLayout(view, true)
        val wrapper = safeWebViewWrapper
        val registry = wrapper.interceptRegistry
        val service = wrapper.uniteService
        val webViewId = if (service == null) "" else service.sessionId
        registry.webViewRef = WeakReference(view)
        registry.sinkKey = webViewId
    }

    /**
     * In reuse mode the view's MutableContextWrapper is pointed back at the current activity,
     * undoing the application-context swap made in onDestroy, before the UI inserts the view.
     */
    fun insertWebViewLayout(view: ZmSafeWebView?, withWebViewLifeCycle: Boolean) {
        Logger.d("UniteBaseLogic", "insertWebViewLayout, withWebViewLifeCycle: $withWebViewLifeCycle")
        val manager = this.manager
        val parent = manager.host.mAttachedFragment.activity
        if (manager.reuse && parent != null && view != null) {
            val viewContext = view.context
            if (viewContext is MutableContextWrapper) {
                viewContext.setBaseContext(parent)
            }
        }
        mUi.insertWebViewLayout(view)
        if (withWebViewLifeCycle) {
            val lifecycleManager = this.manager
            if (view != null) {
                // Reuse mode uses the V2 observer and other modes use a weak observer; either way
                // it is stored in the binder so onDestroyView and onRenderProcessGone can reach
                // it.
                if (!lifecycleManager.reuse) {
                    lifecycleManager.webViewLifecycle = ZmSafeWebView.WeakLifecycleObserver(view)
                } else {
                    lifecycleManager.webViewLifecycle = SafeWebViewWrapperV2.WebViewLifecycleObserver(view)
                }
                lifecycleManager.host.mAttachedFragment.lifecycle.addObserver(lifecycleManager.webViewLifecycle!!)
            }
        }
        // The JS API observers are registered on each insert, keyed by the inserted view's id.
        initCommonJsApiObservers(view)
        val wrapper = safeWebViewWrapper
        val registry = wrapper.interceptRegistry
        val service = wrapper.uniteService
        val webViewId = if (service == null) "" else service.sessionId
        registry.webViewRef = WeakReference(view)
        registry.sinkKey = webViewId
    }

    override fun defaultFilter(filterSource: String, filterName: String, jsRequest: JSONObject, delegateJsRequest: JSONObject?): UniteSafeWebViewWrapper.FilterResult {
        return defaultJsHandler.handleJsCall(filterName, jsRequest, delegateJsRequest)
    }

    /**
     * The base implementation returns FilterResult(false, null) for every request; subclasses may
     * override it.
     */
    override fun interceptSinkJs(unifyJsRequest: ChainRequest): UniteSafeWebViewWrapper.FilterResult {
        return UniteSafeWebViewWrapper.FilterResult(false, null)
    }

    /**
     * Web client that forwards page events to the UI callbacks and applies the host's domain rule
     * to resource requests.
     */
    open class BaseWebClient : WbWebViewClient {
        @JvmField
        var ui: WebPageCallbacks

        @JvmField
        var host: BaseWebFragment<*>

        constructor(logic: BaseWebFragment<*>, ui: WebPageCallbacks) : super() {
            this.ui = ui
            this.host = logic
        }

        /**
         * Returns null, meaning no substitute response, when there is no rule, when an allow list
         * contains "*", or when a block list is empty. Example: with allow list ["*.a.com"],
         * "x.a.com" matches and loads, while "b.com" gets the forbidden response. With block list
         * ["b.com"], "B.com" matches and is blocked.
         */
        final override fun interceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val urlBlockRule = host.webResourceDomains
            if (urlBlockRule != null) {
                if (urlBlockRule.isAllowList && urlBlockRule.domains.contains("*")) {
                    return null
                } else if (!urlBlockRule.isAllowList && urlBlockRule.domains.isEmpty()) {
                    return null
                } else {
                    // A request whose URL has no host matches no entry, so an allow list
                    // blocks it and a block list lets it through.
                    val authority = request.url.host
                    var matched = false
                    for (str in urlBlockRule.domains) {
                        // An entry such as "*.a.com" keeps ".a.com" from the dot on, so "x.a.com"
                        // matches but "a.com" itself does not; entries without "*." must equal the
                        // host, ignoring case.
                        val indexOf = str.indexOf("*.")
                        if (indexOf != -1) {
                            // Only the first "*." in an entry counts; the suffix compare ignores
                            // case, and a null host never matches.
                            matched = if (authority != null && authority.endsWith(str.substring(indexOf + 1), ignoreCase = true)) {
                                true
                            } else {
                                false
                            }
                        } else {
                            matched = if (str.equals(authority, ignoreCase = true)) {
                                true
                            } else {
                                false
                            }
                        }
                        if (matched) {
                            break
                        }
                    }
                    // Block when the match result disagrees with the list mode (allow list vs. block list)
                    return if (java.lang.Boolean.compare(urlBlockRule.isAllowList, matched) != 0) {
                        WebViewBridge.UrlBlockRule.forbiddenResponse()
                    } else null
                }
            }
            return null
        }

        override fun onPageStart(view: WebView, url: String, favicon: Bitmap?) {
            ui.onPageStart(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            ui.onPageFinished(view, url)
        }

        /**
         * Runs only when the UI reports that it handled the crash. The lifecycle observer is
         * flagged, and a V2 wrapper drops its loaded flag and web view, so the next offline
         * navigate loads again instead of returning early. The page is then re-navigated if the
         * fragment is still added; otherwise the window is closed. The UI's answer is returned in
         * every case.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            val onRenderProcessGone = ui.onRenderProcessGone(view, detail)
            if (onRenderProcessGone) {
                val logicManager = host.manager
                val uniteWebViewLifecycle = logicManager.webViewLifecycle
                uniteWebViewLifecycle?.setRenderProcessGone(true)
                val safeWebViewWrapper = logicManager.host.safeWebViewWrapper
                if (safeWebViewWrapper is SafeWebViewWrapperV2) {
                    safeWebViewWrapper.hasLoadedPage = false
                    safeWebViewWrapper.webView = null
                }
                if (host.mAttachedFragment.isAdded) {
                    host.executeBusinessForNavigate()
                    return onRenderProcessGone
                }
                host.onWindowClosed()
                return onRenderProcessGone
            }
            return onRenderProcessGone
        }

        final override fun onProgressChanged(view: WebView, progress: Int) {
            ui.onProgressChanged(view, progress)
        }
    }

    /**
     * Empty type returned by createCapture and held in the capture field.
     */
    class UniteCapture

    /**
     * Couples the local load target, whose URL and asset registry are read, with the id used to
     * look up offline assets.
     */
    class NavigateRequest(val session: LocalLoadTarget, val webViewId: String)

    companion object {
        private const val TAG = "UniteBaseLogic"
        /**
         * Asset file URL kept as a public constant for callers of this class.
         */
        const val OS9_ERROR_URL = "file:///android_asset/misc/os9-below-error.html"
    }
}
