/*
 * Coordinates one web view instance. Construction registers and executes the default use cases,
 * while setup and setupInstance configure the JNI use case and record the instance name.
 * attachWebView and detachWebView swap the view held by the web view use case and its
 * pending-action queue. On attach, tasks queued while no view was present run first, and only then
 * is each registered WebViewCallback told of the new view. On detach, the holder and queue are
 * cleared before callbacks hear that closing has started, and lifecycle events reach
 * webViewListeners through lifecycleObserver.
 */
package us.zoom.whiteboard

import com.belrozo.cmmlib.MemLogEx
import java.lang.ref.WeakReference
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.Logger

class UnifyWebViewController(
) {
    val pendingCalls = mutableListOf<WebViewComponent>()
    val useCaseList = mutableListOf<UseCaseList>()
    val pageInterface = UnifyWebViewNavigateCheckUseCase(this)
    val webViewListeners = ItemList<LifecycleCallbacks>()
    val lifecycleObserver = WebViewContainerLifecycle(this)
    val webViewCallbacks = ItemList<WebViewCallback>()
    val webViewHolder = UnifyWebViewUseCase(this)
    var ready = false
    val configurator = UnifyWebViewJniUseCase(this)
    /**
     * Executing this list executes configurator, webViewHolder and pageInterface, in that order.
     */
    val defaultUseCases = UseCaseList(
        configurator, webViewHolder, pageInterface
    )
    var instName = ""
    val listeners = ItemList<WebMessageObserverBase>()

    /**
     * The defaults run once here, and the contains checks in setup and setupInstance only re-add
     * and re-run them if they were taken out of useCaseList.
     */
    init {
        useCaseList.add(defaultUseCases)
        defaultUseCases.execute()
    }

    fun attachWebView(webView: UnifyWebView) {
        webViewHolder.webView = webView
        val readyQueue = webViewHolder.pendingActions
        readyQueue.loaded = true
        readyQueue.webView = webView
        // Run the tasks queued while no web view was attached.
        val size = readyQueue.pendingTasks.size
        for (index in 0 until size) {
            readyQueue.pendingTasks[index].run()
        }
        readyQueue.pendingTasks.clear()
        webViewCallbacks.forEach { onWebViewCreated(it, webView) }
    }

    fun detachWebView(webView: UnifyWebView) {
        webViewHolder.webView = null
        val readyQueue = webViewHolder.pendingActions
        readyQueue.loaded = false
        readyQueue.webView = null
        webViewCallbacks.forEach { onWebViewCloseStarted(it, webView) }
    }

    fun setup(initConfig: InitConfig) {
        Logger.info("UnifyWebViewController", "setup call, inst=${initConfig.instName}, type=${initConfig.appType}")
        configurator.setup(initConfig)
        instName = initConfig.instName
        if (!useCaseList.contains(defaultUseCases)) {
            useCaseList.add(defaultUseCases)
            defaultUseCases.execute()
        }
    }

    fun setupInstance(appType: Int, instName: String) {
        Logger.info("UnifyWebViewController", "setup call, inst=${instName}, type=${appType}")
        configurator.setup(InitConfig(appType, instName, "", false))
        MemLogEx.memlog("2Mhkz8r90mY", 1001, 2, "UnifyWebView v2 controller setup appType=", appType,
            ", instName=", instName, ", webViewId=", configurator.getWebViewId())
        this.instName = instName
        if (!useCaseList.contains(defaultUseCases)) {
            useCaseList.add(defaultUseCases)
            defaultUseCases.execute()
        }

    }

    /**
     * Keeps the order of pendingCalls and returns an empty list when no entry is an instance of
     * cls.
     */
    fun <T> findByClass(cls: Class<T>): List<T> {
        return pendingCalls.filter { cls.isInstance(it) }.map { cls.cast(it) }
    }

    /** The use cases of the controller's use-case lists that are instances of cls. */
    fun <T> getUseCases(cls: Class<T>): List<T> {
        return useCaseList.flatMap { it.useCases }.filter { cls.isInstance(it) }.map { cls.cast(it) }
    }

    private fun onWebViewCreated(
        callback: WebViewCallback,
        webView: UnifyWebView,
    ) {
        // Each registered callback must be a JniWebViewCallback, otherwise this cast throws
        // ClassCastException.
        val useCase = (callback as JniWebViewCallback).configurator
        useCase.getInitConfig()
        // With no lifecycle handler, the weak reference and sink key are not set, but the script
        // is still added and creation is still reported.
        useCase.lifecycleHandler?.apply {
            webViewRef = WeakReference(webView.getWebViewInternal())
            sinkKey = useCase.getWebViewId()
        }
        UnifyWebViewUtil.tryToAddDocumentStartJavaScript(webView.getWebViewInternal(), useCase.callback)
        // A web view that failed to build reports creation as false, with the code 12.
        if (webView.getWebViewInternal() != null)
            useCase.callback?.onWebViewCreated(true)
        else
            useCase.callback?.onWebViewCreated(false, 12)

    }

    private fun onWebViewCloseStarted(
        callback: WebViewCallback,
        webView: UnifyWebView,
    ) {
        val useCase = (callback as JniWebViewCallback).configurator
        useCase.callback?.onWebViewCloseStarted()
    }


}
