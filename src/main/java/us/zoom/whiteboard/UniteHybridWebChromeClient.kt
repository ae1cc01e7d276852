/*
 * A WebView chrome client that offers each JavaScript console message first to the sink of the
 * wrapper's unite service. It falls back to UnifyWebChromeClient's handling when that sink does
 * not claim the message. It also holds a business name, which is empty until set.
 */
package us.zoom.whiteboard

import android.webkit.ConsoleMessage
import us.zoom.hybrid.safeweb.core.UnifyWebChromeClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

public class UniteHybridWebChromeClient(
    val uniteServiceProvider: UniteSafeWebViewWrapper,
    params: ZmSafeWebView.BuilderParams
) : UnifyWebChromeClient(params) {
    private var businessName: String = ""
    var unifyHybridBusinessName: String
        get() = this.businessName
        set(name) {
            this.businessName = name
        }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val service = uniteServiceProvider.uniteService
        // The != true test sends the message to the default handling when the service or sink is
        // null or the sink returns false.
        if (service?.sink?.onReceiveImportantJSConsoleLog(consoleMessage) != true) {
            return super.onConsoleMessage(consoleMessage)
        }
        // Returning true tells the WebView the message was handled.
        return true
    }
}
