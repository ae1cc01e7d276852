/*
 * Writes shared content to the app cache and exposes it through a FileProvider URI. That URI is
 * substituted for the content inside originalText, and the result is sent to the session's sink on
 * the main thread. A category equal to chopped skips all file work, and originalText is sent
 * unchanged.
 */
package us.zoom.whiteboard

import us.zoom.unite.jni.WebViewSession
import android.util.Base64
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.FileProviderUtils
import us.zoom.video_sdk.Logger

internal class ShareFileToCache(
    private val originalText: String,
    private val mimeType: String,
    private val content: String,
    private val serviceId: String,
) {
    suspend fun run() {
        val chopped = 1
        val active = 2
        // Category active stores the text's own bytes, and any other category except chopped
        // treats content as base64.
        val attached = ZmMimeTypeUtils.getMimeTypeCategory(mimeType)
        var replacedUrl = originalText
        val ctx = AppContextHolder.getContext()
        if (chopped != attached) {
            val bodyAsBytes: ByteArray = when (attached) {
                active -> {
                    content.toByteArray()
                }

                else -> {
                    Base64.decode(content, Base64.DEFAULT)
                }
            }
            // Stays empty if the file cannot be written, so content is then replaced by an empty
            // string.
            var cacheFileUrl = ""
            ctx.cacheDir?.let { cacheStrucure ->
                if (cacheStrucure.usableSpace < bodyAsBytes.size)
                    cacheStrucure.listFiles()?.forEach {
                        if (it.name.startsWith("unify_webview_mobile_share_content")) it.delete()
                    }
                // The comparison is strict, so free space exactly equal to the payload size still
                // counts as too little.
                if (cacheStrucure.usableSpace > bodyAsBytes.size) {
                    val dataSha = UnifyWebViewUtil.md5Hex(content)
                    val dataExt = ZmMimeTypeUtils.getFileExtendNameFromMimType(mimeType)
                    // The name comes from the md5 of content (the encoded text, not the decoded
                    // bytes), so identical content always maps to the same file name.
                    val dataName = "unify_webview_mobile_share_content$dataSha$dataExt"
                    val dataFile = File(cacheStrucure, dataName)
                    val tempFile = File(cacheStrucure, "$dataName.temp")
                    // createNewFile returns false if the temp file already exists; the bytes go to
                    // the temp name first and are then renamed to the final name.
                    if (tempFile.createNewFile()) {
                        tempFile.writeBytes(bodyAsBytes)
                        tempFile.renameTo(dataFile)
                        cacheFileUrl =
                            FileProvider.getUriForFile(ctx, FileProviderUtils.getAuthority(ctx), dataFile)
                                .toString()
                    } else {
                        Logger.e(
                            "UnifyWebViewShareUtil",
                            "processSharingFile failed, create temp file failed ${tempFile.path}"
                        )
                    }
                } else {
                    Logger.e(
                        "UnifyWebViewShareUtil",
                        "processSharingFile failed, the cache dir doesn't have enough spaces ${cacheStrucure.usableSpace}"
                    )
                }
                // Runs whenever cacheDir is non-null, including the failure branches.
                replacedUrl = originalText.replace(content, cacheFileUrl)
            }
        }
        // send result to webview
        withContext(Dispatchers.Main) {
            val service = (HybridRegistry.RegistryHolder.instance.entries[serviceId] as WebViewSession?)
            val sink = service?.sink
            if (service != null && sink != null) {
                sink.onRecvWebMessage(replacedUrl, service.bridge.url)
            }
        }
    }
}
