/*
 * Drives a UnifyWebView: it loads remote URLs or local offline bundles, and forwards host
 * lifecycle events as visibility states. There are two ways to reach the view. whenWebViewReady
 * goes through pendingActions and queues the action until the view is loaded. withWebView uses the
 * webView field and drops the action with a warning while it is null. Offline loading first
 * prepares files on the IO dispatcher, then on the main thread builds a WebViewAssetLoader that
 * maps a domain and path onto those files, and loads the derived URL.
 */
package us.zoom.whiteboard

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewAssetLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unify.webview.UnifyWebView
import us.zoom.video_sdk.Logger

class UnifyWebViewUseCase(private val controller: UnifyWebViewController) : WebViewAttachListener, LifecycleCallbacks {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate skips a
     * re-dispatch when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Callers must assign this; withWebView, reloadPage, setBackgroundColor, getNavigationState
     * and the lifecycle callbacks do nothing while it is null.
     */
    var webView: UnifyWebView? = null
    val pendingActions = WebViewHolder<UnifyWebView>()

    // Runs the action right away once the view is loaded, otherwise queues it until then.
    fun whenWebViewReady(action: UnifyWebView.() -> Unit) {
        if (pendingActions.loaded) {
            // Assumes the holder's webView is set whenever loaded is true.
            action(pendingActions.webView!!)
        } else {
            pendingActions.pendingTasks.add(UnifyWebViewCallback(action, pendingActions))
        }
    }

    override fun onAttach() {
        Logger.debug("UnifyWebViewUseCase", "UnifyWebViewUseCase onAttach")
        controller.webViewListeners.observers.add(this)
    }

    fun withWebView(action: UnifyWebView.() -> Unit) {
        webView?.let {
            action(it)
        } ?: run {
            Logger.warn("UnifyWebViewUseCase", "try to run action, but view is not ready!!")
        }
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        whenWebViewReady { loadUrl(url, additionalHttpHeaders) }
    }

    fun loadLocalPath(info: ZmHybridProtos.LocalPathInfo) {
        Logger.debug("UnifyWebViewUseCase", "loadLocalPath info=$info")
        // Rejects an empty path before anything is queued or launched.
        if (info.filePath.isEmpty()) {
            Logger.error("UnifyWebViewUseCase", "loadLocalPath error: filePath is empty")
            return
        }
        whenWebViewReady {
            // context here is the UnifyWebView's own, through the receiver. A failed check in
            // prepare, or a cancellation, is caught below and only logged, and nothing is loaded.
            scope.launch {
                try {
                    val offlineResources = withContext(Dispatchers.IO) {
                        PrepareOfflineResourcesJob(info, context).prepare()
                    }
                    // Goes through whenWebViewReady again; the view was already loaded, so this
                    // normally runs at once.
                    loadPreparedPath(info, offlineResources)
                } catch (error: Exception) {
                    Logger.error("UnifyWebViewUseCase", "loadLocalPath error: ${error.message}", error)
                }
            }
        }
    }

    fun reloadPage() {
        // Unlike evaluateJavascript, this does not queue; it is skipped with a warning when the
        // webView field is null.
        withWebView { getRealWebView()?.reload() }
    }

    fun evaluateJavascript(js: String) {
        whenWebViewReady { getRealWebView()?.evaluateJavascript(js, null) }
    }

    fun setBackgroundColor(color: Int) {
        withWebView { getRealWebView()?.setBackgroundColor(color) }
    }

    fun getNavigationState(): Int {
        var state = 0
        // Stays 0 when the view is null.
        withWebView { state = getNavigationTracking().navigationTypeCode }
        return state
    }

    private fun loadPreparedPath(info: ZmHybridProtos.LocalPathInfo, offlineResources: PreparedOfflineResourcesData) {
        whenWebViewReady {
            // Leading separators are trimmed so that joining with "/" never produces a double
            // slash.
            val homePath = info.homePath.trimStart(File.separatorChar)
            val indexFilePath = info.indexFile.trimStart(File.separatorChar)
            val finalOfflineBaseAddress = info.localDomain.trimEnd(File.separatorChar)
            // With localDomain "D/" and homePath "h", the URL is "D/h". With an empty domain and
            // the file "Bundle.zip", the host becomes "bundle.zip" followed by the index file. A
            // domain without a homePath gets the index file appended.
            val finalOfflineUrlAddress = if (finalOfflineBaseAddress.isNotEmpty() && homePath.isNotEmpty()) {
                "$finalOfflineBaseAddress/$homePath"
            } else if (finalOfflineBaseAddress.isEmpty()) {
                "https://${offlineResources.offlineResourcesFileName.lowercase()}/$indexFilePath"
            } else {
                "$finalOfflineBaseAddress/$indexFilePath"
            }

            // The host comes from the parsed base address, or the resources file name when it is
            // empty; if parsing yields no host, only the http(s) scheme is stripped.
            val assetLoader = WebViewAssetLoader.Builder()
                .setDomain(if (finalOfflineBaseAddress.isEmpty()) offlineResources.offlineResourcesFileName.lowercase() else Uri.parse(finalOfflineBaseAddress).host ?: finalOfflineBaseAddress.replace(Regex("^https?://", RegexOption.IGNORE_CASE), ""))
                .addPathHandler(
                    info.localBasePath?.takeIf { it.isNotEmpty() }?.let {
                        // WebViewAssetLoader requires handler paths that start and end with "/".
                        // So "assets" becomes "/assets/", and a null or empty value becomes "/".
                        var localBasePath = it
                        if (!localBasePath.startsWith("/")) {
                            localBasePath = "/$localBasePath"
                        }
                        if (!localBasePath.endsWith("/")) {
                            localBasePath += "/"
                        }
                        localBasePath
                    } ?: "/",
                    LocalPathFilterHandler(
                        offlineResourcesDirFile = offlineResources.offlineResourcesDirFile,
                        indexFile = indexFilePath,
                        isDisableSoftRoute = info.isDisableSoftRoute,
                    ),
                )
                .build()
            // The loader is installed before loadUrl so that the first request is already served
            // from the unpacked files.
            setOfflineAssetLoader(assetLoader)

            Logger.info("UnifyWebViewUseCase", "loadLocalPath offlineTargetUrl=$finalOfflineUrlAddress, destDir=${offlineResources.offlineResourcesDir}")
            // This is the view's own single-argument loadUrl through the receiver, not this
            // class's header-taking loadUrl.
            loadUrl(finalOfflineUrlAddress)
        }
    }

    override fun onStart() {
        // Each callback passes the event's targetState: ON_PAUSE gives STARTED, ON_STOP gives
        // CREATED and ON_DESTROY gives DESTROYED.
        webView?.updateVisibility(Lifecycle.Event.ON_START.targetState)
    }

    override fun onResume() {
        webView?.updateVisibility(Lifecycle.Event.ON_RESUME.targetState)
    }

    override fun onPause() {
        webView?.updateVisibility(Lifecycle.Event.ON_PAUSE.targetState)
    }

    override fun onStop() {
        webView?.updateVisibility(Lifecycle.Event.ON_STOP.targetState)
    }

    override fun onCreate() {
        webView?.updateVisibility(Lifecycle.Event.ON_CREATE.targetState)
    }

    override fun onDestroy() {
        webView?.updateVisibility(Lifecycle.Event.ON_DESTROY.targetState)
        // cancelChildren stops pending offline loads but keeps the scope itself usable. A job
        // cancelled inside withContext throws CancellationException, which the catch in
        // loadLocalPath logs.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Carries the prepare result: the folder, its path string, and the original file name, which
     * supplies the default asset domain.
     */
    data class PreparedOfflineResourcesData(
        val offlineResourcesDirFile: File,
        val offlineResourcesDir: String,
        val offlineResourcesFileName: String,
    )
}
