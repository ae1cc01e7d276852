package us.zoom.whiteboard

import android.view.View

/**
 * Spoken texts for the two states of a checkable or selectable view, resolved through the
 * view's own context (checked/not checked, or selected/not selected).
 */
interface StateDescriptionStrategy {
    fun getCheckedDescription(view: View): String

    fun getUncheckedDescription(view: View): String
}
