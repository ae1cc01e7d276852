/*
 * Classifies JSON messages from the web view. A message is valid when it has package, plugin and
 * api keys, and it is a clipboard write when it is valid and those values are unifywebview,
 * clipboard and write. Both checks log and return false on any exception.
 */
package us.zoom.whiteboard

import us.zoom.video_sdk.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * WebView Message Validator
 * Responsible for validating and identifying UnifyWebView messages
 */
object WebViewMessageValidator {
    
    /**
     * Check if the message is a valid UnifyWebView message
     */
    fun isValidMessage(jsonObjMsg: JSONObject): Boolean {
        return try {
            jsonObjMsg.has("package") && 
            jsonObjMsg.has("plugin") && 
            jsonObjMsg.has("api")
        } catch (e: JSONException) {
            Logger.error("UnifyWebViewV2Framework", "Json exception, e: %s", e.message)
            false
        } catch (e: Exception) {
            Logger.error("UnifyWebViewV2Framework", "Other exception, e: %s", e.message)
            false
        }
    }
    
    /**
     * Check if the message is for clipboard write operation
     */
    fun isClipboardWriteMessage(jsonObjMsg: JSONObject): Boolean {
        // For example, a message with package unifywebview and plugin clipboard but no api key
        // fails here and returns false.
        if (!isValidMessage(jsonObjMsg)) {
            return false
        }
        
        try {
            val packageName = jsonObjMsg.optString("package")
            val pluginName = jsonObjMsg.optString("plugin")
            val apiName = jsonObjMsg.optString("api")
            
            // The comparison is exact and case-sensitive, so a package value of UnifyWebView
            // returns false.
            return packageName == "unifywebview" && 
                   pluginName == "clipboard" && 
                   apiName == "write"
        } catch (e: JSONException) {
            Logger.error("UnifyWebViewV2Framework", "Json exception, e: %s", e.message)
            return false
        } catch (e: Exception) {
            Logger.error("UnifyWebViewV2Framework", "Other exception, e: %s", e.message)
            return false
        }
    }
}
