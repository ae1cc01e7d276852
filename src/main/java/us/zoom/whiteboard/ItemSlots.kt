/*
 * Holds four menu item parts as an ordered list; the default subclass fixes the order as leading
 * icon, title, subtitle, trailing icon and shares one static DEFAULT instance.
 */
package us.zoom.whiteboard

open class ItemSlots(
    first: MenuItemPart,
    second: MenuItemPart,
    third: MenuItemPart,
    forth: MenuItemPart,
) {
    val items = listOf(first, second, third, forth)

    class DefaultItemSlots() : ItemSlots(
        first = MenuItemPart.LEADING_ICON,
        second = MenuItemPart.TITLE,
        third = MenuItemPart.SUBTITLE,
        forth = MenuItemPart.TRAILING_ICON
    ) {
        companion object {
            @JvmField
            val DEFAULT = DefaultItemSlots()
        }
    }
}
