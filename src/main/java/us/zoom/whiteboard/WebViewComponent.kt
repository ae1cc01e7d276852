package us.zoom.whiteboard

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import us.zoom.unify.webview.UnifyWebView

/**
 * The parts of the v2 container (UnifyWebViewController): use cases run by the controller's
 * use-case lists, the items of its observer lists, and the components a host adds to
 * [UnifyWebViewController.pendingCalls] that the clients look up with findByClass.
 */
interface UseCase {
    fun execute()
}

/** An item of an [ItemList]. */
interface H0

/** A host component that the controller's findByClass finds among its pending calls. */
interface WebViewComponent

/** Runs [onAttach] when its use-case list executes. */
interface WebViewAttachListener : UseCase {
    fun onAttach()

    override fun execute() = onAttach()
}

/** Runs [onReset] when its use-case list executes. */
interface NavigateCheck : UseCase {
    fun onReset()

    override fun execute() = onReset()
}

/** The host lifecycle, forwarded by WebViewContainerLifecycle. */
interface LifecycleCallbacks : H0 {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}

/** Registers itself with the controller when its use-case list executes. */
interface LifecycleObserverBase : UseCase, LifecycleCallbacks {
    fun registerObserver()

    override fun execute() = registerObserver()
}

/** Gets the page's messages (android.postMessage) once registered with the controller. */
interface WebMessageObserverBase : UseCase, H0 {
    fun registerObserver()

    fun onReceiveWebMessage(message: String, url: String)

    override fun execute() = registerObserver()
}

/** Told when a web view is attached to or detached from the controller. */
interface WebViewCallback : H0

/** The JNI use case's web view callback: attach and detach reach its native sink. */
class JniWebViewCallback(val configurator: UnifyWebViewJniUseCase) : WebViewCallback

interface ErrorListener : WebViewComponent {
    fun showErrorPage(param: ErrorPageParam)
    fun onMainFrameError(errorCode: Int, statusCode: Int)
    fun onReceivedError(view: UnifyWebView, request: WebResourceRequest, error: WebResourceError)
    fun onReceivedHttpError(view: UnifyWebView, request: WebResourceRequest, response: WebResourceResponse)
    fun onReceivedSslError(view: UnifyWebView, error: SslError): Boolean
}

interface NavigationListener : WebViewComponent {
    fun onShouldOverrideUrlLoading(view: UnifyWebView, request: WebResourceRequest)
}

interface InterceptListener : WebViewComponent {
    fun onInterceptRequest(view: UnifyWebView, request: WebResourceRequest)
}

interface PageListener : WebViewComponent {
    fun onPageStarted(view: UnifyWebView, url: String)
    fun onPageFinished(view: UnifyWebView, url: String)
}

interface HttpAuthInterceptor : WebViewComponent {
    fun handleHttpAuth(): Boolean
}

interface ProgressListener : WebViewComponent {
    fun onProgressChanged()
}

interface TitleListener : WebViewComponent {
    fun onTitleReceived()
}

interface CloseWindowListener : WebViewComponent {
    fun onCloseWindow()
}

interface FileChooserListener : WebViewComponent {
    fun onShowFileChooser(): Boolean
}

interface PermissionListener : WebViewComponent

interface WebMessageInterceptor : WebViewComponent {
    fun intercept(message: String, webViewId: String, url: String): Boolean
}

/** The host's error page, set with UnifyWebView.setCustomErrorPageViewHolder. */
interface ErrorPageViewHolder {
    fun show(param: ErrorPageParam)
    fun hide()
}
