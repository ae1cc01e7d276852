/*
 * Edit text whose context is first wrapped with a theme derived from attrs, the default style
 * attribute and a fallback style, then reads text-appearance attributes during init. Background
 * and compound-drawable resource setters are routed to helper objects that each hold this view. In
 * setTextAppearance the platform step runs before the shared appearance helper, so the helper
 * works on the already applied appearance.
 */
package us.zoom.prism.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.TextViewCompat
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.TextViewDrawableSetter
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.applyTextAppearanceAttrs
import us.zoom.whiteboard.applyTextViewAppearance
import us.zoom.whiteboard.createThemedContext

@StabilityInferred(parameters = 0)
open class ZMPrismEditText @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle: Int = R.attr.ZMPrismEditTextStyle
) : AppCompatEditText(context.createThemedContext(attrs, defStyle, R.style.ZMPrismEditText), attrs, defStyle) {

    /**
     * Receives every setBackgroundResource call made on this view.
     */
    private val backgroundHelper = ViewBackgroundHolder(view = this)
    private val compoundDrawableHelper = TextViewDrawableSetter(view = this)
    init {
        applyTextAppearanceAttrs(this, attrs, defStyle)
    }


    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        // Runs after super, so any values this helper sets win over those the platform just
        // applied.
        applyTextViewAppearance(this, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        // TextViewCompat lets the call work below the API level where TextView gained this setter.
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    /**
     * Final, so subclasses cannot route id-based drawables around the helper.
     */
    final override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        compoundDrawableHelper.setDrawables(left, top, right, bottom)
    }

    final override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
        compoundDrawableHelper.setRelativeDrawables(start, top, end, bottom)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }
}
