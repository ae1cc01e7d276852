/*
 * Reads the primary clipboard and, when its description label is "unite_webview", loads an image
 * for each item URI through WebViewClipboardUtil.readClipboardImageFromCache. It then puts those
 * images under "imageCacheItems" in a copy of the JSON parameters. The clipboard work runs on the
 * caller's dispatcher, and only the callback switches to the main thread. The callback receives
 * the final parameters and a flag saying whether images were added.
 */
package us.zoom.whiteboard

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

class ClipboardReadTask(
    private val paramsJson: String,
    private val callback: WebViewClipboardUtil.ClipboardCallback,
) {
    suspend fun run() {
        // read clipboard image cache
        var finalParams = paramsJson
        var isImageCacheIncluded = false
        val context = AppContextHolder.getContext()
        val clipboard = context?.let { it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        val clip = clipboard?.primaryClip
        val description = clip?.description
        clip?.let {
            val imageCacheItems = JSONObject()
            for (i in 0 until it.itemCount) {
                val uri = it.getItemAt(i).uri
                Logger.e("WebViewClipboardUtil", "preprocessClipboardReadParam: uri($uri)")
                // Items without a URI, and clips with any other label, are skipped; repeated URIs
                // overwrite each other because they share one JSON key.
                if (uri != null && "unite_webview" == description?.label) {
                    val image = WebViewClipboardUtil.readClipboardImageFromCache(uri)
                    imageCacheItems.put(
                        uri.toString(), image
                    )
                }
            }
            // When no image was collected, paramsJson is passed on unchanged and is never parsed.
            if (imageCacheItems.length() > 0) {
                val params = JSONObject(paramsJson)
                params.put("imageCacheItems", imageCacheItems)
                finalParams = params.toString()
                isImageCacheIncluded = true
            }
        }

        withContext(Dispatchers.Main) {
            Logger.log("WebViewClipboardUtil", "preprocessClipboardReadParam: done")
            callback.onResult(finalParams, isImageCacheIncluded)
        }
    }
}
