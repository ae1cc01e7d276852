package us.zoom.whiteboard

import androidx.fragment.app.Fragment
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * The page-message client of one hosting logic: the web views whose `android.postMessage` calls it
 * answers, and the terminal interceptor (the logic's web-view wrapper) that handles each message.
 */
class JsClient(builder: JsClientBuilder) {
    @JvmField
    var webView: ZmSafeWebView? = null

    @JvmField
    val webViews = HashMap<String, ZmSafeWebView>()

    @JvmField
    val terminal: RequestInterceptor = builder.webViewWrapper!!

    @JvmField
    val fragment: Fragment? = builder.fragment

    class JsClientBuilder {
        @JvmField
        var webViewWrapper: UniteSafeWebViewWrapper? = null

        @JvmField
        var fragment: Fragment? = null
    }
}
