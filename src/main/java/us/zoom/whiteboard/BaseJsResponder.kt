/*
 * Default JS invoker that answers every call with success and no result data.
 */
package us.zoom.whiteboard

import org.json.JSONObject
import us.zoom.video_sdk.LiveValue

abstract class BaseJsResponder : JsInvoker {
    /**
     * Echoes the caller's jsCallId with returnCode 0 and wraps the JSON in a native call script.
     */
    override fun invoke(jObject: JSONObject, extra: JSONObject?): JsResponse {
        val res = JSONObject()
        res.put("jsCallId", jObject.optString("jsCallId"))
        res.put("returnCode", 0)
        return JsResponse.JsResponseBuilder()
            .setWebJs(NativeBridgeScripts.toNativeCallScript(res.toString()))
            .build()
    }

    override fun reportError(message: String) {
    }

    override fun <T> getResultFlow(): LiveValue<FilteredObserver.KeyedValue<T>> {
        return LiveValue()
    }
}
