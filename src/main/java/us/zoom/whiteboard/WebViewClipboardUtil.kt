/*
 * Moves clipboard content between the Android clipboard and JSON arrays of {mime, data} objects.
 * writeToClipData turns each object into a text, URI or HTML clip item and labels the clip with
 * its own marker. readClipData reverses this. For URIs on clips that carry that marker, it takes
 * the data from the caller's imageCacheItems map and recovers the MIME type from the file name.
 * writeClipboardImageToCache stores image data text as a cache file, encodes the MIME type into
 * the file's extension and returns a FileProvider URI. readClipboardImageFromCache reads that text
 * back. These two methods lock on the object, so they never overlap.
 */
package us.zoom.whiteboard

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.FileUtils
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

object WebViewClipboardUtil {

    private const val TAG = "WebViewClipboardUtil"
    /**
     * Matches a whole data URI such as "data:image/png;base64,<payload>". Because "." does not
     * match line breaks, a payload that contains newlines fails the match.
     */
    private val DATA_IMAGE_REGEX = Regex("^data:image/[a-zA-Z0-9][a-zA-Z0-9\\-+.]*;base64,.*")
    /**
     * Matches only the prefix, so find() gives "data:image/png;base64,", and IMAGE_MIME_TYPE_REGEX
     * then pulls "image/png" out of it.
     */
    private val DATA_IMAGE_BASE64_REGEX = Regex("^data:image/[a-zA-Z0-9][a-zA-Z0-9\\-+.]*;base64,")
    private val IMAGE_MIME_TYPE_REGEX = Regex("image/[a-zA-Z0-9][a-zA-Z0-9\\-+.]*")
    /**
     * Used as the ClipDescription label, not as a MIME type; readClipData checks it to tell clips
     * written here from foreign ones.
     */
    private const val MIME_TYPE_CLIPBOARD = "unite_webview"
    private const val MIME_TYPE_NONE = ""
    private const val MIME_TYPE_TEXT_PLAIN = "text/plain"
    private const val MIME_TYPE_HTML = "text/html"
    /**
     * Cache file names contain "_" followed by this marker, which is how isClipboardCacheFile
     * picks out files to clean up.
     */
    private const val MIME_TYPE_SUFFIX = "us.zoom.us.clipboard.data"

    /**
     * Returns without touching the clipboard when there is no context. Every distinct mime is
     * added to the description in order of first appearance, including unsupported ones that
     * produce no item. Missing "mime" or "data" keys read as empty strings.
     */
    @JvmStatic
    fun writeToClipData(clipboardItems: JSONArray) {
        val clipboard = AppContextHolder.getContext()?.let {
            it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        if (clipboard == null) {
            return
        }

        val items = mutableListOf<ClipData.Item>()
        val mimeTypes = mutableListOf<String>()

        for (i in 0 until clipboardItems.length()) {
            val item = clipboardItems.getJSONObject(i)
            val mimeType = item.optString("mime")
            val data = item.optString("data")
            if (!mimeTypes.contains(mimeType)) {
                mimeTypes.add(mimeType)
            }

            if (MIME_TYPE_TEXT_PLAIN == mimeType) {
                items.add(ClipData.Item(data))
            } else if (mimeType?.matches(Regex("^image/[a-zA-Z0-9][a-zA-Z0-9\\-+.]*")) == true) {
                val imageDataUri = try {
                    Uri.parse(data!!)
                } catch (e: Exception) {
                    Logger.error(TAG, "writeToClipData, exception(${e.message})")
                    null
                }
                if (imageDataUri != null) {
                    Logger.info(TAG, "writeToClipData: imageDataUri($imageDataUri)")
                    items.add(ClipData.Item(imageDataUri))
                } else {
                    Logger.error(TAG, "writeToClipData: imageDataUri is null")
                }
            } else if (MIME_TYPE_HTML == mimeType) {
                // The plain text is left empty on purpose: readClipData checks text first, so an
                // empty text lets it fall through to the HTML branch.
                items.add(ClipData.Item("", data))
            } else {
                Logger.error(TAG, "not support mime: $mimeType")
            }
        }

        // ClipData needs its first item at construction. If no item was supported, the current
        // clipboard is kept.
        if (items.isNotEmpty() && mimeTypes.isNotEmpty()) {
            val clipDescription = ClipDescription(MIME_TYPE_CLIPBOARD, mimeTypes.toTypedArray())
            val clipData = ClipData(clipDescription, items[0])
            for (i in 1 until items.size) {
                clipData.addItem(items[i])
            }
            clipboard.setPrimaryClip(clipData)
        }
    }

    /**
     * 读取剪切板内容
     *
     * @param options 请求参数
     */
    @JvmStatic
    fun readClipData(options: JSONObject?): JSONArray {
        // Without a context or a primary clip, this returns an empty array.
        val clipboard = AppContextHolder.getContext()?.let {
            it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        val clipData = clipboard?.primaryClip
        val clipDescription = clipData?.description

        val clipboardItems = JSONArray()
        if (clipData != null) {
            val imageCacheItems = options?.optJSONObject("imageCacheItems")
            for (i in 0 until clipData.itemCount) {
                // For each item, the first non-empty of text, HTML and URI decides the type, so
                // text wins whenever it is present.
                var data = clipData.getItemAt(i).text?.toString()
                val htmlData = clipData.getItemAt(i).htmlText
                val imageDataUri = clipData.getItemAt(i).uri
                val clipboardItem = JSONObject()
                var mimeType: String? = MIME_TYPE_NONE
                when {
                    !StringUtils.isEmpty(data) -> {
                        // Text holding a full image data URI keeps the whole URI as data and
                        // reports its image type, e.g. "image/png".
                        if (DATA_IMAGE_REGEX.matches(data!!)) {
                            val suffixResult = data.let { DATA_IMAGE_BASE64_REGEX.find(it) }
                            mimeType = suffixResult?.value?.let {
                                IMAGE_MIME_TYPE_REGEX.find(it)?.value
                            } ?: MIME_TYPE_NONE
                        } else {
                            mimeType = MIME_TYPE_TEXT_PLAIN
                        }
                    }
                    !StringUtils.isEmpty(htmlData) -> {
                        mimeType = MIME_TYPE_HTML
                        data = htmlData
                    }

                    imageDataUri != null -> {
                        // For clips labelled by writeToClipData, the URI string is looked up in
                        // imageCacheItems. A missing map or key gives "", and the item is then
                        // dropped below.
                        if (MIME_TYPE_CLIPBOARD == clipDescription?.label) {
                            data = imageCacheItems?.optString(imageDataUri.toString()) ?: ""
                            val fileName = UnifyWebViewUtil.getFileNameFromContentUri(
                                AppContextHolder.getContext().contentResolver, imageDataUri
                            )
                            if (!StringUtils.isEmpty(fileName)) {
                                // The file extension is the Base64-encoded MIME type written in writeClipboardImageToCache().
                                val suffix = FileUtils.getFileExtension(fileName) ?: ""
                                if (!StringUtils.isEmpty(suffix)) {
                                    // URL-safe Base64 has no dots, so the extension is only the
                                    // encoded MIME type; "image/png" is stored as "aW1hZ2UvcG5n".
                                    mimeType = decodeMimeSuffix(suffix)
                                }
                            }
                        } else {
                            // A URI from a foreign clip is passed on as plain text.
                            mimeType = MIME_TYPE_TEXT_PLAIN
                            data = imageDataUri.toString()
                        }
                    }

                }
                // Items without a type or data are skipped. This covers items where no branch
                // matched, failed decodes and cache misses.
                if (!StringUtils.isEmpty(mimeType) && !StringUtils.isEmpty(data)) {
                    clipboardItem.put("mime", mimeType)
                    clipboardItem.put("data", data)
                    clipboardItems.put(clipboardItem)
                }
            }
        }
        return clipboardItems
    }

    /**
     * Reverses the encoding in writeClipboardImageToCache with the same URL-safe, unpadded flags.
     * Malformed input makes Base64.decode throw, and this then returns "".
     */
    @JvmStatic
    private fun decodeMimeSuffix(suffix: String?): String {
        return try {
            val decodedBytes = android.util.Base64.decode(suffix, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.warn(TAG, "Failed to decode mimeType suffix: ${e.message}")
            ""
        }
    }

    /**
     * A type that disagrees with the data URI is only logged; the mimeType argument is still the
     * one stored in the file name.
     */
    @WorkerThread
    @Synchronized
    @JvmStatic
    fun writeClipboardImageToCache(mimeType: String, base64ImageData: String): Uri? {
        if (DATA_IMAGE_REGEX.matches(base64ImageData)) {
            val suffixResult = base64ImageData.let { DATA_IMAGE_BASE64_REGEX.find(it) }
            val mimeTypeInData = suffixResult?.value?.let {
                IMAGE_MIME_TYPE_REGEX.find(it)?.value ?: ""
            } ?: ""
            if (mimeTypeInData != mimeType) {
                Logger.warn(TAG, "mimeType in base64 image data is incorrect")
            }
        }

        val startTimeMs = SystemClock.uptimeMillis()
        val context = AppContextHolder.getContext()
        val cacheDir = context.cacheDir
        val availableSpace = cacheDir.usableSpace
        // This estimate is twice the character count, so any input longer than 10,485,760
        // characters goes past the 20,971,520-byte guard and gets null.
        val requiredSpace = base64ImageData.length * 2L

        // Size guard (20MB): refuses oversized data before we even try to write it.
        if (requiredSpace > 20 * 1024 * 1024) {
            return null
        }

        if (availableSpace < requiredSpace) {
            Logger.warn(TAG, "Insufficient storage space. Available: $availableSpace, Required: $requiredSpace")

            // Cleanup deletes every marked file, including ones whose URIs may still be on the
            // clipboard; reading those later gives "".
            cleanupCacheFiles(cacheDir)

            if (cacheDir.usableSpace < requiredSpace) {
                Logger.error(TAG, "Still insufficient storage space after cleanup")
                return null
            }
        }

        // URL-safe encoding avoids the "/" in "image/png", and in standard Base64, which cannot
        // appear in a file name. NO_WRAP keeps the result on one line.
        val encodedMimeType = Base64.encodeToString(
            mimeType.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        var outputUri: Uri? = null

        // Resulting shape: <md5>_<millis>_us.zoom.us.clipboard.data.<encoded mime>.
        val uniqueFileName = "${UnifyWebViewUtil.md5Hex(base64ImageData)}_${System.currentTimeMillis()}_$MIME_TYPE_SUFFIX.$encodedMimeType"
        val cacheFile = File(cacheDir, uniqueFileName)

        // Crash-safe 2-步写：阻塞写入临时文件成功后再 rename 必须是给定的文件名
        val tempFile = File(cacheDir, "$uniqueFileName.tmp")
        try {
            FileOutputStream(tempFile).use { outputStream ->
                outputStream.write(base64ImageData.toByteArray(Charsets.UTF_8))
                outputStream.flush()
            }
            if (tempFile.renameTo(cacheFile)) {
                // The authority must match a FileProvider that covers the cache directory;
                // otherwise the call throws, the generic catch logs it, and null is returned with
                // the file left in place.
                outputUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    cacheFile
                )
            } else {
                Logger.error(TAG, "Failed to move temp file to final location")
                tempFile.delete()
            }
        } catch (e: IOException) {
            // On any failure outputUri stays null. A partly written temp file is not deleted here,
            // but it carries the marker.
            Logger.error(TAG, "I/O error, failed to write image data: ${e.message}")
        } catch (e: SecurityException) {
            Logger.error(TAG, "Security error, failed to write image data: ${e.message}")
        } catch (e: Exception) {
            Logger.error(TAG, "Unexpected error, failed to write image data: ${e.message}")
        }
        val timeCostTimesMs = SystemClock.uptimeMillis() - startTimeMs
        Logger.debug(TAG, "writeClipboardImageToCache done, time cost: ${timeCostTimesMs}ms")
        return outputUri
    }

    /**
     * 需要在异步线程里面操作
     *
     * @param uri 图片的uri
     */
    @WorkerThread
    @Synchronized
    @JvmStatic
    fun readClipboardImageFromCache(uri: Uri): String {
        // Returns the whole stream as text. A null stream or any exception gives "", which callers
        // cannot tell apart from an empty file.
        val startTimeMs = SystemClock.uptimeMillis()
        val content = try {
            AppContextHolder.getContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                BufferedReader(inputStream.reader(Charsets.UTF_8), 8192).use { it.readText() }
            } ?: ""
        } catch (e: IOException) {
            Logger.error(TAG, "I/O error, failed to read image data: ${e.message}")
            ""
        } catch (e: Exception) {
            Logger.error(TAG, "Error, failed to read image data: ${e.message}")
            ""
        }
        val timeCostTimesMs = SystemClock.uptimeMillis() - startTimeMs
        Logger.debug(TAG, "readClipboardImageFromCache done, time cost: ${timeCostTimesMs}ms")
        return content
    }

    /**
     * Whether a file in the cache directory was written by this feature.
     */
    private fun isClipboardCacheFile(file: File): Boolean =
        file.name.contains("_$MIME_TYPE_SUFFIX")

    /**
     * 清理缓存文件，避免占用过多存储空间
     * Only touches files this feature wrote.
     */
    private fun cleanupCacheFiles(cacheDir: File) {
        try {
            // listFiles returns null for an unreadable directory, so then nothing is deleted.
            // Failed deletions are skipped without logging.
            cacheDir.listFiles { file -> isClipboardCacheFile(file) }?.forEach { file ->
                if (file.delete()) {
                    Logger.debug(TAG, "Cleaned up old cache file: ${file.name}")
                }
            }
        } catch (e: Exception) {
            Logger.warn(TAG, "Error during cache cleanup: ${e.message}")
        }
    }

    /**
     * Callback for clipboard read results.
     */
    fun interface ClipboardCallback {
        fun onResult(data: String, success: Boolean)
    }
}
