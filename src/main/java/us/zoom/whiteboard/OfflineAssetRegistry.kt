package us.zoom.whiteboard

import androidx.webkit.WebViewAssetLoader

/**
 * The offline packages prepared for loading, by their local path: the asset loader serving the
 * package's files and the spec of where they live. A navigation takes its entry out when it loads.
 */
class OfflineAssetRegistry {
    @JvmField
    val entries = HashMap<String, Entry>()

    class Entry(@JvmField val loader: WebViewAssetLoader, @JvmField val specHolder: FileSpecHolder)
}
