/*
 * Draws a badge as a PrismRoundedDrawable background with the text centred on top. Sizes are
 * measured lazily: getIntrinsicWidth and getIntrinsicHeight measure the text once and keep it in
 * cachedWidth and cachedHeight, where -1 means "measure again", so whoever changes text or paint
 * must reset both. getIntrinsicHeight also sets textBaselineOffset, which draw needs to centre the
 * text vertically. Width calls intrinsicHeight, so the badge is never narrower than it is tall.
 */
package us.zoom.prism.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.AnchoredDrawable
import us.zoom.whiteboard.PrismRoundedDrawable
import us.zoom.whiteboard.applyTextPaintAppearance

class TextBadgeDrawable(val context: Context) : AnchoredDrawable() {
    /**
     * Its bounds follow this drawable's through onBoundsChange. Alpha and colour filter are
     * forwarded to it, not to textPaint.
     */
    private val roundedDrawable = PrismRoundedDrawable()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Stays 0 until getIntrinsicHeight measures non-null text, and keeps its last value when text
     * becomes null.
     */
    private var textBaselineOffset = 0f

    var colorStyle: ColorStyle =
        ColorStyle.NeutralColorStyle.DEFAULT

    /**
     * Only stored here; ZMPrismTextBadgeImageView.setSize maps 0 and 1 to paddings and minHeight.
     */
    var size = DEFAULT_SIZE

    @Px
    var paddingHorizontal = 0

    @Px
    var paddingVertical = 0

    /**
     * Lower bound for the intrinsic height, and through getIntrinsicWidth also for the width.
     */
    var minHeight = context.resources.getDimensionPixelSize(
        R.dimen.zm_prism_text_badge_medium_min_height
    )

    var text: CharSequence? = null

    // -1 marks a size that still has to be measured
    var cachedWidth: Int =
        -1
    var cachedHeight: Int =
        -1

    init {
        roundedDrawable.delegate.setCornerRadii(-1f, -1f, -1f, -1f)
        // With centre alignment, the x passed to drawText in draw is the text's horizontal middle.
        textPaint.textAlign = Paint.Align.CENTER
        applyColors(
            colorStyle.fillColor,
            colorStyle.strokeColor,
            colorStyle.textColor
        )
        val resources = context.resources
        roundedDrawable.setStrokeWidth(
            resources.getDimension(
                R.dimen.dimension_control_stroke_md
            )
        )

        paddingHorizontal = resources.getDimensionPixelSize(
            R.dimen.dimension_control_padding_horizontal_lg
        )
        paddingVertical = resources.getDimensionPixelSize(
            R.dimen.dimension_control_padding_vertical_md
        )

        applyTextPaintAppearance(
            context, textPaint, R.style.Label
        )
        // Text is still null here, so the next measurement gives 0 for both caches.
        cachedWidth = -1
        cachedHeight = -1
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        roundedDrawable.draw(canvas)

        val x = (bounds.left + bounds.right) / 2f
        // Example: glyph bounds top -10 and bottom 2 give an offset of -4. With a bounds centre of
        // 50 the baseline is 54, so the glyphs span 44 to 56, centred on 50.
        val y = (bounds.top + bounds.bottom) / 2f - textBaselineOffset
        canvas.drawText((text ?: "").toString(), x, y, textPaint)
    }


    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        roundedDrawable.bounds = bounds
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        roundedDrawable.alpha = alpha
    }

    override fun getAlpha(): Int {
        return roundedDrawable.alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        roundedDrawable.colorFilter = colorFilter
    }

    override fun getColorFilter(): ColorFilter? {
        return roundedDrawable.colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        if (cachedWidth == -1) {
            val text = this.text
            cachedWidth = if (text != null) {
                (textPaint.measureText(text, 0, text.length) + .5f).toInt()
            } else {
                0
            }
        }
        // Example: padding 8 and text 40 give 56. If intrinsicHeight is 60, the result is 60.
        return maxOf(
            paddingHorizontal * 2 + cachedWidth,
            intrinsicHeight
        )
    }

    override fun getIntrinsicHeight(): Int {
        if (cachedHeight == -1) {
            val text = this.text
            cachedHeight = if (text == null) {
                0
            } else {
                val rect = Rect()
                textPaint.getTextBounds(text.toString(), 0, text.length, rect)
                // vertical centre of the glyph bounds relative to the baseline
                textBaselineOffset = (rect.bottom + rect.top) / 2f
                // Uses the glyph bounds of the actual characters, not the line height, so
                // different strings can measure different heights.
                rect.height()
            }
        }
        return maxOf(minHeight, paddingVertical * 2 + cachedHeight)
    }

    /**
     * Resolves the three colour resources and redraws. It does not change colorStyle, so callers
     * keep the two in sync. Fill and stroke get state lists, while the text gets a single colour.
     */
    fun applyColors(
        @ColorRes fillColorRes: Int,
        @ColorRes strokeColorRes: Int,
        @ColorRes textColorRes: Int
    ) {
        roundedDrawable.setFillColor(
            ResourcesCompat.getColorStateList(
                context.resources, fillColorRes, null
            )
        )
        roundedDrawable.setStrokeColor(
            ResourcesCompat.getColorStateList(
                context.resources, strokeColorRes, null
            )
        )
        textPaint.color = ResourcesCompat.getColor(
            context.resources, textColorRes, null
        )
        invalidateSelf()
    }

    sealed class ColorStyle(
        @ColorRes val fillColor: Int,
        @ColorRes val strokeColor: Int,
        @ColorRes val textColor: Int,
    ) {
        class NeutralColorStyle(
        ) : ColorStyle(
            R.color.fill_fill_subtler_neutral,
            R.color.border_border_subtle_neutral,
            R.color.text_text_strong_neutral
        ) {


            companion object {
                /**
                 * Shared instance. NeutralColorStyle does not override equals, so a fresh
                 * NeutralColorStyle() is never equal to DEFAULT.
                 */
                val DEFAULT = NeutralColorStyle()
            }
        }
    }

    companion object {
        /**
         * Matches the size-1 branch of setSize. The initial paddings and minHeight also use those
         * dimensions.
         */
        const val DEFAULT_SIZE = 1
    }
}
