/*
 * Supplies checked and unchecked state descriptions by reading the zm_prism_acc_checked and
 * zm_prism_acc_not_checked strings through each view's own context, with a shared instance on the
 * companion.
 */
package us.zoom.whiteboard

import android.view.View
import com.belrozo.whiteboard.R

class CheckStateAccessibility : StateDescriptionStrategy {
    companion object {
        @JvmStatic
        val instance: CheckStateAccessibility = CheckStateAccessibility()
    }

    override fun getCheckedDescription(view: View): String = view.context.getString(R.string.zm_prism_acc_checked)

    override fun getUncheckedDescription(view: View): String = view.context.getString(R.string.zm_prism_acc_not_checked)

}
