package us.zoom.whiteboard

/**
 * Holds the shared page-notification builder, created on first use.
 */
class UniteNotificationCenter {
    @JvmField
    val builderHolder = BuilderHolder()

    class BuilderHolder {
        @JvmField
        var builder: JsNotificationBuilder? = null
    }

    object Holder {
        @JvmField
        val INSTANCE = UniteNotificationCenter()
    }
}
