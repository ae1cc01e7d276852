package us.zoom.whiteboard

import android.content.ContentResolver
import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader

/**
 * Serves the web view's requests for an offline package's domain from the package's files (through
 * its WebViewAssetLoader); other requests get null and load normally.
 */
class OfflineContentInterceptor(
    private val loader: WebViewAssetLoader,
    private val specHolder: FileSpecHolder?,
) {
    fun intercept(resolver: ContentResolver, uri: Uri): WebResourceResponse? = loader.shouldInterceptRequest(uri)
}
