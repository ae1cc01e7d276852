/*
 * Turns a view's rounded-corner, fill, stroke and ripple attributes into a background drawable. It
 * first checks only which attributes are present and returns null when none is set. Otherwise it
 * builds a PrismRoundedDrawable from the same arguments and wraps it in a RoundedRippleDrawable
 * when a ripple color resource resolves.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R

/**
 * 创建圆角相关资源 Drawable 的工厂类.
 */
object RoundedDrawableFactory {
    /**
     * 构造圆角背景 Drawable
     *
     * @param attrs   xml 中通过 attr 设置的需要实现的圆角效果
     * @return 圆角背景 Drawable
     */
    fun createRoundedDrawable(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int): Drawable? {
        // A value of 0 means no fallback style resource, so values come only from attrs and the
        // defStyleAttr theme attribute.
        val defStyleRes = 0
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismRoundedDrawable, defStyleAttr, defStyleRes)
        val hasCornerRadius = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadius)
        val hasCornerRadiusTopLeft = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopLeft)
        val hasCornerRadiusTopRight = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopRight)
        val hasCornerRadiusBottomLeft = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomLeft)
        val hasCornerRadiusBottomRight = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomRight)
        val hasFillColor = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismFillColor)
        val hasStrokeWidth = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismStrokeWidth)
        val hasStrokeColor = typedArray.hasValue(R.styleable.ZMPrismRoundedDrawable_prismStrokeColor)
        // getResourceId returns the default 0 when the attribute is absent, so 0 doubles as the
        // "no ripple" flag.
        val rippleColorResId = typedArray.getResourceId(R.styleable.ZMPrismRoundedDrawable_prismRippleColor, 0)
        typedArray.recycle()
        if (!hasCornerRadius && !hasCornerRadiusTopLeft && !hasCornerRadiusTopRight && !hasCornerRadiusBottomLeft && !hasCornerRadiusBottomRight &&
            !hasFillColor && !hasStrokeWidth && !hasStrokeColor && rippleColorResId == 0) {
            return null
        }

        // Receives the same attrs and style arguments, because the typed array above only tested
        // which attributes are present and has already been recycled.
        val drawable = PrismRoundedDrawable(context, attrs, defStyleAttr, defStyleRes)
        if (rippleColorResId != 0) {
            // The drawable is passed as both the content and the mask. If the color list resolves
            // to null, the plain drawable is returned instead.
            ResourcesCompat.getColorStateList(context.resources, rippleColorResId, null)?.let {
                return RoundedRippleDrawable(it, drawable, drawable)
            }
        }

        return drawable
    }
}
