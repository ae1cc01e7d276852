/*
 * Collects client and device parameters for a web page, either as a JSON string callable from
 * JavaScript or as a string map. The init block registers key-and-setter pairs, and each setter
 * writes one value into a JSONObject. Most setters call UnifyWebViewUtil.getConfigValue with a
 * numeric code, the app context and the optional configHolder. Both getters run every setter
 * against a new JSONObject, so values are read afresh on each call. A configHolder assigned after
 * construction is used from the next call on.
 */
package us.zoom.whiteboard

import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONObject
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

class WebViewSystemConfig(private val appContext: Context) {
    private val TAG = "WebViewSystemConfig"

    // 存储key和获取value的code块
    private val paramSetters = ArrayList<Pair<String, (key: String, jsonObject: JSONObject) -> Unit>>()
    // 获取原生信息时使用的配置，可为空
    var configHolder: UnifyWebViewController? = null

    /**
     * Setters run in the order they are registered here, in both getters.
     */
    init {
        // Theme is read from AppContextHolder's context rather than appContext. Apart from
        // platform, it is the only key that does not go through getConfigValue.
        paramSetters.add("clientTheme" to { key, jsObj ->
            val theme = if (UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext())) "dark" else "light"
            jsObj.put(key, theme)
        })
        // The value getConfigValue returns is put as is. With JSONObject.put, a null value leaves
        // the key out of the result.
        paramSetters.add("clientVersion" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(1, appContext, configHolder))
        })
        paramSetters.add("buildNumber" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(2, appContext, configHolder))
        })
        paramSetters.add("timeZoneOffset" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(12, appContext, configHolder))
        })
        paramSetters.add("deviceType" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(3, appContext, configHolder))
        })
        paramSetters.add("globalLang" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(4, appContext, configHolder))
        })
        paramSetters.add("is24TimeFormat" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(5, appContext, configHolder))
        })
        paramSetters.add("isFromFirstPage" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(6, appContext, configHolder))
        })
        paramSetters.add("osVersion" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(7, appContext, configHolder))
        })
        paramSetters.add("deviceOs" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(8, appContext, configHolder))
        })
        paramSetters.add("platform" to { key, jsObj ->
            // 固定返回 android
            jsObj.put(key, "android")
        })
        paramSetters.add("architecture" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(9, appContext, configHolder))
        })
        paramSetters.add("systemFontSize" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(10, appContext, configHolder))
        })
        paramSetters.add("timeZone" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(11, appContext, configHolder))
        })
        paramSetters.add("webviewName" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(13, appContext, configHolder))
        })
        paramSetters.add("webviewVersion" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(14, appContext, configHolder))
        })
        paramSetters.add("skin" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(15, appContext, configHolder))
        })
        paramSetters.add("isRooted" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(21, appContext, configHolder))
        })
        paramSetters.add("isSimulator" to { key, jsObj ->
            jsObj.put(key, UnifyWebViewUtil.getConfigValue(22, appContext, configHolder))
        })
    }

    /**
     * 供JS调用，返回所有系统参数组成的JSON字符串
     */
    @JavascriptInterface
    fun getSystemParam(): String {
        // A new object per call means nothing is carried over from earlier calls.
        val res = JSONObject()
        for (pair in paramSetters) {
            // Each setter receives its own key, so every entry's name is written only once, in its
            // pair.
            pair.second(pair.first, res)
        }
        Logger.log(TAG, "getSystemParam, res=$res")
        return res.toString()
    }

    /**
     * 获取系统参数map，value统一转为字符串
     */
    fun getSystemParamMap(): LinkedHashMap<String, String> {
        val res = LinkedHashMap<String, String>()
        // The same setters fill a scratch JSONObject, which is then converted, so both getters
        // share a single key list.
        val jsObj = JSONObject()
        for (pair in paramSetters) {
            pair.second(pair.first, jsObj)
        }
        val keyIterator = jsObj.keys()
        while (keyIterator.hasNext()) {
            val key = keyIterator.next()
            val ans = jsObj.opt(key)
            // Strings pass through unchanged, and booleans and numbers become text such as "true"
            // or "8". Any other non-null value uses toString, and null becomes an empty string.
            val value = when(ans) {
                is String -> ans
                is Boolean -> ans.toString()
                is Number -> ans.toString()
                else -> ans?.toString() ?: ""
            }
            // JSON keys are unique, so each one gives exactly one map entry, in the order keys()
            // returns them.
            res[key] = value
        }
        Logger.log(TAG, "getSystemParamMap, res=$res")
        return res
    }

}
