/*
 * Connects one web view controller to a native session: setup() creates a WebViewSession, records
 * it in the shared registry, hands the native side the jniCallback bridge and sends it an init
 * message built from the caller's InitConfig. Native calls then arrive through jniCallback, which
 * mostly forwards them to the controller's web view holder, the cookie helper, the error page or
 * new windows and dialogs. Web messages go the other way through WebMessageObserver, which asks
 * the session's sink first and falls back to registered interceptors. The service, callback, saved
 * config and health monitor are all filled in by setup(), so most paths expect setup() to have
 * run.
 */
package us.zoom.whiteboard

import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewDialog
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.unite.jni.WebViewSession
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils
import us.zoom.video_sdk.ZmDebugFlags

/**
 * JNI bridge use case for the UnifyWebView.
 *
 * Manages the lifecycle of instance and wires all JNI callbacks.
 * Also handles showing and hiding error pages.
 */
class UnifyWebViewJniUseCase(
    private val controller: UnifyWebViewController
) : UseCaseList() {
    /**
     * Assigned only in setup(); reading it earlier, for example from the interceptor path of
     * onReceiveWebMessage, throws UninitializedPropertyAccessException.
     */
    private lateinit var service: WebViewSession

    /**
     * The session's sink, set in setup(); every use goes through ?., so before setup() native
     * queries yield null and web messages count as unhandled.
     */
    internal var callback: UnifyWebViewListener? = null

    /**
     * Set last in setup(), after the init message and domain sync, and used by getWebViewId() as
     * the guard before touching the lateinit service.
     */
    private var isSetUp = false

    private lateinit var savedInitConfig: InitConfig

    private val cookieStore = CookieHelper

    /**
     * Created in setup(); until then onCreate and checkPageShowBlank have no monitor to work with
     * and do nothing.
     */
    var lifecycleHandler: WebViewHealthMonitor? = null

    /**
     * Both inner use cases go into the inherited useCases list when the object is built, so they
     * exist before execute() runs.
     */
    init {
        useCases.add(WebMessageObserver())
        useCases.add(LifecycleObserverUseCase())
    }

    override fun execute() {
        Logger.info(TAG, "$TAG onAttach")
        super.execute()
        // Wraps this use case in a JniWebViewCallback and adds it to the controller's web view
        // callback observers after the base class has run.
        controller.webViewCallbacks.observers.add(JniWebViewCallback(this))
    }

    /**
     * Initializes the UnifyWebView JNI.
     * This method should be called before any other JNI-related methods in the UnifyWebView.
     */
    fun setup(initConfig: InitConfig) {
        val registry = HybridRegistry.RegistryHolder.instance
        // A fresh session per setup() call, so calling setup() twice registers a second entry
        // under a new id and replaces the service and callback fields.
        val service = WebViewSession()
        // Registered in the shared session registry under its session id.
        registry.entries[service.sessionId] = service
        this.service = service
        // Must be set before syncResourceDomainsFromNative() below, which reads the domain list
        // through this callback.
        this.callback = service.sink
        // Has to be stored before getInitConfig() is called a few lines down, or that call would
        // hit an uninitialized lateinit property.
        savedInitConfig = initConfig
        // Held at false, so the init message below always sends setEnableVerifySourceURL(true).
        val disableDomainCheck = false
        Logger.debug(TAG, "initConfig isDomainCheckDisabled=$disableDomainCheck")
        // jniCallback is built when the object is constructed, so it is ready by the time native
        // receives it here.
        this.service.bridge.init(jniCallback)
        // Resolves the theme from the view's own context if a view is present; the check below
        // covers the case where that left it at 0.
        controller.webViewHolder.withWebView {
            updateThemeMode(initConfig, this)
        }
        // 0 means no theme set yet: 1 is light, 2 is dark
        if (this.getInitConfig().themeMode == 0) {
            this.getInitConfig().themeMode = if (UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext())) 2 else 1
        }
        this.service.bridge.combine(
            ZmHybridProtos.UnifyWebViewInitPara.newBuilder()
                .setUnifyWebViewAppType(initConfig.appType)
                .setInstName(initConfig.instName)
                .setHomeUrl(initConfig.homeUrl)
                .setEnableVerifySourceURL(!disableDomainCheck)
                .setIsWindowOpenEnabled(initConfig.isWindowOpenEnabled)
                .setIsBlankPageDetectionEnabled(initConfig.isBlankPageDetectionEnabled)
                .setInMeetingState(-1)
                .setIsPopup(initConfig.isPopup)
                .setFeatureName("")
                .setThemeMode(initConfig.themeMode)
                .build()
        )
        // A new monitor per setup(); LifecycleObserverUseCase.onCreate binds it to the lifecycle
        // owner only if setup() ran first.
        lifecycleHandler = WebViewHealthMonitor()
        // Any exception in here is caught and logged, so a failed sync still lets setup() reach
        // isSetUp = true.
        syncResourceDomainsFromNative()

        isSetUp = true
    }

    /**
     * Returns the init config saved by setup().
     * @return the init configuration
     */
    fun getInitConfig(): InitConfig {
        return savedInitConfig
    }

    /**
     * Get the current web view id that is already set up for current instance.
     * @return: current web view id (serviceId for jni) if already set up. Otherwise, empty.
     */
    fun getWebViewId(): String {
        // Without this guard, reading service.sessionId before setup() would throw instead of
        // returning an empty id.
        if (isSetUp.not()) {
            Logger.error(TAG, "instName=${controller.instName}, try getWebViewId() without setup() first!! return empty")
            return ""
        }
        return service.sessionId
    }

    /** True below Android 10, where the page is not supported. */
    fun isWebViewVersionUnsupported(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    /**
     * Show an error page with the given parameters.
     */
    fun showErrorPage(errorPageParam: ErrorPageParam) {
        // Every ErrorListener the controller finds is told first, then the page is also drawn on
        // the web view itself.
        controller.findByClass(ErrorListener::class.java).forEach {
            (it as ErrorListener).showErrorPage(errorPageParam)
        }

        controller.webViewHolder.withWebView {
            showErrorPageOnView(errorPageParam, this)
        }
    }

    /**
     * Hides the view's error page holder if it exists; nothing happens when the holder is null.
     */
    fun hideErrorPage() {
        controller.webViewHolder.withWebView {
            errorPageViewHolder?.hide()
        }
    }

    /**
     * Leaves themeMode unchanged when the view has no context, which lets setup() apply its
     * app-context fallback.
     */
    private fun updateThemeMode(
        config: InitConfig,
        unifyWebView: UnifyWebView,
    ) {
        val context = unifyWebView.context
        if (context != null) {
            config.themeMode =
                if (UnifyWebViewUtil.isDarkThemeMode(
                        context
                    )
                ) 2
                else 1
        }
    }

    private fun showErrorPageOnView(
        errorPageParam: ErrorPageParam,
        unifyWebView: UnifyWebView
    ) {
        // This local shadows the use case's own controller and checks the one bound to the view;
        // an unbound view shows no error page.
        val controller = unifyWebView.controller
        if (controller == null) {
            Logger.warn(WEB_VIEW_TAG, "genErrorPageViewHolder, controller not bind")
            return
        }
        val holder = unifyWebView.errorPageViewHolder
        if (holder == null) {
            Logger.error(WEB_VIEW_TAG, "genErrorPageViewHolder, error page root is null!!")
            return
        }
        holder.show(errorPageParam)
    }

    /**
     * Pulls the resource domain list from native and applies it to the local configurator.
     * If native has none, the current domains are kept.
     */
    fun syncResourceDomainsFromNative() {
        try {
            val resourceDomains = callback?.onGetResourceDomains()
            if (resourceDomains == null) {
                Logger.warn(TAG, "syncResourceDomainsFromNative: no resource domains available from native")
                return
            }

            Logger.info(TAG, "syncResourceDomainsFromNative: syncing ${resourceDomains.domains.size} domains, isAllowDomains=${resourceDomains.isAllowDomains}")

            // Replaces the whole policy object, so domains set earlier by navigateWithDomains or
            // loadLocalPath are dropped here.
            controller.pageInterface.policy =
                WebResourceAllowDomains(resourceDomains.domains, resourceDomains.isAllowDomains)

            if (ZmDebugFlags.isDebug) {
                for ((index, domain) in resourceDomains.domains.withIndex()) {
                    // The cast throws if an entry is not a String; the catch below turns that into
                    // an error log after the policy is already set.
                    Logger.debug(TAG, "  [$index] ${domain as String}")
                }
            }

        } catch (e: Exception) {
            Logger.error(TAG, "syncResourceDomainsFromNative: error - ${e.message}", e)
        }
    }

    /**
     * Registered on the controller's listeners when registerObserver() runs, and receives every
     * web message the page posts.
     */
    private inner class WebMessageObserver : UseCase, WebMessageObserverBase {
        override fun registerObserver() {
            controller.listeners.observers.add(this)
        }

        override fun onReceiveWebMessage(message: String, url: String) {
            Logger.debug(TAG, "onReceiveWebMessage, $message")
            // A null callback counts as false, so the message goes straight to the interceptors.
            val res = callback?.onRecvWebMessage(message, url) ?: false
            Logger.debug(TAG, "onReceiveWebMessage, common handle $res")
            if (!res) {
                // Interceptors are tried in the controller's order; the first that returns true
                // ends the whole method through the non-local return, and the rest are skipped.
                controller.findByClass(WebMessageInterceptor::class.java).forEach {
                    if ((it as WebMessageInterceptor).intercept(message, service.sessionId, url)) {
                        Logger.debug(TAG, "instName=${controller.instName}, onReceiveWebMessage, custom interceptor handle it")
                        return
                    }
                }
            }
        }
    }

    /**
     * Passed to the native bridge in setup(); every member runs on the native side's request and
     * talks to this instance's controller.
     */
    private val jniCallback = object : WebViewBridge {
        override fun navigate(param: ZmHybridProtos.NavigateParam) {
            Logger.debug(TAG, "navigate: ${param.url}, headers=${param.headers.headersMap}")
            controller.webViewHolder.loadUrl(param.url, param.headers.headersMap)
        }

        override fun navigateWithDomains(param: ZmHybridProtos.NavigateParamWithDomains) {
            // The policy is replaced before loading, so the new page's resource requests are
            // checked against the domains that came with it.
            controller.pageInterface.policy = WebResourceAllowDomains(param.domainsList, param.isAllowDomains)
            controller.webViewHolder.loadUrl(param.url, param.headers.headersMap)
        }

        override fun getUrl(): String {
            // Returns an empty string when no view or inner web view exists, rather than null.
            return controller.webViewHolder.webView?.getRealWebView()?.url ?: ""
        }

        override fun getHomeUrl(): String {
            return controller.webViewHolder.webView?.getWebViewInternal()?.homeUrl ?: ""
        }

        override fun reload() {
            controller.webViewHolder.reloadPage()
        }

        override fun executeJavascript(javascript: String) {
            controller.webViewHolder.evaluateJavascript(javascript)
        }

        override fun deleteCookie(siteName: String, cookieName: String, domain: String) {
            // The Bridge sends no path; add and delete both write none, so they agree on the site's default.
            cookieStore.deleteCookie(siteName, cookieName, domain, "")
        }

        override fun addOrUpdateCookie(
            siteName: String,
            cookieName: String,
            value: String,
            domain: String,
            isHttponly: Boolean,
            isSession: Boolean
        ) {
            // The path is empty here, matching deleteCookie above.
            cookieStore.addOrUpdateCookie(siteName, cookieName, value, domain, "", isHttponly, false)
        }

        override fun clearAllCookies() {
            // Uses the current page URL, or an empty string when there is no view.
            cookieStore.clearAllCookies(controller.webViewHolder.webView?.getRealWebView()?.url ?: "")
        }

        override fun setNavigateUrlVerifyResult(url: String, msg: String, isShowDialog: Boolean) {
        }

        override fun setZmdfFolderMap(
            domain: String,
            rootFolder: String,
            constraintFileTypes: String
        ) {
            callback?.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
        }

        override fun loadLocalPath(info: ZmHybridProtos.LocalPathInfo) {
            // As with navigateWithDomains, the allow or deny list is installed before the local
            // content starts loading.
            controller.pageInterface.policy = WebResourceAllowDomains(info.domainsList, info.isAllowDomains)
            controller.webViewHolder.loadLocalPath(info)
        }

        override fun getHttpsHeaders(): ZmHybridProtos.HttpsHeaders {
            val builder = ZmHybridProtos.HttpsHeaders.newBuilder()
            val context = AppContextHolder.getContext()
            // Each value is turned into a String for the proto map; clientTheme is derived from
            // the app context's dark-mode state, not from InitConfig.
            val headers = mutableMapOf<String, String>(
                "deviceOs" to UnifyWebViewUtil.getConfigValue(8, context, null).toString(),
                "architecture" to UnifyWebViewUtil.getConfigValue(9, context, null).toString(),
                "deviceType" to UnifyWebViewUtil.getConfigValue(
                    3, context, null).toString(),
                "clientVersion" to UnifyWebViewUtil.getConfigValue(
                    1, context, null).toString(),
                "buildNumber" to UnifyWebViewUtil.getConfigValue(
                    2, context, null).toString(),
                "osVersion" to UnifyWebViewUtil.getConfigValue(7, context, null).toString(),
                "webviewVersion" to UnifyWebViewUtil.getConfigValue(
                    14, context, null).toString(),
                "clientTheme" to (if (UnifyWebViewUtil.isDarkThemeMode(context)) "dark" else "light").toString(),
                "globalLang" to UnifyWebViewUtil.getConfigValue(4, context, null).toString(),
                "timeZone" to UnifyWebViewUtil.getConfigValue(11, context, null).toString(),
                "timeZoneOffset" to UnifyWebViewUtil.getConfigValue(12, context, null).toString(),
            )
            headers.forEach { (key, value) ->
                builder.putHeaders(key, value)
            }
            return builder.build()
        }

        override fun startCapture(quality: Int, mTotalDuration: Long, actualTotalDuration: Long) {
        }

        override fun stopCapture() {
        }

        override fun setBackgroundColor(color: Int) {
            controller.webViewHolder.setBackgroundColor(color)
        }

        override fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam) {
            // Native is told the error type first, then the proto fields are mapped onto
            // ErrorPageParam, with showCloseButton treated as false when it is absent.
            callback?.onErrorPageShown(param.errorType)
            this@UnifyWebViewJniUseCase.showErrorPage(
                ErrorPageParam(
                    param.title,
                    param.errorInfo,
                    param.errorCode,
                    param.errorCodeMsg,
                    if (param.hasShowCloseButton()) param.showCloseButton else false,
                )
            )
        }

        override fun hideErrorPage() {
            this@UnifyWebViewJniUseCase.hideErrorPage()
        }

        // Returns an empty id when the owner has no context or is not RESUMED, so native can tell
        // no window was opened.
        override fun openUrlInNewWindow(param: ZmHybridProtos.OpenUrlWithNewWindowParam): String {
            val lifecycleOwner = controller.lifecycleObserver.lifecycleOwner
            val context = UnifyWebViewUtil.getContextFromOwner(lifecycleOwner)
            if (context == null) {
                Logger.error(TAG, "openUrlWithNewWindow context of the lifecycleOwner is null")
                return ""
            }
            val currentState = lifecycleOwner?.lifecycle?.currentState
            if (currentState != Lifecycle.State.RESUMED) {
                Logger.error(TAG, "openUrlWithNewWindow called when the host is not active")
                return ""
            }
            val newController = UnifyWebViewController()
            newController.setupInstance(param.moduleType, param.instName)
            val unifyWebView = UnifyWebView(context)
            unifyWebView.bindController(newController)
            // The new view is only told to load when openUrl is set and non-empty; otherwise it is
            // created and bound without a page.
            if (param.hasOpenUrl() && !StringUtils.isEmpty(param.openUrl)) {
                unifyWebView.loadUrl(param.openUrl)
            }
            // The id comes from the new controller's configurator, not from this use case's
            // session.
            return newController.configurator.getWebViewId()
        }

        override fun showUnifyDialog(param: ZmHybridProtos.UnifyWebViewDialogParam): String {
            val lifecycleOwner = controller.lifecycleObserver.lifecycleOwner
            val context = UnifyWebViewUtil.getContextFromOwner(lifecycleOwner)
            if (context == null) {
                Logger.error(TAG, "createWebViewDialog context of the lifecycleOwner is null")
                return ""
            }
            val currentState = lifecycleOwner?.lifecycle?.currentState
            if (currentState != Lifecycle.State.RESUMED) {
                Logger.error(TAG, "createWebViewDialog called when the host is not active")
                return ""
            }
            val dialog = UnifyWebViewUtil.openWebViewDialog(
                context,
                param,
                WebViewDialogParam(param)
            )
            // The !! holds because a null owner gives a null state, which fails the RESUMED check
            // above and returns early.
            return dialog.show(lifecycleOwner!!)
        }

        override fun getPerformanceMetrics(): ZmHybridProtos.PerformanceMetrics {
            val holder = controller.webViewHolder
            val builder = ZmHybridProtos.PerformanceMetrics.newBuilder()
            // Without a view the builder stays empty, so native gets the proto's default timing
            // values.
            if (holder.webView != null) {
                builder.setWebViewCreateStartTime(holder.webView!!.getCreateStartTime())
                builder.setWebViewCreateEndTime(holder.webView!!.getCreateEndTime())
                builder.setLoadingAniEnd(holder.webView!!.getLoadingAniEnd())
            }
            return builder.build()
        }

        override fun queryPermission(
            permissions: Array<String>,
            callback: PermissionCallback
        ): Boolean {
            val owner = controller.lifecycleObserver.lifecycleOwner
            // Only a missing owner triggers the failure callback; both paths return false.
            if (owner == null) {
                callPermissionCallbackWhenFailed(callback, "queryPermission: lifecycleOwner == null")
                return false
            }
            return false
        }

        override fun requestPermissions(
            permissions: Array<String>,
            callback: PermissionCallback
        ): Boolean {
            val owner = controller.lifecycleObserver.lifecycleOwner
            if (owner == null) {
                callPermissionCallbackWhenFailed(callback, "resetPermission: lifecycleOwner == null")
                return false
            }
            return false
        }

        override fun checkPageShowBlank(busId: String?) {
            // Nothing is scheduled unless the configurator has a health monitor, and a null busId
            // is passed on as an empty string.
            controller.configurator.lifecycleHandler?.let {
                it.scheduleHealthCheck(BlankPageCheckRef(it), busId ?: "")
            }
        }

        override fun getKeyboardRect(): ZmHybridProtos.UnifyWebViewKeyboardRect {
            // Stays an empty rectangle unless the withWebView block runs and replaces it.
            var res = ZmHybridProtos.UnifyWebViewKeyboardRect.newBuilder().build()
            controller.webViewHolder.withWebView {
                res = getKeyboardRect()
            }
            return res
        }

        override fun showKeyboard(): Boolean {
            val res = false
            // A null owner gives a null state, which fails the RESUMED check and logs an error;
            // both paths return false.
            val currentState = controller.lifecycleObserver.lifecycleOwner?.lifecycle?.currentState
            if (currentState != Lifecycle.State.RESUMED) {
                Logger.error(TAG, "showKeyboard error, the UI is not in active state: $currentState")
                return res
            }
            return res
        }

        override fun getNavigationType(): Int {
            return controller.webViewHolder.getNavigationState()
        }

        override fun onHeartbeatMonitoringFailed() {
            Logger.info(TAG, "heartbeatMonitoring failed")
            // Every HeartbeatFailedHandler the controller finds is notified, in the order
            // findByClass returns them.
            controller.findByClass(HeartbeatFailedHandler::class.java).forEach {
                (it as HeartbeatFailedHandler).onHeartbeatFailed()
            }
        }

        override fun isWebViewCreated(): Boolean {
            // True only for a view that exists and is attached to a window; a null view compares
            // as false.
            return controller.webViewHolder.webView?.isAttachedToWindow == true
        }

        override fun isVisible(): Boolean {
            // Stays false unless the block runs and finds an inner web view.
            var res = false
            controller.webViewHolder.withWebView {
                getWebViewInternal()?.let { internal ->
                    res = internal.isVisible
                }
            }
            return res
        }

        override fun closeWebView() {
            val webViewId = controller.configurator.getWebViewId()
            // Looks the id up in the view registry, which is a different holder from the session
            // registry used in setup(); a missing entry gives null through the nullable cast.
            val unifyWebView = WebViewRegistryHolder.registry.entries[webViewId] as UnifyWebView?
            if (unifyWebView == null) {
                Logger.error(UTIL_TAG, "closeWebView to a null webview instance")
                return
            }
            val owner = unifyWebView.controller?.lifecycleObserver?.lifecycleOwner
            // A missing owner is only logged; the dialog close below still runs for this id.
            if (owner == null) {
                Logger.error(UTIL_TAG, "closeWebView lifecycleOwner is null")
            }
            UnifyWebViewDialog.close(webViewId)
        }

    }

    /**
     * Tells the caller that the permission call failed, passing code 12 and an empty result map,
     * then logs the reason.
     */
    private fun callPermissionCallbackWhenFailed(callback: PermissionCallback, message: String) {
        callback.onResult(
            12,
            hashMapOf<String, Int>()
        )
        Logger.error(TAG, "callPermissionCallbackWhenFailed: $message")
    }

    /**
     * Registered on the controller's webViewListeners and only uses onCreate, where it binds the
     * health monitor to the lifecycle owner.
     */
    private inner class LifecycleObserverUseCase : UseCase, LifecycleObserverBase {
        override fun registerObserver() {
            controller.webViewListeners.observers.add(this)
        }

        override fun onCreate() {
            // Does nothing while lifecycleHandler is null, which is the case when onCreate fires
            // before setup().
            lifecycleHandler?.bindOwner(controller.lifecycleObserver.lifecycleOwner)
        }

        override fun onStart() {

        }

        override fun onStop() {

        }
    }

    private companion object {
        /**
         * Log tags; WEB_VIEW_TAG and UTIL_TAG are used for messages about the view and its utility
         * paths, TAG for everything else here.
         */
        const val TAG = "UnifyWebViewJNIUseCase"
        const val WEB_VIEW_TAG = "UnifyWebView"
        const val UTIL_TAG = "UnifyWebViewUtil"
    }
}
