/*
 * Bridges a hybrid web layer to a ZmSafeWebView hosted in a fragment: calls arriving through
 * WebViewBridge and events from UniteViewModel's LiveData become page loads, cookie edits,
 * permission checks, error-page display and keyboard requests. No field holds the web view; each
 * call reaches it through listener.baseFragment, so once release clears the listener most methods
 * do nothing or return an empty value. observeLiveData must run while the host fragment is added,
 * and release must follow it to detach the forever-observer and drop the references. All cookie
 * methods share one singleton store and set its profile name just before each operation.
 */
package us.zoom.whiteboard

import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.webkit.WebViewAssetLoader
import com.belrozo.whiteboard.R
import us.zoom.hybrid.protos.ZmHybridProtos.HttpsHeaders
import us.zoom.hybrid.protos.ZmHybridProtos.LocalPathInfo
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParam
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParamWithDomains
import us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam
import us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetrics
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewDialogParam
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewKeyboardRect
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.unify.webview.UnifyWebView
import us.zoom.video_sdk.FileUtils
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.ResourceUtils
import us.zoom.video_sdk.StringUtils
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The three constructor references are mutable and nullable because release sets them to null;
 * every method re-reads them into locals and checks them before use.
 */
class UniteWebViewWrapper(
    var hostFragment: Fragment?,
    var viewModel: UniteViewModel?,
    var listener: Listener?,
) : WebViewBridge {

    /**
     * The hosting logic, as the wrapper sees it: where the resource-domain rule goes, whether pages
     * need Android Q, and the logic itself.
     */
    interface Listener {
        /**
         * Source of the web view, cookie profile name, UI and permission logic; nearly every
         * bridge call goes through this fragment.
         */
        val baseFragment: BaseWebFragment<*>

        /**
         * Receives the allow or block list of resource domains before the matching load starts, so
         * the rule is already set when the first request goes out.
         */
        fun onWebResourceDomainsChanged(urlBlockRule: WebViewBridge.UrlBlockRule)

        /**
         * When true, loadUrl shows a bundled error page instead of the requested URL on devices
         * below Android Q.
         */
        fun isAutoErrorBelowOS9(): Boolean
    }

    /**
     * Does nothing unless the host is added and a view model is present. Most streams are bound to
     * the host's lifecycle and stop on their own, but messageEvent uses observeForever, so release
     * must remove jsObserver or it keeps running scripts after the host is gone.
     */
    fun observeLiveData() {
        val host = hostFragment
        val vm = viewModel
        if (host == null || !host.isAdded || vm == null) {
            return
        }
        vm.navigateParam.observe(host) {
            navigate(it)
        }
        vm.navigateWithDomainsParam.observe(host) {
            navigateWithDomains(it)
        }
        vm.refreshEvent.observe(host) {
            onReloadRequested(it)
        }
        viewModel?.messageEvent?.observeForever(jsObserver)
        vm.errorPageState.observe(host) {
            showErrorPage(it)
        }
        vm.hideErrorPageEvent.observe(host) {
            hideErrorPage(it)
        }
    }

    override fun navigate(request: NavigateParam) {
        Logger.d(TAG, "navigate", arrayOfNulls<Any>(0))
        // Request headers are passed on as a map; an empty map makes loadUrl use the overload
        // without headers.
        loadUrl(request.url, request.headers.headersMap)
    }

    override fun navigateWithDomains(request: NavigateParamWithDomains) {
        Logger.d(TAG, "navigateWithDomains", arrayOfNulls<Any>(0))
        // The domain rule is sent to the listener before the load so it already applies to the new
        // page's resources.
        val domainRule = WebViewBridge.UrlBlockRule(request.domainsList, request.isAllowDomains)
        listener?.onWebResourceDomainsChanged(domainRule)
        loadUrl(request.url, request.headers.headersMap)
    }

    override fun getUrl(): String {
        val view = getWebView()
        // A null web view gives "", and safeString guards against a null url reported by the view.
        return if (view != null) StringUtils.safeString(view.url) else ""
    }

    override fun getHomeUrl(): String {
        val safeWebView = getWebView()
        if (safeWebView == null) {
            Logger.w(TAG, "getHomeUrl, safeWebView is null!!!", arrayOfNulls<Any>(0))
        }
        return safeWebView?.homeUrl ?: ""
    }

    override fun reload() {
        getWebView()?.reload()
    }

    /**
     * Prefers the fragment's own web view and otherwise uses the js client's view. If the listener
     * or its js client is missing, the script is dropped without logging.
     */
    override fun executeJavascript(javascript: String) {
        var view = getWebView()
        val pending = AtomicInteger(0)
        pending.set(1)
        val jsClient = listener?.baseFragment?.jsClient
        if (jsClient != null) {
            // Fall back to the js client's own web view when none is attached
            if (view == null) {
                view = jsClient.webView
            }
            if (view == null) {
                Logger.e("ZmJsClient", "ZmSafeWebView is null", arrayOfNulls<Any>(0))
            } else {
                var script: String? = javascript
                // The counter is set to one just above, so getAndDecrement returns one here, the
                // check fails and the script is kept.
                if (pending.getAndDecrement() <= 0) {
                    script = null
                }
                if (script == null) {
                    Logger.e("ZmJsClient", "webJs is null", arrayOfNulls<Any>(0))
                } else {
                    view.callJs(script)
                }
            }
        }
    }

    override fun setNavigateUrlVerifyResult(url: String, msg: String, isShowDialog: Boolean) {

    }

    /**
     * Without a listener the cookie is removed from the "Default" profile; otherwise from the
     * profile named by the fragment's uniteName. The profile name must be set before removeCookie
     * because the store is a shared singleton.
     */
    override fun deleteCookie(siteName: String, cookieName: String, domain: String) {
        val hook = listener
        if (hook == null) {
            val store = WebViewCookieStore.InstanceHolder.INSTANCE
            store.profileName = "Default"
            store.removeCookie(siteName, cookieName, domain, null)
            return
        }
        val uniteName = hook.baseFragment.uniteName
        val store = WebViewCookieStore.InstanceHolder.INSTANCE
        store.profileName = uniteName
        store.removeCookie(siteName, cookieName, domain, null)
    }

    /**
     * With a listener the store builds and writes the cookie itself under the fragment's profile.
     * Without one the cookie string is built here and written through the "Default" profile's
     * cookie manager.
     */
    override fun addOrUpdateCookie(
        siteName: String, cookieName: String, value: String,
        domain: String, isHttponly: Boolean, isSession: Boolean
    ) {
        val hook = listener
        if (hook == null) {
            val store = WebViewCookieStore.InstanceHolder.INSTANCE
            store.profileName = "Default"
            // Build the cookie string and write it into the default profile's cookie store
            synchronized(store) {
                val cookie = UrlSegmentBuilder(cookieName, value)
                if (!StringUtils.isEmpty(domain)) {
                    // The Domain attribute is added only when a domain is given; an empty domain
                    // leaves the cookie host-only.
                    cookie.infix = ";Domain=$domain"
                }
                if (isHttponly) {
                    cookie.label = ";HttpOnly"
                }
                val cookieString = cookie.build()
                // If the profile has no cookie manager nothing is written, but the flush still
                // runs.
                val manager = WebViewCookieStore.profileCookieManager(store.profileName)
                if (manager != null) {
                    manager.setAcceptCookie(true)
                    manager.setCookie(siteName, cookieString)
                }
                // Flushing writes the new cookie to persistent storage so it is not lost if the
                // process ends.
                store.flushCookies()
            }
            return
        }
        val uniteName = hook.baseFragment.uniteName
        val store = WebViewCookieStore.InstanceHolder.INSTANCE
        store.profileName = uniteName
        store.setCookie(siteName, cookieName, value, domain, null, isHttponly, false)
    }

    override fun clearAllCookies() {
        val hook = listener
        if (hook == null) {
            val store = WebViewCookieStore.InstanceHolder.INSTANCE
            store.profileName = "Default"
            // getUrl supplies the current page URL, which is "" when there is no web view.
            store.expireAllCookies(getUrl())
            return
        }
        val uniteName = hook.baseFragment.uniteName
        val store = WebViewCookieStore.InstanceHolder.INSTANCE
        store.profileName = uniteName
        store.expireAllCookies(getUrl())
    }

    override fun setZmdfFolderMap(domain: String, rootFolder: String, constraintFileTypes: String) {
        listener?.baseFragment?.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
    }

    /**
     * Turns a local folder or zip into an https-style URL that a WebViewAssetLoader serves from
     * internal storage, then asks the fragment to navigate to it. Returns quietly when the host or
     * its activity is gone and logs an error when the path cannot be prepared.
     */
    override fun loadLocalPath(request: LocalPathInfo) {
        val host = hostFragment
        val ctx = host?.activity
        if (host == null || ctx == null) {
            return
        }

        var localPath = request.filePath
        val localZip = request.indexFile
        val localReplace = request.replaceOld
        val isZipFile = request.isZip
        val localDomain = request.localDomain
        val redirectPath = request.homePath
        // Empty fields are the failure marker: if any step in prepare bails out, this spec stays
        // empty and target below becomes null.
        var fileSpec = FileSpec("", "", "")

        // The path must exist and be a file for zips or a folder otherwise; zips are extracted first
        run prepare@{
            val file = File(localPath)
            // A zip request needs an existing file and a folder request needs an existing
            // directory; a mismatch such as isZip with a folder ends preparation.
            if (!file.exists() || isZipFile != file.isFile) {
                return@prepare
            }
            val fileName = file.name
            if (StringUtils.isEmpty(fileName)) {
                return@prepare
            }
            if (isZipFile) {
                val storagePath = FileUtils.getInternalDataPath(ctx, false, true)
                if (!fileName.endsWith(".zip") || StringUtils.isEmpty(storagePath)) {
                    return@prepare
                }
                // For "offline.zip" the folder name is "offline", giving
                // "<storage>/zoom_unite_offline_apps/offline".
                val localFileTmp = fileName.substring(0, fileName.lastIndexOf(".zip"))
                val unzipPath = "${storagePath}${File.separator}zoom_unite_offline_apps${File.separator}$localFileTmp"
                // An earlier extraction is reused unless replaceOld is set; when it is, the old
                // folder is deleted and the zip is extracted again.
                if (localReplace || !File(unzipPath).exists()) {
                    FileUtils.deletePath(unzipPath)
                    FileUtils.unzip(localPath, unzipPath)
                }
                localPath = unzipPath
            }

            val localDomainPure: String
            val localHome: String
            if (!StringUtils.isEmpty(localDomain) && !StringUtils.isEmpty(redirectPath)) {
                localDomainPure =
                    if (StringUtils.isEmpty(localDomain) || !localDomain.startsWith("https://")) localDomain
                    else localDomain.replaceFirst("https://", "")
                localHome = if (redirectPath.startsWith(File.separator)) {
                    "$localDomain$redirectPath"
                } else {
                    "$localDomain${File.separator}$redirectPath"
                }
            } else {
                localDomainPure =
                    if (StringUtils.isEmpty(localDomain)) fileName.lowercase(Locale.getDefault())
                    else if (StringUtils.isEmpty(localDomain) || !localDomain.startsWith("https://"))
                        localDomain
                    else localDomain.replaceFirst("https://", "")
                localHome = "https://$localDomainPure$localPath${File.separator}$localZip"
            }
            // The entry URL joins the host and the absolute path to the index file, the same form
            // as the default home URL.
            val localEntryFile = "$localPath${File.separator}$localZip"
            val localEntryFileFull = "https://$localDomainPure$localEntryFile"

            fileSpec = FileSpec(localDomainPure, localPath, localEntryFileFull).also {
                it.details.tag = localHome
                it.details.source = localDomain
                it.details.label = redirectPath
            }
        }

        val specHolder = FileSpecHolder(fileSpec)
        val key = request.filePath
        // Every spec field, the home URL included, must be non-empty; otherwise the load fails and
        // is only logged.
        val target: LocalLoadTarget? = if (StringUtils.isEmpty(fileSpec.scope) || StringUtils.isEmpty(fileSpec.directory) || StringUtils.isEmpty(fileSpec.fileName) || StringUtils.isEmpty(fileSpec.details.tag)) {
            null
        } else {
            // The loader only answers requests for the computed host and serves files under the
            // local folder. The folder prefix ends with a separator because WebViewAssetLoader
            // needs handler paths that start and end with "/".
            OfflineAssetRegistry().let { reg ->
                val host = fileSpec.scope
                val local = "${fileSpec.directory}${File.separator}"
                // Entries are keyed by the original request path, so any existing entry for the
                // same path is removed before the new loader is stored.
                reg.entries.remove(key)

                val loader = WebViewAssetLoader.Builder()
                    .apply {
                        if (!StringUtils.isEmpty(host)) setDomain(host)
                        if (!StringUtils.isEmpty(local))
                            addPathHandler(local, WebViewAssetLoader.InternalStoragePathHandler(ctx, File(local)))
                    }.build()
                reg.entries[key] = OfflineAssetRegistry.Entry(loader, specHolder)
                // Navigation starts at the home URL when one is set and falls back to the entry
                // URL.
                LocalLoadTarget(fileSpec.details.tag ?: fileSpec.fileName, reg)
            }
        }

        if (target != null) {
            // The domain rule is applied first, then the fragment navigates, then it keeps the
            // request info for later use.
            val newWindow = WebViewBridge.UrlBlockRule(request.domainsList, request.isAllowDomains)
            listener?.onWebResourceDomainsChanged(newWindow)

            val loader = BaseWebFragment.NavigateRequest(target, request.filePath)
            listener?.baseFragment?.executeBusinessForOfflineLocalNavigate(loader)
            listener?.baseFragment?.setLocalPathInfo(request)
        } else {
            Logger.e(TAG, "offline load local path failed", arrayOfNulls<Any>(0))
        }
    }

    override fun getHttpsHeaders(): HttpsHeaders {
        return HttpsHeaders.newBuilder().build()
    }

    override fun startCapture(quality: Int, mTotalDuration: Long, actualTotalDuration: Long) {
        listener?.baseFragment?.createCapture()
    }

    override fun stopCapture() {
        listener?.baseFragment?.createCapture()
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        getWebView()?.setBackgroundColor(color)
    }

    /**
     * Only opens a window while the host is resumed, so no web view is built for a fragment that
     * is paused or going away. Returns the new view's id, or "" when the host, its context or the
     * listener is missing.
     */
    override fun openUrlInNewWindow(request: OpenUrlWithNewWindowParam): String {
        val host = hostFragment
        val ctx = host?.context
        val loader = listener
        if (host == null || ctx == null || loader == null) {
            return ""
        }
        if (host.lifecycle.currentState != Lifecycle.State.RESUMED) {
            Logger.e(TAG, "openUrlWithNewWindow called when the host is not active", arrayOfNulls<Any>(0))
            return ""
        }
        val parent = UnifyWebViewController()
        parent.setup(InitConfig(request.moduleType, request.instName, "", false))
        val wrap = UnifyWebView(ctx).apply { bindController(parent) }
        // The view is still created and its id returned when no URL is given; it just loads
        // nothing.
        if (request.hasOpenUrl() && !StringUtils.isEmpty(request.openUrl)) {
            wrap.loadUrl(request.openUrl)
        }
        return parent.configurator.getWebViewId()
    }

    override fun showUnifyDialog(param: UnifyWebViewDialogParam): String {
        val url = param.openUrl
        Logger.d(TAG, "createWebViewDialog param=$param", arrayOfNulls<Any>(0))
        val host = hostFragment
        val ctx = host?.context
        val loader = listener
        if (host == null || ctx == null || loader == null) {
            return ""
        }
        if (host.lifecycle.currentState != Lifecycle.State.RESUMED) {
            Logger.e(TAG, "createWebViewDialog called when the host is not active", arrayOfNulls<Any>(0))
            return ""
        }
        val parent = UnifyWebViewController()
        // Unlike openUrlInNewWindow, the URL goes into the setup config and the load is posted to
        // the view's message queue instead of running at once.
        parent.setup(InitConfig(param.moduleType, "", url, true))
        val wrap = UnifyWebView(ctx).apply { bindController(parent) }
        if (!StringUtils.isEmpty(url)) {
            wrap.post {
                // Headers are used only when at least one is present; otherwise the plain load
                // runs.
                if (param.requestHeaders != null && param.requestHeaders.headersCount > 0) {
                    wrap.loadUrl(url, param.requestHeaders.headersMap)
                } else {
                    wrap.loadUrl(url)
                }
            }
        }
        return parent.configurator.getWebViewId()
    }

    override fun getPerformanceMetrics(): PerformanceMetrics {
        // A default empty metrics message is returned when there is no web view.
        return getWebView()?.performanceMetrics ?: PerformanceMetrics.newBuilder().build()
    }

    /**
     * Returns true only when at least one permission is still ungranted; those are then passed to
     * the callback with code 0. A missing host, listener or permission logic, or all permissions
     * granted, gives false without calling the callback.
     */
    override fun queryPermission(permissions: Array<String>, callback: PermissionCallback): Boolean {
        val host = hostFragment
        val hook = listener
        if (host == null || hook == null) {
            return false
        }
        val permLogic = hook.baseFragment.getUnifyHybridPermission() ?: return false
        Logger.i("UnifyHybridPermHelper", "checkPermissions", arrayOfNulls<Any>(0))
        val ungranted = HybridPermissionHelper.checkPermissions(host, permissions, permLogic)
        if (ungranted.isEmpty()) {
            return false
        }
        callback.onResult(0, ungranted)
        return true
    }

    override fun requestPermissions(permissions: Array<String>, callback: PermissionCallback): Boolean {
        val host = hostFragment
        val hook = listener
        if (host == null || hook == null) {
            return false
        }
        val permLogic = hook.baseFragment.getUnifyHybridPermission() ?: return false
        // The helper decides both the result and whether the callback fires; missing inputs give
        // false.
        return HybridPermissionHelper.resetPermissions(callback, host, permissions, permLogic)
    }

    override fun checkPageShowBlank(busId: String) {
        val hook = listener ?: return
        val monitor = hook.baseFragment.safeWebViewWrapper.interceptRegistry
        // The blank-page check is handed to the fragment's intercept registry to run later under
        // the given business id.
        monitor.scheduleHealthCheck(BlankPageCheckRef(monitor), busId)
    }

    override fun getKeyboardRect(): UnifyWebViewKeyboardRect {
        val hook = listener
        if (hook != null) {
            // The state helper is run only for its effects; the returned rect is empty in both
            // branches.
            hook.baseFragment.safeWebViewWrapper.webViewStateHelper?.run()
            return UnifyWebViewKeyboardRect.newBuilder().build()
        }
        return UnifyWebViewKeyboardRect.newBuilder().build()
    }

    /**
     * Needs a visible host and a web view. The view takes focus first because the input method
     * attaches to the focused view; "input_method" is the input method service, and flag 1 is
     * SHOW_IMPLICIT.
     */
    override fun showKeyboard(): Boolean {
        val host = hostFragment
        if (host == null || !host.isVisible) {
            Logger.e(TAG, "showKeyboard error, the UI is not in active state", arrayOfNulls<Any>(0))
            return false
        }
        val view = getWebView() ?: return false
        view.requestFocus()
        return (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
    }

    override fun getNavigationType(): Int {
        // Zero is returned when no web view exists.
        return getWebView()?.navigationType ?: 0
    }

    override fun onHeartbeatMonitoringFailed() {
        listener?.let {
            Logger.i(TAG, "heartbeatMonitoring failed", arrayOfNulls<Any>(0))
            it.baseFragment.heartbeatMonitoringFailedHandler?.onHeartbeatFailed()
        }
    }

    override fun isWebViewCreated(): Boolean {
        return getWebView() != null
    }

    override fun closeWebView() {
        listener?.let {
            // Without a listener the call is only logged and nothing is dismissed.
            it.baseFragment.mUi.dismiss()
        } ?: Logger.e(TAG, "closeWebview listener is null", arrayOfNulls<Any>(0))
    }

    /**
     * The observer is removed before viewModel is cleared, because afterwards the messageEvent
     * stream can no longer be reached. The listener is cleared last, since the cookie profile name
     * comes from its fragment.
     */
    fun release(isSameDomain: Boolean) {
        viewModel?.messageEvent?.removeObserver(jsObserver)
        hostFragment = null
        viewModel = null
        val scheme = listener
        // Cookies are cleared only when isSameDomain is true, from the fragment's profile or from
        // "Default" when there is no listener.
        if (isSameDomain) {
            val scheme2 = scheme
            if (scheme2 == null) {
                val store = WebViewCookieStore.InstanceHolder.INSTANCE
                store.profileName = "Default"
                store.clearAllCookies()
            } else {
                val uniteName = scheme2.baseFragment.uniteName
                val store = WebViewCookieStore.InstanceHolder.INSTANCE
                store.profileName = uniteName
                store.clearAllCookies()
            }
        }
        listener = null
    }

    override fun isVisible(): Boolean {
        return getWebView()?.isPageLoading ?: false
    }

    /**
     * Logs a warning and returns null after release or before a listener is set; callers treat
     * null as "no web view".
     */
    fun getWebView(): ZmSafeWebView? {
        if (listener == null) {
            Logger.w(TAG, "getWebView, listener is null!!!", arrayOfNulls<Any>(0))
        }
        return listener?.baseFragment?.safeWebView
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        listener?.let {
            // Once a SafeWebViewWrapperV2 has loaded a page, later navigations are ignored.
            var mgr = it.baseFragment.manager.host.safeWebViewWrapper
            if (mgr is SafeWebViewWrapperV2 && mgr.hasLoadedPage) {
                return
            }
        }
        val webView = getWebView()
        if (webView == null) {
            return
        }
        // Web settings are applied before every load so they are in place when the request starts.
        listener?.let { it.baseFragment.initWebSettingsPreNavigate(webView) }
        // Below Android Q an error page is shown instead when the host requires Q
        if (listener!!.isAutoErrorBelowOS9() && !ZmOsUtils.isAtLeastQ()) {
            var msg = ResourceUtils.getString(R.string.zm_os9_below_error_message_1056759)
            try {
                // If encoding fails, the raw message goes into the query string.
                msg = URLEncoder.encode(msg, "UTF-8")
            } catch (ignore: Exception) { }
            webView.loadUrl("file:///android_asset/misc/os9-below-error.html?message=$msg")
            return
        }
        // An empty header map uses the plain overload, and any headers use the overload that takes
        // them.
        if (headers.isEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, headers)
        }
    }

    /**
     * Each script posted on messageEvent is run in the web view. This property has to be the same
     * instance in observeLiveData and release so removeObserver matches it.
     */
    val jsObserver = Observer<String> { javascript ->
        executeJavascript(javascript)
    }

    /**
     * Needs both a listener and a unite listener, or nothing is shown. The page's refresh button
     * runs the caller's callback, or refreshErrorPage when none is given.
     */
    fun showErrorPage(errorPage: UniteViewModel.ErrorPageState) {
        val loader = listener ?: return
        val mgr = loader.baseFragment.safeWebViewWrapper.getUniteListener() ?: return
        val param = errorPage.param
        val renewPage = errorPage.callback
        Logger.i(TAG, "showErrorPage, custom reload: ${renewPage != null}", arrayOfNulls<Any>(0))
        val refresh = renewPage ?: Runnable { refreshErrorPage() }
        mgr.onErrorPageShown(param.errorType)
        // When no message text came with the error, the unite listener maps the error code to one
        // before the page is shown.
        val params = if (!param.hasErrorCodeMsg()) {
            val msg = mgr.onGetErrorCodeMessage(param.errorCode)
            param.toBuilder().setErrorCodeMsg(msg).build()
        } else {
            param
        }
        loader.baseFragment.uniteUI.showErrorPage(params, refresh)
    }

    /**
     * Reloads the existing web view. When there is none, the fragment runs its navigate flow again
     * so that a new view is created and inserted.
     */
    fun refreshErrorPage() {
        getWebView()?.let {
            Logger.i(TAG, "errorPage click refresh, webview reload", arrayOfNulls<Any>(0))
            it.reload()
        } ?: Logger.w(TAG, "errorPage click refresh, webview is null, recreate and insert", arrayOfNulls<Any>(0)).also {
            val loader = listener
            val base = loader!!.baseFragment
            base.executeBusinessForNavigate()
        }
    }

    /**
     * The holder value is ignored; the event only triggers hiding the page.
     */
    fun hideErrorPage(holder: Any?) {
        val loader = listener ?: return
        loader.baseFragment.uniteUI.hideErrorPage()
    }

    /**
     * The event value is ignored; any refresh event reloads the current page when a web view
     * exists.
     */
    fun onReloadRequested(holder: Any?) {
        getWebView()?.reload()
    }

    companion object {
        private const val TAG = "UniteViewModelWrapper"
    }
}
