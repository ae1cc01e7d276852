/*
 * Serves files from a local resources directory to a WebView as a WebViewAssetLoader path handler.
 * handle resolves the request path against offlineResourcesDirFile, using the index file when the
 * path is empty. It rejects any target whose canonical path leaves that directory, then streams an
 * existing file with a MIME type from MimeTypes. When a file is missing, it returns null if
 * isDisableSoftRoute is set; otherwise it serves the index file for missing HTML pages.
 */
package us.zoom.whiteboard

import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import java.io.File
import java.io.FileInputStream
import us.zoom.video_sdk.Logger

class LocalPathFilterHandler(
    val offlineResourcesDirFile: File,
    val indexFile: String,
    val isDisableSoftRoute: Boolean
) : WebViewAssetLoader.PathHandler {


    object MimeTypes {
        @JvmStatic
        fun getMimeType(filePath: String): String {
            // The extension is taken after the last dot and lowercased before lookup, so
            // "page.HTML" maps like "page.html". A name with no dot, or an extension the platform
            // table does not know, gets the generic binary type.
            val extension = filePath.substringAfterLast('.', "")
            if (extension.isEmpty()) return "application/octet-stream"

            return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase())
                ?: "application/octet-stream"
        }
    }


    override fun handle(path: String): WebResourceResponse? {
        return try {
            val handledPath = path.trimStart(*charArrayOf())
            val targetFile = if (handledPath.isEmpty() && indexFile.isNotEmpty()) {
                indexFile.trimStart(*charArrayOf())
            } else {
                handledPath
            }

            // Try to find the file in the requested path
            val file = File(offlineResourcesDirFile, targetFile)
            if (!isInsideResourcesDir(file)) {
                Logger.warn("LocalPathFilterHandler", "handle: path outside resources dir: $targetFile")
                return null
            }
            // A directory fails isFile and goes to the not-found branch. For example, the
            // resources root itself is reached for an empty path with no index file.
            if (file.exists() && file.isFile) {
                val mimeType = MimeTypes.getMimeType(file.path)
                val response = WebResourceResponse(
                    mimeType,
                    "UTF-8",
                    FileInputStream(file)
                )
                return response
            }
            Logger.debug("LocalPathFilterHandler", "handle: file not found: $file")
            if (isDisableSoftRoute) {
                Logger.info("LocalPathFilterHandler", "handle: isDisableSoftRoute=true, allowing remote fallback")
                return null
            }
            // If file not found and we have an indexFile, fallback to it for html requests
            val mimeType = MimeTypes.getMimeType(targetFile)
            // Fallback applies only when the requested path's own extension maps to text/html. A
            // missing "board/room.html" is answered with the index file, while a missing "app.js"
            // or an extensionless path returns null.
            val allowFallbackIndexFile =
                mimeType == "text/html" &&
                indexFile.isNotEmpty()
            if (!allowFallbackIndexFile) {
                Logger.warn("LocalPathFilterHandler", "handle: not allowing fallback, resource($mimeType, $targetFile)")
                Logger.debug("LocalPathFilterHandler", "handle: no local resource found, returning null")
                return null
            }
            val indexFilePath = indexFile.trimStart(*charArrayOf())
            val indexFileObj = File(offlineResourcesDirFile, indexFilePath)
            if (indexFileObj.exists() && indexFileObj.isFile) {
                Logger.info(
                    "LocalPathFilterHandler",
                    "handle: falling back to indexFile=$indexFileObj, targetFile=$targetFile"
                )
                val indexMimeType = MimeTypes.getMimeType(indexFileObj.path)
                val response = WebResourceResponse(
                    indexMimeType,
                    "UTF-8",
                    FileInputStream(indexFileObj)
                )
                return response
            }
            Logger.warn("LocalPathFilterHandler", "handle: indexFile not found: $indexFileObj")

            Logger.debug("LocalPathFilterHandler", "handle: no local resource found, returning null")
            null
        } catch (e: Exception) {
            Logger.error("LocalPathFilterHandler", "handle: exception occurred", e)
            null
        }
    }

    private fun isInsideResourcesDir(file: File): Boolean {
        val basePath = offlineResourcesDirFile.canonicalFile.path
        val filePath = file.canonicalFile.path
        // Canonical paths resolve ".." and symbolic links before comparing. With base /res,
        // "a/../../etc/x" becomes /etc/x and is rejected. Appending the separator stops a sibling
        // such as /res2/x from passing as a prefix of /res.
        return filePath == basePath ||
            filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
}
