/*
 * Rewrites a clipboard JSON payload so that image entries carry a cached-image URI in their data
 * field instead of the raw data, then returns it through a callback. process parses the payload
 * and stores each image through WebViewClipboardUtil. It then switches to the main dispatcher to
 * report the text and whether any image was replaced.
 */
package us.zoom.whiteboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import us.zoom.video_sdk.Logger

/**
 * Replaces the data of image clipboard items with a URI to the stored image,
 * then reports the resulting JSON on the main thread.
 */
internal class ClipboardWriteParamProcessor(
    private val clipboardJson: String,
    private val callback: WebViewClipboardUtil.ClipboardCallback
) {

    suspend fun process() {
        // Starts as the untouched input, so a parse error or no stored image returns the original
        // text.
        var resultClipboardJson = clipboardJson
        var hasImage = false
        try {
            val root = JSONObject(clipboardJson)
            val clipboardItems = root.optJSONArray("clipboardItems")
            if (clipboardItems != null) {
                for (i in 0 until clipboardItems.length()) {
                    val item = clipboardItems.getJSONObject(i)
                    val mime = item.optString("mime")
                    val data = item.optString("data")
                    // Whole-string match: "image/png" and "image/svg+xml" pass, while "image/" or
                    // "text/plain" do not.
                    if (mime.matches("^image/[a-zA-Z0-9][a-zA-Z0-9\\-+.]*".toRegex())) {
                        val uri = WebViewClipboardUtil.writeClipboardImageToCache(mime, data)
                        if (uri != null) {
                            item.put("data", uri.toString())
                            Logger.info(LOG_TAG, "preprocessClipboardWriteParam: $uri")
                            hasImage = true
                        } else {
                            Logger.error(LOG_TAG, "preprocessClipboardWriteParam: uri == null")
                        }
                    }
                }
            }
            // Serializes again only when at least one item was changed.
            if (hasImage) {
                resultClipboardJson = root.toString()
            }
        } catch (e: JSONException) {
            Logger.warn(LOG_TAG, "preprocessClipboardWriteParam: parse json message error (${e.message})")
        }
        // Reached whether or not parsing succeeded, so the caller always gets a result.
        withContext(Dispatchers.Main) {
            Logger.debug(LOG_TAG, "preprocessClipboardWriteParam: done")
            callback.onResult(resultClipboardJson, hasImage)
        }
    }

    companion object {
        private const val LOG_TAG = "WebViewClipboardUtil"
    }
}
