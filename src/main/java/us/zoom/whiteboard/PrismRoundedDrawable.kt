/*
 * Material shape drawable, filled white by default, whose rounded corners follow a
 * CornerShapeDelegate. The delegate's onChange callback rebuilds the shape appearance model from
 * the effective radii and invalidates the drawable. Each bounds change asks the delegate to clamp,
 * which turns unset corners into half the shorter side. The attribute constructor applies fill and
 * stroke first and then the delegate's attributes, which fires the callback.
 */
package us.zoom.whiteboard

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.belrozo.whiteboard.R

class PrismRoundedDrawable() : MaterialShapeDrawable(), MarginProvider {

    val delegate: CornerShapeDelegate
    init {
        setFillColor(ColorStateList.valueOf(Color.WHITE))
        delegate = CornerShapeDelegate()
        // Wired in init, ahead of any constructor body, so the radii applied from attributes
        // already reach the shape model.
        delegate.onChange = this::doOnCornerUpdated
    }


    constructor(@androidx.annotation.NonNull context: Context,
                attrs: AttributeSet?,
                @AttrRes defStyleAttr: Int,
                @StyleRes defStyleRes: Int) : this() {
        val a: TypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ZMPrismRoundedDrawable,
                defStyleAttr, defStyleRes)
        // Without a fill attribute, the fill_fill_default color resource is used.
        val fillColor: ColorStateList? =
                a.getColorStateList(R.styleable.ZMPrismRoundedDrawable_prismFillColor)
                        ?: ContextCompat.getColorStateList(context,
                                R.color.fill_fill_default)
        val strokeWidth: Float =
                a.getDimension(R.styleable.ZMPrismRoundedDrawable_prismStrokeWidth, 0f)
        val strokeColor: ColorStateList? =
                a.getColorStateList(R.styleable.ZMPrismRoundedDrawable_prismStrokeColor)
        a.recycle()

        setFillColor(fillColor)
        setStroke(strokeWidth, strokeColor)

        delegate.applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun doOnCornerUpdated(compat: Boolean) {
        // True means some corner is still -1. The model is rebuilt only once clampToBounds has
        // resolved the radii, but the drawable is redrawn either way.
        if (!compat) {
            setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, delegate.cornerTopLeft)
                    .setTopRightCorner(CornerFamily.ROUNDED, delegate.cornerTopRight)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, delegate.cornerBottomLeft)
                    .setBottomRightCorner(CornerFamily.ROUNDED, delegate.cornerBottomRight)
                    .build())
        }
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        delegate.clampToBounds(bounds.width(), bounds.height())
    }

    /**
     * Margins report corner radii: left is top-left, right is top-right, top is bottom-left and
     * bottom is bottom-right.
     */
    override fun getMarginLeft(): Float =
        delegate.cornerTopLeft

    override fun getMarginRight(): Float =
        delegate.cornerTopRight

    override fun getMarginTop(): Float =
        delegate.cornerBottomLeft

    override fun getMarginBottom(): Float =
        delegate.cornerBottomRight
}
