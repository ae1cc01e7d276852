package us.zoom.whiteboard

/**
 * The page an offline-package navigation loads, and the registry holding the package's asset loader.
 */
class LocalLoadTarget(@JvmField val url: String, @JvmField val assetRegistry: OfflineAssetRegistry)
