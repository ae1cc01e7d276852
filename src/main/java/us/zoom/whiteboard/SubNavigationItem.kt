package us.zoom.whiteboard

/**
 * Represents a sub navigation item.
 */
data class SubNavigationItem(
    val actionId: String = "",
    val title: String = "",
    val badgeType: BadgeStyle = BadgeStyle.NONE,
    val badgeNumber: Int = 0,
)
