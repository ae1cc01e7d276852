package us.zoom.whiteboard

import org.json.JSONObject
import us.zoom.video_sdk.LiveValue
import us.zoom.video_sdk.Logger

/**
 * Page calls that close a web view. The page posts the call by its function name (in the mobile.* page
 * API); the handler answers returnCode 0 and posts the id of the web view to close ("all" when the page
 * names none) on the event's channel, which each hosting logic observes with a FilteredObserver keyed by
 * its own web view id.
 */
enum class CloseWebViewEvent(val functionName: String) {
    CLOSE_WEBVIEW("mobile.closeWebView");

    private val channel = Channel()

    fun channel(): Channel = channel

    fun handler(): Handler = Handler(channel)

    class Channel {
        private val event = LiveValue<FilteredObserver.KeyedValue<Any?>>()

        fun event(): LiveValue<FilteredObserver.KeyedValue<Any?>> = event
    }

    class Handler(private val channel: Channel) {
        fun handle(json: JSONObject, params: JSONObject?): JsResponse {
            val webViewId = params?.optString("webViewId").orEmpty().ifEmpty { "all" }
            channel.event().value = FilteredObserver.KeyedValue(webViewId, null)
            val res = JSONObject()
            res.put("jsCallId", json.optString("jsCallId"))
            res.put("returnCode", 0)
            return JsResponse.JsResponseBuilder()
                .setWebJs(NativeBridgeScripts.toNativeCallScript(res.toString()))
                .build()
        }

        fun reportError(source: String) {
            Logger.i("CloseWebViewEvent", "close web view requested by $source")
        }
    }

    companion object {
        @JvmStatic
        fun fromName(name: String): CloseWebViewEvent? = entries.firstOrNull { it.functionName == name }
    }
}
