package us.zoom.whiteboard

/** Told when a dialog button panel switches between side-by-side and stacked buttons. */
fun interface OrientationChangeListener {
    fun onOrientationChanged()
}
