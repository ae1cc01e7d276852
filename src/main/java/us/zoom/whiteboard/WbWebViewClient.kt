package us.zoom.whiteboard

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * The host's web client (ZmSafeWebView.BuilderParams.primaryHandler): the WebViewListener callbacks plus
 * the page title. Resource requests reach interceptRequest; null lets the WebView load them.
 */
abstract class WbWebViewClient : WebViewListener {
    open fun interceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? = null

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        interceptRequest(view, request)

    open fun onReceivedTitle(view: WebView?, title: String?) {}
}
