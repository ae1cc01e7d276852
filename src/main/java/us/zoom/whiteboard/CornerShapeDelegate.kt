/*
 * Tracks four corner radii for a rounded shape, reading them from styled attributes or from setter
 * calls and reporting each change through onChange. setCornerRadii records both the requested
 * values and the effective ones. A requested value of -1 counts as unset, and clampToBounds later
 * replaces it with half the shorter side of the bounds. onChange receives true while any corner is
 * still unset and false once clamping has filled them in, so a listener can wait for real sizes.
 */
package us.zoom.whiteboard

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.belrozo.whiteboard.R

/**
 * Shape delegate for styleable support.
 */
class CornerShapeDelegate() {
    /**
     * Effective radii read by the drawing side; they equal the requested values except where
     * clampToBounds put a size in place of an unset corner.
     */
    var cornerTopLeft = 0f
    var cornerTopRight = 0f
    var cornerBottomLeft = 0f
    var cornerBottomRight = 0f

    /**
     * Radii as last requested, kept apart from the effective ones so the unset marker survives
     * clamping and is worked out again on every bounds change.
     */
    var requestedTopLeft = 0f
    var requestedTopRight = 0f
    var requestedBottomLeft = 0f
    var requestedBottomRight = 0f

    var onChange: ((Boolean) -> Unit)? = null

    /**
     * Apply attrs.
     */
    fun applyAttributes(@androidx.annotation.NonNull context: Context,
                        attrs: AttributeSet?,
                        @AttrRes defStyleAttr: Int,
                        @StyleRes defStyleRes: Int) {
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismShapeDelegate,
                defStyleAttr,
                defStyleRes)

        // Result when an attribute is absent. Because it is negative and not -1, an absent shared
        // radius sends control to the per-corner branch, and an absent corner keeps -10 as its
        // radius.
        val defaultRadius: Int = -10
        val radius =
                a.getLayoutDimension(R.styleable.ZMPrismShapeDelegate_prismCornerRadius,
                        defaultRadius)
        val radiusTopLeft =
                a.getLayoutDimension(R.styleable.ZMPrismShapeDelegate_prismCornerRadiusTopLeft,
                        defaultRadius).toFloat()
        val radiusTopRight =
                a.getLayoutDimension(R.styleable.ZMPrismShapeDelegate_prismCornerRadiusTopRight,
                        defaultRadius).toFloat()
        val radiusBottomLeft =
                a.getLayoutDimension(
                        R.styleable.ZMPrismShapeDelegate_prismCornerRadiusBottomLeft,
                        defaultRadius).toFloat()
        val radiusBottomRight =
                a.getLayoutDimension(
                        R.styleable.ZMPrismShapeDelegate_prismCornerRadiusBottomRight,
                        defaultRadius).toFloat()
        a.recycle()

        // A shared radius overrides the per-corner ones, both when it is a size of zero or more
        // and when it is the -1 unset marker.
        if (radius >= 0 || isUnset(radius.toFloat())) {
            setCornerRadii(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
        } else {
            setCornerRadii(
                    radiusTopLeft,
                    radiusTopRight,
                    radiusBottomLeft,
                    radiusBottomRight
            )
        }
    }

    /**
     * Clamp to bounds.
     */
    fun clampToBounds(width: Int, height: Int) {
        // With all four corners explicitly set there is nothing to resolve, so no state changes
        // and onChange is not fired.
        if (
            !isUnset(requestedTopLeft)
            && !isUnset(requestedTopRight)
            && !isUnset(requestedBottomLeft)
            && !isUnset(requestedBottomRight)
        ) {
            return
        }

        // Example: bounds of 200 by 100 give 50, so requested radii of -1, 8, 8, 8 become 50, 8,
        // 8, 8.
        val maxRadius = Math.min(width, height) / 2f
        val topLeft: Float = if (isUnset(requestedTopLeft)) maxRadius else requestedTopLeft
        val topRight: Float = if (isUnset(requestedTopRight)) maxRadius else requestedTopRight
        val bottomLeft: Float = if (isUnset(requestedBottomLeft)) maxRadius else requestedBottomLeft
        val bottomRight: Float =
                if (isUnset(requestedBottomRight)) maxRadius else requestedBottomRight
        cornerTopLeft = topLeft
        cornerTopRight = topRight
        cornerBottomLeft = bottomLeft
        cornerBottomRight = bottomRight
        onChange?.invoke(false)
    }

    /**
     * Set corner radii.
     */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        requestedTopLeft = topLeft
        requestedTopRight = topRight
        requestedBottomLeft = bottomLeft
        requestedBottomRight = bottomRight

        cornerTopLeft = topLeft
        cornerTopRight = topRight
        cornerBottomLeft = bottomLeft
        cornerBottomRight = bottomRight

        // True while at least one corner still waits for clampToBounds to size it.
        onChange?.invoke(
                isUnset(topLeft) || isUnset(topRight)
                        || isUnset(bottomLeft) || isUnset(bottomRight)
        )
    }

    companion object {
        @JvmStatic
        fun isUnset(cornerRadius: Float): Boolean {
            return cornerRadius == -1f
        }
    }
}
