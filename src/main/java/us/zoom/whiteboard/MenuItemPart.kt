package us.zoom.whiteboard

/** The parts of a prism menu row, in the order ItemSlots lays them out. */
enum class MenuItemPart {
    LEADING_ICON,
    TITLE,
    SUBTITLE,
    TRAILING_ICON,
}
