package us.zoom.whiteboard

class UnifyWebViewCallback(
    private val callback: (Any) -> Unit,
    private val holder: WebViewHolder<Any>
) : WebViewHolder.Task<Any> {
    override fun run() {
        // Requires the holder's webView to be set when the task runs; a null one throws
        // NullPointerException.
        callback(holder.webView!!)
    }
}
