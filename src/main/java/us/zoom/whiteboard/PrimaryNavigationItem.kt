package us.zoom.whiteboard

/**
 * Primary navigation item.
 *
 * @property axLabel Accessibility label used to describe the element
 * @property iconBase64 Base64-encoded icon data
 */
public data class PrimaryNavigationItem(val axLabel: String, val iconBase64: String) {
    // Shows only the length of the icon data, not the data itself.
    override fun toString(): String =
        "PrimaryNavigationItem(axLabel=$axLabel, iconBase64.length=${iconBase64.length})"
}
