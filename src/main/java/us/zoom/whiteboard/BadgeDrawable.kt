/*
 * Draws a count badge. With count zero or less it draws nothing, unselected it is a plain dot, and
 * selected it is a pill showing the count text. Colors come from resource ids through setColors,
 * and setSelected swaps the fill color. After changing count, callers must call refreshText, which
 * rebuilds the text and bounds. Reported sizes depend on count, selected and a text width that is
 * measured lazily and cached.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.text.TextPaint

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import com.belrozo.whiteboard.R

@StabilityInferred(parameters = 0)
class BadgeDrawable(val context: Context) : AnchoredDrawable() {
    /**
     * 圆点颜色
     */
    @ColorInt
    private var normalColor: Int = Color.TRANSPARENT

    /**
     * 选中时的圆点颜色和文字背景颜色
     */
    @ColorInt
    private var selectedColor: Int = Color.TRANSPARENT

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private var text: String? = null

    /**
     * 单位为px
     */
    private val textHeight: Int

    /**
     * -1 marks the width as not measured yet. getIntrinsicWidth measures and caches it, and
     * refreshText resets it when the text changes.
     */
    private var textWidth: Int = -1

    /**
     * Width and height in px of the unselected dot, read from resources in init.
     */
    internal var dotSize: Int

    internal var selected: Boolean = false
        private set

    /**
     * 文字外边距
     */
    @Px
    private val textPadding: Int

    /**
     * 最大显示数字
     */
    var maxCount: Int = 99
    /**
     * Assigning count does not rebuild the text; call refreshText afterwards so text and bounds
     * follow.
     */
    var count: Int = 0
    /**
     * Only read in init to set the first colors; assigning it later does not recolor, so use
     * setColors for that.
     */
    var colors: BadgeColors = BadgeColors.DefaultBadgeColors.DEFAULT

    /** Custom badge description source set by the tab; null keeps the built-in descriptions. */
    var customBadgeDesc: BadgeListener? = null

    init {
        val resources = context.resources
        dotSize = resources.getDimensionPixelSize(R.dimen.zm_prism_notifier_badge_small_dot_size)
        textPadding =
            resources.getDimensionPixelSize(R.dimen.zm_prism_notifier_badge_text_padding)
        setColors(colors.backgroundColor, colors.selectedColorValue, colors.textColor)
        applyTextPaintAppearance(context, textPaint, R.style.Label)

        textWidth = -1
        // Measuring one fixed string keeps the pill height the same for every count, whatever its
        // digits.
        Rect().also {
            // 取“0+”计算
            textPaint.getTextBounds("0+", 0, 2, it)
            textHeight = it.height()
        }
        updateBounds()
    }

    /**
     * 设置颜色，其中textRes为文字颜色，selectedRes为文字背景颜色
     */
    fun setColors(
        @ColorRes normalRes: Int, @ColorRes selectedRes: Int, @ColorRes textRes: Int
    ) {
        normalColor =
            ResourcesCompat.getColor(context.resources, normalRes, null)
        selectedColor =
            ResourcesCompat.getColor(context.resources, selectedRes, null)
        shapePaint.color = if (selected) {
            selectedColor
        } else {
            normalColor
        }
        textPaint.color = ResourcesCompat.getColor(
            context.resources, textRes, null
        )
        invalidateSelf()
    }

    /**
     * With maxCount 99, count 150 gives "99+", count 5 gives "5", and count 0 or below gives null.
     * Bounds are recomputed only when the text really differs.
     */
    fun refreshText() {
        val newText: String? = if (count > maxCount) {
            "$maxCount+"
        } else if (count > 0) {
            count.toString()
        } else {
            null
        }
        if (text != newText) {
            text = newText
            textWidth = -1
            updateBounds()
        }
    }

    /**
     * Acts only on a real change, because dot and pill differ in both color and size.
     */
    fun setSelected(isSelected: Boolean) {
        if (this.selected != isSelected) {
            this.selected = isSelected
            shapePaint.color = if (selected) {
                selectedColor
            } else {
                normalColor
            }
            updateBounds()
        }
    }

    @SuppressLint("WrongConstant")
    override fun draw(canvas: Canvas) {
        if (count > 0) {
            // 绘制背景
            val radius: Float = bounds.height() / 2F
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                radius,
                radius,
                shapePaint
            )
            //绘制文字
            if (selected) {
                // Baseline is the vertical center plus half the fixed text height; with top 0,
                // bottom 20 and textHeight 8 it is 14.
                canvas.drawText(
                    text ?: "",
                    (bounds.left + bounds.right) / 2f,
                    (bounds.top + bounds.bottom) / 2f + textHeight / 2f,
                    textPaint
                )
            }
        }
    }

    /**
     * Alpha and color filter reach only shapePaint, so the text keeps its own paint.
     */
    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        shapePaint.alpha = alpha
    }

    override fun getAlpha(): Int {
        return shapePaint.alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
    }

    override fun getColorFilter(): ColorFilter? {
        return shapePaint.colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Selected width is the text plus padding on both sides, but never less than the height. With
     * padding 4, textHeight 8 and text width 6 it is max(14, 16) = 16, which gives a circle.
     */
    override fun getIntrinsicWidth(): Int {
        return if (count <= 0) {
            0
        } else if (selected) {
            if (textWidth == -1) {
                textWidth = text?.let {
                    (textPaint.measureText(it, 0, it.length) + 0.5f).toInt()
                } ?: 0
            }
            (textPadding * 2 + textWidth).coerceAtLeast(textPadding * 2 + textHeight)
        } else {
            dotSize
        }
    }

    override fun getIntrinsicHeight(): Int {
        return if (count <= 0) {
            0
        } else if (selected) {
            textPadding * 2 + textHeight
        } else {
            dotSize
        }
    }

    /**
     * Holds color resource ids, not color ints; setColors resolves them.
     */
    abstract class BadgeColors(
        val backgroundColor: Int, val selectedColorValue: Int, val textColor: Int
    ) {
        class DefaultBadgeColors : BadgeColors(
            R.color.fill_fill_global_error,
            R.color.fill_fill_global_error,
            R.color.inverse_inverse_global_default
        ) {
            companion object {
                val DEFAULT: BadgeColors = DefaultBadgeColors()
            }
        }

        class CustomBadgeColors(
            @ColorRes backgroundColor: Int, @ColorRes selectedColorValue: Int, @ColorRes textColor: Int
        ) : BadgeColors(backgroundColor, selectedColorValue, textColor)
    }

    interface BadgeListener
}
