package us.zoom.whiteboard

/**
 * Configuration to apply edge to edge, identified by [configKey].
 * Top and bottom are always auto-fitted.
 */
class EdgeToEdgeConfig(
    val configKey: String,
) {
    override fun toString(): String {
        return "ZMPrismEdgeToEdgeConfig(configKey=" + configKey + ", autoFitsTop=" + true + ", autoFitsBottom=" + true + ")"
    }

    /**
     * The two constant true flags only shift the value, so the hash depends on configKey alone and
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = configKey.hashCode() * 31
        result = (true.hashCode() + result) * 31
        return true.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeToEdgeConfig) return false
        return configKey == other.configKey
    }
}
