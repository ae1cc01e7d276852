package us.zoom.whiteboard

/** How a tab or chip shows its badge; FOLLOW_PARENT takes the container's style. */
enum class BadgeStyle {
    NONE,
    FOLLOW_PARENT,
    DOT,
    NUMBER,
}
