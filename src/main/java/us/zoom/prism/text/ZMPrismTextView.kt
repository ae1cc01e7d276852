/*
 * Text view built on a themed context with text-appearance attributes read during init. It may
 * take a rounded background built from its attributes, and it can expose a custom accessibility
 * role. Background and compound-drawable resource setters go to helper objects that hold this
 * view. The role string comes from a styled attribute at construction or can be set later. It
 * reaches accessibility services only while the view is clickable and has a click listener.
 */
package us.zoom.prism.text

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.TextViewDrawableSetter
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.setBackgroundPreservingPadding
import us.zoom.whiteboard.applyTextAppearanceAttrs
import us.zoom.whiteboard.applyTextViewAppearance
import us.zoom.whiteboard.createThemedContext

@StabilityInferred(parameters = 0)
open class ZMPrismTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.ZMPrismTextViewStyle
) : AppCompatTextView(context.createThemedContext(attrs, defStyle, R.style.ZMPrismTextView), attrs, defStyle) {

    private val backgroundHelper = ViewBackgroundHolder(view = this)
    private val compoundDrawableHelper = TextViewDrawableSetter(view = this)
    /**
     * Public and read each time node info is built, so it can be changed after inflation; null or
     * empty means no role is added.
     */
    var accessibilityClickRole: String? = null

    init {
        applyTextAppearanceAttrs(this, attrs, defStyle)
        // When the factory returns null, the styled background stays; otherwise the result is
        // installed through setBackgroundPreservingPadding.
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyle)?.also {
            setBackgroundPreservingPadding(it)
        }

        // Reads only the role attribute, with defStyle as the default style attribute and no
        // default style resource; getString gives null when the attribute is absent.
        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.prismAccessibilityClickRole), defStyle, 0).let { typeArray ->
            accessibilityClickRole = typeArray.getString(0)
            // The TypedArray is recycled right after the single read.
            typeArray.recycle()
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        applyTextViewAppearance(this, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    final override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        compoundDrawableHelper.setDrawables(left, top, right, bottom)
    }

    final override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
        compoundDrawableHelper.setRelativeDrawables(start, top, end, bottom)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        AccessibilityNodeInfoCompat.wrap(info).apply {
            // Example: with role "button" on a clickable view that has a listener, the role
            // description is set. If no click listener was ever attached, or the role is empty,
            // nothing is added.
            accessibilityClickRole?.takeIf { it.isNotEmpty() && this@ZMPrismTextView.isClickable && hasOnClickListeners() }?.also {
                roleDescription = accessibilityClickRole
            }
        }
        // The compat wrapper writes into the same info object that super fills next.
        super.onInitializeAccessibilityNodeInfo(info)
    }
}
