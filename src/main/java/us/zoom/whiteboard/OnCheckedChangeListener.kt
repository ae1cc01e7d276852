package us.zoom.whiteboard

import android.view.View

/** Told when a checkable prism view changes its checked state. */
fun interface OnCheckedChangeListener {
    fun onCheckedChanged(view: View, isChecked: Boolean)
}
