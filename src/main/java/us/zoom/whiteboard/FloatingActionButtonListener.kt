package us.zoom.whiteboard

/**
 * Told when the page changes its floating action button: icon, visibility or accessibility label.
 */
interface FloatingActionButtonListener {
    fun onIconChanged()
    fun onVisibilityChanged()
    fun onLabelChanged()
}
