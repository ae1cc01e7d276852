/*
 * Shows a TextBadgeDrawable as the only image of a ZMPrismImageView and passes text, colour style
 * and size changes into it. Text changes go through applyText, which clears the badge's cached
 * measurements. When the view wraps content in either direction, the intrinsic size before and
 * after the change is compared, and layout is requested only if it changed. The public image
 * setters do nothing, so the badge installed in init stays the image. The content description
 * mirrors the text.
 */
package us.zoom.prism.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.belrozo.whiteboard.R
import us.zoom.prism.image.ZMPrismImageView

class ZMPrismTextBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    /**
     * Initialised before the init block runs, so it exists when init assigns text.
     */
    private val badge = TextBadgeDrawable(
        context
    )

    var text: CharSequence?
        get() = badge.text
        set(value) {
            val function = { applyText(this, value) }
            val lp = layoutParams
            // During construction layoutParams is still null, so the else branch runs.
            if (lp != null && (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) ) {
                // Read before the change so both caches hold the old text's sizes for the
                // comparison.
                val intrinsicWidth = badge.intrinsicWidth
                val intrinsicHeight = badge.intrinsicHeight
                function()
                // Example: going from "9" to "99" widens the badge, so layout is requested. Going
                // from "1" to "2" usually keeps the same size and only redraws.
                if (badge.intrinsicWidth != intrinsicWidth || badge.intrinsicHeight != intrinsicHeight) {
                    requestLayout()
                }
            } else {
                function()
            }
            contentDescription = badge.text
        }

    init {
        // Calls super because this class's own setImageDrawable ignores its argument.
        super.setImageDrawable(badge)
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismTextBadgeImageView, defStyleAttr, 0
        )
        // Goes through the text setter, so the content description is set too.
        text =
            array.getText(R.styleable.ZMPrismTextBadgeImageView_android_text)
        array.recycle()
    }

    /**
     * Setting [ZMPrismTextBadgeImageView] ColorStyle.
     */
    var colorStyle: TextBadgeDrawable.ColorStyle
        get() = badge.colorStyle
        set(colorStyle) {
            // Compared by identity, so applyColors runs only when a different instance is
            // assigned.
            if (badge.colorStyle != colorStyle) {
                badge.colorStyle = colorStyle
                badge.applyColors(
                    colorStyle.fillColor,
                    colorStyle.strokeColor,
                    colorStyle.textColor
                )
            }
        }

    /**
     * Setting [ZMPrismTextBadgeImageView] Size.
     * @param size - int of size,
     *          0: small
     *          1: medium
     */
    fun setSize(size: Int) {
        // Values other than 0 and 1 are stored but leave padding and minHeight unchanged.
        if (badge.size != size) {
            badge.size = size
            val resources = badge.context.resources
            when (badge.size) {
                0 -> {
                    badge.paddingHorizontal = resources.getDimensionPixelSize(
                        R.dimen.dimension_control_padding_horizontal_md
                    )
                    badge.paddingVertical = resources.getDimensionPixelSize(
                        R.dimen.dimension_control_padding_vertical_sm
                    )
                    badge.minHeight = badge.context.resources.getDimensionPixelSize(
                        R.dimen.zm_prism_text_badge_small_min_height
                    )
                }

                1 -> {
                    badge.paddingHorizontal = resources.getDimensionPixelSize(
                        R.dimen.dimension_control_padding_horizontal_lg
                    )
                    badge.paddingVertical = resources.getDimensionPixelSize(
                        R.dimen.dimension_control_padding_vertical_md
                    )
                    badge.minHeight = badge.context.resources.getDimensionPixelSize(
                        R.dimen.zm_prism_text_badge_medium_min_height
                    )
                }
            }
            badge.invalidateSelf()
            // Intrinsic size depends on padding and minHeight, so layout is needed as well as a
            // redraw. The text caches stay valid because padding is added after the cached values.
            requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun applyText(view: ZMPrismTextBadgeImageView, text: CharSequence?) {
            val badge = view.badge
            // Equal text returns early, leaving the caches and the drawing untouched.
            if (badge.text == text) {
                return
            }
            badge.text = text
            // Resetting both caches makes the next intrinsic size call measure the new text.
            badge.cachedWidth = -1
            badge.cachedHeight = -1
            badge.invalidateSelf()
        }
    }

    /**
     * Empty on purpose: the badge drawable stays the image whatever callers pass.
     */
    override fun setImageResource(resId: Int) { }
    override fun setImageDrawable(drawable: Drawable?) { }
}
