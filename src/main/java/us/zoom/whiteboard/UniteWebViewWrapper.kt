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
import us.zoom.whiteboard.FileChooserHandler
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.ResourceUtils
import us.zoom.video_sdk.StringUtils
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class UniteWebViewWrapper(
    var hostFragment: Fragment?,
    var viewModel: UniteViewModel?,
    var hookLogic: HookLogic?,
) : WebViewBridge {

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
        loadUrl(request.url, request.headers.headersMap)
    }

    override fun navigateWithDomains(request: NavigateParamWithDomains) {
        Logger.d(TAG, "navigateWithDomains", arrayOfNulls<Any>(0))
        val domainRule = WebViewBridge.DomainRule(request.domainsList, request.isAllowDomains)
        hookLogic?.setDomainRule(domainRule)
        loadUrl(request.url, request.headers.headersMap)
    }

    override fun getUrl(): String {
        val view = getWebView()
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

    override fun loadUrl(url: String) {
        var view = getWebView()
        val pending = AtomicInteger(0)
        pending.set(1)
        val jsClient = hookLogic?.baseFragment?.getJsClient()
        if (jsClient != null) {
            // Fall back to the js client's own web view when none is attached
            if (view == null) {
                view = jsClient.webView
            }
            if (view == null) {
                Logger.e("ZmJsClient", "ZmSafeWebView is null", arrayOfNulls<Any>(0))
            } else {
                var script: String? = url
                if (pending.getAndDecrement() <= 0) {
                    script = null
                }
                if (script == null) {
                    Logger.e("ZmJsClient", "webJs is null", arrayOfNulls<Any>(0))
                } else {
                    view.executeJs(script)
                }
            }
        }
    }

    override fun setCookie(key: String, value: String, isSession: Boolean) {

    }

    override fun setTitleInfo(title: String, iconPath: String, iOSUrl: String) {
        val url = getUrl()
        val hook = hookLogic
        if (hook == null) {
            val store = WebViewCookieStore.Holder.instance
            store.profile = "Default"
            store.setTitleInfo(url, title, iconPath, iOSUrl)
            return
        }
        val uniteName = hook.baseFragment.getUniteName()
        val store = WebViewCookieStore.Holder.instance
        store.profile = uniteName
        store.setTitleInfo(url, title, iconPath, iOSUrl)
    }

    override fun setUploadConfig(
        key: String, strValue: String, domain: String,
        path: String, bSession: Boolean, bSames: Boolean
    ) {
        val url = getUrl()
        val hook = hookLogic
        if (hook == null) {
            val store = WebViewCookieStore.Holder.instance
            store.profile = "Default"
            // Build the cookie string and write it into the default profile's cookie store
            synchronized(store) {
                val cookie = CookieBuilder(key, strValue)
                if (!StringUtils.isNilOrEmpty(path)) {
                    cookie.path = ";Path=$path"
                }
                if (!StringUtils.isNilOrEmpty(domain)) {
                    cookie.domain = ";Domain=$domain"
                }
                if (bSession) {
                    cookie.httpOnly = ";HttpOnly"
                }
                if (bSames) {
                    cookie.sameSite = ";SameSite=Strict"
                }
                val cookieString = cookie.build()
                val manager = WebViewCookieStore.getCookieManager(store.profile)
                if (manager != null) {
                    manager.setAcceptCookie(true)
                    manager.setCookie(url, cookieString)
                }
                store.flush()
            }
            return
        }
        val uniteName = hook.baseFragment.getUniteName()
        val store = WebViewCookieStore.Holder.instance
        store.profile = uniteName
        store.setCookie(url, key, strValue, domain, path, bSession, bSames)
    }

    override fun clearCache() {
        val hook = hookLogic
        if (hook == null) {
            val store = WebViewCookieStore.Holder.instance
            store.profile = "Default"
            store.removeAllCookiesForURL(getUrl())
            return
        }
        val uniteName = hook.baseFragment.getUniteName()
        val store = WebViewCookieStore.Holder.instance
        store.profile = uniteName
        store.removeAllCookiesForURL(getUrl())
    }

    override fun setZmdfFolderMap(localPath: String, urlKey: String, urlValue: String) {

    }

    override fun setLocalPath(request: LocalPathInfo) {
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
        var fileSpec = FileSpec("", "", "")

        // The path must exist and be a file for zips or a folder otherwise; zips are extracted first
        run prepare@{
            val file = File(localPath)
            if (!file.exists() || isZipFile != file.isFile) {
                return@prepare
            }
            val fileName = file.name
            if (StringUtils.isNilOrEmpty(fileName)) {
                return@prepare
            }
            if (isZipFile) {
                val storagePath = FileChooserHandler.getDataPath(ctx, false, true)
                if (!fileName.endsWith(".zip") || StringUtils.isNilOrEmpty(storagePath)) {
                    return@prepare
                }
                val localFileTmp = fileName.substring(0, fileName.lastIndexOf(".zip"))
                val unzipPath = "${storagePath}${File.separator}zoom_unite_offline_apps${File.separator}$localFileTmp"
                if (localReplace || !File(unzipPath).exists()) {
                    FileChooserHandler.deleteDirectory(unzipPath)
                    FileChooserHandler.unzip(localPath, unzipPath)
                }
                localPath = unzipPath
            }

            val localDomainPure: String
            val localHome: String
            if (!StringUtils.isNilOrEmpty(localDomain) && !StringUtils.isNilOrEmpty(redirectPath)) {
                localDomainPure =
                    if (StringUtils.isNilOrEmpty(localDomain) || !localDomain.startsWith("https://")) localDomain
                    else localDomain.replaceFirst("https://", "")
                localHome = if (redirectPath.startsWith(File.separator)) {
                    "$localDomain$redirectPath"
                } else {
                    "$localDomain${File.separator}$redirectPath"
                }
            } else {
                localDomainPure =
                    if (StringUtils.isNilOrEmpty(localDomain)) fileName.lowercase(Locale.getDefault())
                    else if (StringUtils.isNilOrEmpty(localDomain) || !localDomain.startsWith("https://"))
                        localDomain
                    else localDomain.replaceFirst("https://", "")
                localHome = "https://$localDomainPure$localPath${File.separator}$localZip"
            }
            val localEntryFile = "$localPath${File.separator}$localZip"
            val localEntryFileFull = "https://$localDomainPure$localEntryFile"

            fileSpec = FileSpec(localDomainPure, localPath, localEntryFileFull).also {
                it.homeInfo.homeUrl = localHome
                it.homeInfo.localDomain = localDomain
                it.homeInfo.homePath = redirectPath
            }
        }

        val specHolder = FileSpecHolder(fileSpec)
        val key = request.filePath
        val target: LocalLoadTarget? = if (StringUtils.isNilOrEmpty(fileSpec.unityHost) || StringUtils.isNilOrEmpty(fileSpec.insidePath) || StringUtils.isNilOrEmpty(fileSpec.entryUrl) || StringUtils.isNilOrEmpty(fileSpec.homeInfo.homeUrl)) {
            null
        } else {
            OfflineAssetRegistry().let { reg ->
                val host = fileSpec.unityHost
                val local = "${fileSpec.insidePath}${File.separator}"
                reg.entries.remove(key)

                val loader = WebViewAssetLoader.Builder()
                    .apply {
                        if (!StringUtils.isNilOrEmpty(host)) setDomain(host)
                        if (!StringUtils.isNilOrEmpty(local))
                            addPathHandler(local, WebViewAssetLoader.InternalStoragePathHandler(ctx, File(local)))
                    }.build()
                reg.entries[key] = OfflineAssetRegistry.Entry(loader, specHolder)
                LocalLoadTarget(fileSpec.homeInfo.homeUrl ?: fileSpec.entryUrl, reg)
            }
        }

        if (target != null) {
            val newWindow = WebViewBridge.DomainRule(request.domainsList, request.isAllowDomains)
            hookLogic?.setDomainRule(newWindow)

            val loader = BaseWebFragment.LocalLoad(target, request.filePath)
            hookLogic?.baseFragment?.executeBusinessForOfflineLocalNavigate(loader)
            hookLogic?.baseFragment?.setLocalPathInfo(request)
        } else {
            Logger.e(TAG, "offline load local path failed", arrayOfNulls<Any>(0))
        }
    }

    override fun getHttpsHeaders(): HttpsHeaders {
        return HttpsHeaders.newBuilder().build()
    }

    override fun reportProgress(percent: Int, loadedBytes: Long, totalBytes: Long) {
        hookLogic?.baseFragment?.createCapture()
    }

    override fun stopLoading() {
        hookLogic?.baseFragment?.createCapture()
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        getWebView()?.setBackgroundColor(color)
    }

    override fun openUrlInNewWindow(request: OpenUrlWithNewWindowParam): String {
        val host = hostFragment
        val ctx = host?.context
        val loader = hookLogic
        if (host == null || ctx == null || loader == null) {
            return ""
        }
        if (host.lifecycle.currentState != Lifecycle.State.RESUMED) {
            Logger.e(TAG, "openUrlWithNewWindow called when the host is not active", arrayOfNulls<Any>(0))
            return ""
        }
        val parent = UnifyWebViewController()
        parent.setup(InitConfig(request.moduleType, request.instName, "", false))
        val wrap = UnifyWebView(ctx).apply { attachWebView(parent) }
        if (request.hasOpenUrl() && !StringUtils.isNilOrEmpty(request.openUrl)) {
            wrap.loadUrl(request.openUrl)
        }
        return parent.session.getId()
    }

    override fun showUnifyDialog(param: UnifyWebViewDialogParam): String {
        val url = param.openUrl
        Logger.d(TAG, "createWebViewDialog param=$param", arrayOfNulls<Any>(0))
        val host = hostFragment
        val ctx = host?.context
        val loader = hookLogic
        if (host == null || ctx == null || loader == null) {
            return ""
        }
        if (host.lifecycle.currentState != Lifecycle.State.RESUMED) {
            Logger.e(TAG, "createWebViewDialog called when the host is not active", arrayOfNulls<Any>(0))
            return ""
        }
        val parent = UnifyWebViewController()
        parent.setup(InitConfig(param.moduleType, "", url, true))
        val wrap = UnifyWebView(ctx).apply { attachWebView(parent) }
        if (!StringUtils.isNilOrEmpty(url)) {
            wrap.post {
                if (param.requestHeaders != null && param.requestHeaders.headersCount > 0) {
                    wrap.loadUrl(url, param.requestHeaders.headersMap)
                } else {
                    wrap.loadUrl(url)
                }
            }
        }
        return parent.session.getId()
    }

    override fun getPerformanceMetrics(): PerformanceMetrics {
        return getWebView()?.performanceMetrics ?: PerformanceMetrics.newBuilder().build()
    }

    override fun checkPermissions(permissions: Array<String>, callback: PermissionCallback): Boolean {
        val host = hostFragment
        val hook = hookLogic
        if (host == null || hook == null) {
            return false
        }
        val permLogic = hook.baseFragment.getUnifyHybridPermission() ?: return false
        Logger.i("UnifyHybridPermHelper", "checkPermissions", arrayOfNulls<Any>(0))
        val ungranted = UnifyHybridPermHelper.getUngrantedPermissions(host, permissions, permLogic)
        if (ungranted.isEmpty()) {
            return false
        }
        callback.onResult(0, ungranted)
        return true
    }

    override fun requestPermissions(permissions: Array<String>, callback: PermissionCallback): Boolean {
        val host = hostFragment
        val hook = hookLogic
        if (host == null || hook == null) {
            return false
        }
        val permLogic = hook.baseFragment.getUnifyHybridPermission() ?: return false
        return UnifyHybridPermHelper.requestPermissions(callback, host, permissions, permLogic)
    }

    override fun onPageMessage(owner: String) {
        val hook = hookLogic ?: return
        val handler = hook.baseFragment.safeWebViewWrapper.pageMessageHandler
        handler.dispatch(PageMessageTask(handler), owner)
    }

    override fun getKeyboardRect(): UnifyWebViewKeyboardRect {
        val hook = hookLogic
        if (hook != null) {
            hook.baseFragment.safeWebViewWrapper.keyboardHelper?.refresh()
            return UnifyWebViewKeyboardRect.newBuilder().build()
        }
        return UnifyWebViewKeyboardRect.newBuilder().build()
    }

    override fun isKeyboardShown(): Boolean {
        val host = hostFragment
        if (host == null || !host.isVisible) {
            Logger.e(TAG, "showKeyboard error, the UI is not in active state", arrayOfNulls<Any>(0))
            return false
        }
        val view = getWebView() ?: return false
        view.requestFocus()
        return (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
    }

    override fun getDisplayMode(): Int {
        return getWebView()?.navigationType ?: 0
    }

    override fun resetState() {
        hookLogic?.let {
            Logger.i(TAG, "heartbeatMonitoring failed", arrayOfNulls<Any>(0))
            val loader = it.baseFragment
        }
    }

    override fun canGoBack(): Boolean {
        return getWebView() != null
    }

    override fun onPause() {
        hookLogic?.let {
            it.baseFragment.mUi.dismiss()
        } ?: Logger.e(TAG, "closeWebview hookLogic is null", arrayOfNulls<Any>(0))
    }

    fun release(isSameDomain: Boolean) {
        viewModel?.messageEvent?.removeObserver(jsObserver)
        hostFragment = null
        viewModel = null
        val scheme = hookLogic
        if (isSameDomain) {
            val scheme2 = scheme
            if (scheme2 == null) {
                val store = WebViewCookieStore.Holder.instance
                store.profile = "Default"
                store.clearCookies()
            } else {
                val uniteName = scheme2.baseFragment.getUniteName()
                val store = WebViewCookieStore.Holder.instance
                store.profile = uniteName
                store.clearCookies()
            }
        }
        hookLogic = null
    }

    override fun isLoading(): Boolean {
        return getWebView()?.isPageLoading ?: false
    }

    fun getWebView(): ZmSafeWebView? {
        if (hookLogic == null) {
            Logger.w(TAG, "getWebView, hookLogic is null!!!", arrayOfNulls<Any>(0))
        }
        return hookLogic?.baseFragment?.getSafeWebView()
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        hookLogic?.let {
            var mgr = it.baseFragment.manager.uniteHost.safeWebViewWrapper
            if (mgr is SafeWebViewWrapperV2 && mgr.isWebViewReady) {
                return
            }
        }
        val webView = getWebView()
        if (webView == null) {
            return
        }
        hookLogic?.let { it.baseFragment.initWebSettingsPreNavigate(webView) }
        // Below Android Q an error page is shown instead when the host requires Q
        if (hookLogic!!.isAndroidQRequired() && !ZmOsUtils.isAtLeastQ()) {
            var msg = ResourceUtils.getString(R.string.zm_os9_below_error_message_1056759)
            try {
                msg = URLEncoder.encode(msg, "UTF-8")
            } catch (ignore: Exception) { }
            webView.loadUrl("file:///android_asset/misc/os9-below-error.html?message=$msg")
            return
        }
        if (headers.isEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, headers)
        }
    }

    val jsObserver = Observer<String> { url ->
        loadUrl(url)
    }

    fun showErrorPage(errorPage: UniteViewModel.ErrorPageState) {
        val loader = hookLogic ?: return
        val mgr = loader.baseFragment.getSafeWebViewWrapper().getErrorPageHandler() ?: return
        val param = errorPage.param
        val renewPage = errorPage.customReload
        Logger.i(TAG, "showErrorPage, custom reload: ${renewPage != null}", arrayOfNulls<Any>(0))
        val refresh = renewPage ?: Runnable { refreshErrorPage() }
        mgr.onErrorPageShown(param.errorType)
        val params = if (!param.hasErrorCodeMsg()) {
            val msg = mgr.onGetErrorCodeMessage(param.errorCode)
            param.toBuilder().setErrorCodeMsg(msg).build()
        } else {
            param
        }
        loader.baseFragment.getUniteUI().showErrorPage(params, refresh)
    }

    fun refreshErrorPage() {
        getWebView()?.let {
            Logger.i(TAG, "errorPage click refresh, webview reload", arrayOfNulls<Any>(0))
            it.reload()
        } ?: Logger.w(TAG, "errorPage click refresh, webview is null, recreate and insert", arrayOfNulls<Any>(0)).also {
            val loader = hookLogic
            val base = loader!!.baseFragment
            base.executeBusinessForNavigate()
        }
    }

    fun hideErrorPage(holder: Any?) {
        val loader = hookLogic ?: return
        loader.baseFragment.getUniteUI().hideErrorPage()
    }

    fun onReloadRequested(holder: Any?) {
        getWebView()?.reload()
    }

    companion object {
        private const val TAG = "UniteViewModelWrapper"
    }
}
