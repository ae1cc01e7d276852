package us.zoom.whiteboard

import android.webkit.WebView
import us.zoom.video_sdk.Logger

object WebHostJsInjector {
    /**
     * Injects the whiteboard host interface script into [webView].
     *
     * @param shouldNotify true if should notify js (after js has injected)
     */
    @JvmStatic
    fun injectHostInterface(webView: WebView, shouldNotify: Boolean) {
        // This callback runs only after the host script has been evaluated, so onJsInitd sees
        // window.whiteboardHost already defined.
        webView.evaluateJavascript(WhiteboardJs.getHostInterfaceScript()) { ret ->
            Logger.e(
                "WebWbHostJs",
                "inject end ;shouldNotify=%s",
                shouldNotify
            )
            // The try/catch means a page without onJsInitd only logs console warnings.
            if (shouldNotify) {
                webView.evaluateJavascript(
                    """
        try {
          window.onJsInitd();
        } catch (e) {
          console.warn("android try to invoke 'onJsInitd', but failed");
          console.warn(e);
        }
        """, null
                )
            }
        }
    }
}
