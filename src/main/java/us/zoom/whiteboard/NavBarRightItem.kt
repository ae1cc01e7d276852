/*
 * Holds one right-side navigation bar item as an immutable value.
 */
package us.zoom.whiteboard

data class NavBarRightItem(
    val actionId: String,

    val axLabel: String,

    val title: String?,

    val iconBase64: String?,

    val darkIconBase64: String?,

    val useIconAsTemplate: Boolean
) {
    /**
     * Prints only the lengths of the two base64 icon strings, or null when absent, so logged items
     * stay short.
     */
    override fun toString(): String {
        return "NavBarRightItem(actionId='$actionId', axLabel='$axLabel', title=$title, " +
            "iconBase64.length=${iconBase64?.length}, darkIconBase64.length=${darkIconBase64?.length}, " +
            "useIconAsTemplate=$useIconAsTemplate)"
    }
}
