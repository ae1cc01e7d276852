package us.zoom.whiteboard

/** Drawable state sets merged into checkable prism views' drawable state. */
object ButtonDrawableStates {
    @JvmField
    val FROM_CHECKABLE: IntArray = intArrayOf(android.R.attr.state_checkable)

    @JvmField
    val FROM_CHECKED: IntArray = intArrayOf(android.R.attr.state_checked)
}
