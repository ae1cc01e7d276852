package us.zoom.whiteboard

/** A view's padding taken at one moment, so insets can be added to the original values. */
data class PaddingSnapshot(val left: Int, val top: Int, val right: Int, val bottom: Int)
