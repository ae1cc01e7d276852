/*
 * Supplies the view's localized selected and not-selected strings as the checked and unchecked
 * state descriptions.
 */
package us.zoom.whiteboard

import android.view.View
import com.belrozo.whiteboard.R

object SelectedStateDescriber : StateDescriptionStrategy {
    override fun getCheckedDescription(view: View): String {
        return view.context.getString(R.string.zm_prism_acc_selected)
    }

    override fun getUncheckedDescription(view: View): String {
        return view.context.getString(R.string.zm_prism_acc_not_selected)
    }
}
