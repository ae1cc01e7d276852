/*
 * Radio button that gives its text an icon-side start padding only while it has text, and routes
 * text-appearance, line-height and background-resource calls through shared whiteboard helpers.
 * The padding rule is applied once in init and again on every setText call. Top, end and bottom
 * padding are always carried over, so only the start edge follows the text.
 */
package us.zoom.prism.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.TextViewHolder
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.applyTextAppearanceAttrs
import us.zoom.whiteboard.applyTextViewAppearance

class ZMPrismRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismRadioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    val backgroundHolder = ViewBackgroundHolder(this)

    val textViewHolder = TextViewHolder(this)

    /**
     * Read from a dimension resource once per instance and used as the start padding whenever the
     * label is non-empty.
     */
    val iconPadding: Int = context.resources.getDimensionPixelSize(R.dimen.zm_prism_radio_button_icon_padding)

    init {
        applyTextAppearanceAttrs(this, attrs, defStyleAttr)
        // Handles text that is already present once construction finishes, such as text from XML
        // attributes. Empty or null text gives 0 start padding, so an icon-only button has no gap.
        val paddingRelativeLeft = if (!text.isNullOrEmpty()) iconPadding else 0
        setPaddingRelative(
            paddingRelativeLeft,
            paddingTop,
            paddingEnd,
            paddingBottom
        )

    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Reads the stored text after super.setText rather than the argument, so the padding
        // matches what the view actually holds.
        val paddingRelativeLeft = if (!this.text.isNullOrEmpty()) iconPadding else 0
        setPaddingRelative(
            paddingRelativeLeft,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        // Runs after the framework's own appearance handling, so the helper's settings are applied
        // last.
        applyTextViewAppearance(textViewHolder.view, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        // Delegates to the compat helper instead of calling the platform method.
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setBackgroundResource(background: Int) {
        // Skips the default implementation and routes every background resource through the
        // holder.
        backgroundHolder.applyBackgroundRes(background)
    }
}
