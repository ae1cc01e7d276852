package us.zoom.whiteboard

import org.json.JSONObject

/**
 * Builds the script that tells the page of a UI notification (e.g. ZoomUINotif_OnPageEnterForeground)
 * through the page's native-to-JS channel, zoomSdk.native2js.
 */
class JsNotificationBuilder(private val name: String = "") {
    fun toScript(): String =
        NativeBridgeScripts.toNativeCallScript(JSONObject().put("functionName", name).toString())

    companion object {
        @JvmStatic
        fun create(name: String): JsNotificationBuilder = JsNotificationBuilder(name)
    }
}
