/*
 * Decodes a base64 image and inserts it into the shared Pictures collection under a timestamped
 * name. It then rewrites the caller's message so the base64 text becomes the new content URI and
 * posts that message to the session's sink on the main thread. The decode and write run on the
 * caller's dispatcher.
 */
package us.zoom.whiteboard

import us.zoom.unite.jni.WebViewSession
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

internal class SaveImageToAlbum(
    private val base64Data: String,
    private val mimeType: String,
    private val content: String,
    private val serviceId: String,
) {
    suspend fun run() {
        // Stays null on every failure path, so the outgoing message then carries an empty string
        // in place of the image data.
        var uri: Uri? = null
        try {
            val ctx = AppContextHolder.getContext()
            val data = Base64.decode(base64Data, Base64.DEFAULT)
            val ext = ZmMimeTypeUtils.getFileExtendNameFromMimType(mimeType)
            val fileDisplayName = "Zoom_image_" + System.currentTimeMillis() + ext
            val mimeType = mimeType
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileDisplayName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }
            // insert may return null, in which case nothing is written and uri stays null.
            uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val insertedUri = uri
            if (insertedUri != null) {
                val stream = ctx.contentResolver?.openOutputStream(insertedUri)
                if (stream == null) {
                    // When the output stream cannot be opened, uri is cleared so the message
                    // reports no file.
                    uri = null
                    Logger.e("UnifyWebViewShareUtil", "processSaveImageToAlbum: create outputStream failed")
                } else {
                    // use closes the stream even if the write throws; the exception then lands in
                    // the catch below.
                    stream.use {
                        it.write(data)
                    }
                }
            }
        } catch (e: Exception) {
            uri = null
            Logger.e("UnifyWebViewShareUtil", "processSaveImageToAlbum error: $e")
        }
        val replacedUrl = uri?.toString().orEmpty()
        val replacedContent = content.replace(base64Data, replacedUrl)
        withContext(Dispatchers.Main) {
            // The session is looked up at delivery time; if it is gone or has no sink, the result
            // is silently dropped.
            val service = (HybridRegistry.RegistryHolder.instance.entries[serviceId] as WebViewSession?)
            val sink = service?.sink
            if (service != null && sink != null) {
                sink.onRecvWebMessage(replacedContent, service.bridge.url)
            }
        }
    }
}
