package us.zoom.whiteboard

/**
 * The webview resource loading domain name is allowed
 *
 * @param domains Domain names allowed to load
 * @param isAllowDomains Whether domain names are allowed to load
 */
data class WebResourceAllowDomains(
    val domains: List<String>,
    val isAllowDomains: Boolean
) {
    companion object {
        /**
         * A shared default that holds no domains and has isAllowDomains set to false.
         */
        val EMPTY: WebResourceAllowDomains = WebResourceAllowDomains(emptyList(), false)
    }
}
