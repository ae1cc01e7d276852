/*
 * Answers each OptionalText query with one localized accessibility string from the given context:
 * tag gives dismissed, detail gives expanded, subtitle gives half-expanded and title gives
 * collapsed.
 */
package us.zoom.whiteboard

import android.content.Context
import com.belrozo.whiteboard.R

class PrismAccessibilityText(val context: Context) : OptionalText {
    override fun getTag(): String? = context.getString(R.string.zm_prism_acc_dismissed)

    override fun getDetail(): String = context.getString(R.string.zm_prism_acc_expanded)

    override fun getSubtitle(): String = context.getString(R.string.zm_prism_acc_half_expanded)
    override fun getTitle(): String = context.getString(R.string.zm_prism_acc_collapsed)

}
