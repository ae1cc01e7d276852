/*
 * Accepts a fixed set of JavaScript bridge calls and answers each accepted one at once with a
 * success script. It also stores the call in pendingCall, where an observer attached through
 * observe hands it to dispatchJsEvent to run the matching host callback. Names outside the set are
 * returned as unhandled.
 */
package us.zoom.whiteboard

import androidx.fragment.app.Fragment
import org.json.JSONObject
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.LiveValue

class DefaultJsHandler {
    /**
     * These are the names handleJsCall accepts, and each has a branch in dispatchJsEvent; a name
     * added here without a branch there ends in the error log.
     */
    val supportedFunctions = linkedSetOf<String>().also {
        it.add("mobile.setNavigationBarConfig")
        it.add("mobile.setDetailNavigationBarConfig")
        it.add("mobile.setSubNavigationConfig")
        it.add("mobile.updateSubNavigationItem")
        it.add("mobile.setSelectedSubNavigationItem")
        it.add("mobile.setFloatingActionButtonConfig")
        it.add("mobile.activeSearch")
        it.add("mobile.cancelSearch")
        it.add("mobile.insertSubNavigationItem")
        it.add("mobile.removeSubNavigationItem")
    }

    val pendingCall = LiveValue<JsInfo>()
    /**
     * Removes observers bound to this fragment before adding a new one, so repeated calls keep a
     * single dispatch path to logic.
     */
    fun observe(logic: BaseWebFragment<*>, fragment: Fragment) {
        pendingCall.removeObservers(fragment)
        pendingCall.observe(fragment) {
            dispatchJsEvent(logic, it)
        }
    }

    fun handleJsCall(
        functionName: String,
        root: JSONObject,
        param: JSONObject?
    ): UniteSafeWebViewWrapper.FilterResult {
        if (supportedFunctions.contains(functionName)) {
            // A missing param becomes an empty object, so host callbacks always receive a non-null
            // JSONObject.
            if (param != null) {
                pendingCall.value = JsInfo(functionName, param)
            } else {
                pendingCall.value = JsInfo(functionName, JSONObject())
            }
            Logger.info(TAG, "default JSHandle find $functionName")
            val responseJson = JSONObject()
            // Echoes the caller's jsCallId, or an empty string if it is absent, with returnCode 0,
            // before any host callback has run; e.g. root {"jsCallId":"7"} gives
            // {"jsCallId":"7","returnCode":0}, passed to toNativeCallScript.
            responseJson.put("jsCallId", root.optString("jsCallId"))
            responseJson.put("returnCode", 0)
            val response = JsResponse(
                JsResponse.JsResponseBuilder()
                    .setWebJs(NativeBridgeScripts.toNativeCallScript(responseJson.toString()))
            )
            return UniteSafeWebViewWrapper.FilterResult(true, response)
        }
        // Unlisted names return false with no response and leave pendingCall untouched.
        return UniteSafeWebViewWrapper.FilterResult(false, null)
    }

    data class JsInfo(val functionName: String, val param: JSONObject)

    companion object {
        private const val TAG = "DefaultJsHandler"

        fun dispatchJsEvent(host: UniteHost, info: JsInfo) {
            when (info.functionName) {
                "mobile.setNavigationBarConfig" -> host.onSetNavigationBarConfig(info.param)
                "mobile.setFloatingActionButtonConfig" -> host.onSetFloatingActionButtonConfig(info.param)
                "mobile.setDetailNavigationBarConfig" -> host.onSetDetailNavigationBarConfig(info.param)
                "mobile.setSubNavigationConfig" -> host.onSetSubNavigationConfig(info.param)
                "mobile.updateSubNavigationItem" -> host.onUpdateSubNavigationItem(info.param)
                "mobile.setSelectedSubNavigationItem" -> host.onSelectSubNavigationItem(info.param)
                "mobile.cancelSearch" -> host.onCancelSearch()
                "mobile.activeSearch" -> host.onActiveSearch(info.param)
                "mobile.removeSubNavigationItem" -> host.onRemoveSubNavigationItem(info.param)
                "mobile.insertSubNavigationItem" -> host.onInsertSubNavigationItem(info.param)
                else -> Logger.error(TAG, "Unknown js event, functionName=${info.functionName}")
            }
        }
    }
}
