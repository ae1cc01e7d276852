/*
 * Answers a page's clipboard read request. It echoes the jsCallId, puts the items from
 * readClipData under result.clipboardItems and returns the JSON wrapped by toNativeCallScript.
 */
package us.zoom.whiteboard

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import org.json.JSONObject

internal class ReadClipboardHandler : BaseJsResponder() {
    @NonNull
    override fun invoke(
        @NonNull webViewMessage: JSONObject, @Nullable payLoad: JSONObject?
    ): JsResponse {
        val resultData = JSONObject().apply {
            // optString gives an empty string instead of throwing when jsCallId is absent.
            put("jsCallId", webViewMessage.optString("jsCallId"))
            // The code is 0 whatever readClipData returns.
            put("returnCode", 0)
        }

        // read clipData
        val clipboardItems = WebViewClipboardUtil.readClipData(payLoad)
        resultData.put("result", JSONObject().apply {
            put("clipboardItems", clipboardItems)
        })

        return JsResponse(
            JsResponse.JsResponseBuilder().apply {
                webJs = NativeBridgeScripts.toNativeCallScript(resultData.toString())
            }
        )
    }
}
