/*
 * Task that hands the holder's web view to the callback when run; it throws if that view is still
 * null.
 */
package us.zoom.whiteboard

import us.zoom.unify.webview.UnifyWebView

class UnifyWebViewCallback(
    private val callback: (UnifyWebView) -> Unit,
    private val holder: WebViewHolder<UnifyWebView>
) : WebViewHolder.Task<UnifyWebView> {
    override fun run() {
        callback(holder.webView!!)
    }
}
