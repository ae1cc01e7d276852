package us.zoom.whiteboard

/**
 * The UnifyWebView instances by web view id: UnifyWebView.bindController adds its view here, and new
 * windows, dialogs and the Delegate's lookups find it.
 */
object WebViewRegistryHolder {
    @JvmField
    val registry = Registry()

    class Registry {
        @JvmField
        val entries = HashMap<String, Any>()
    }
}
