package us.zoom.whiteboard

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable

/**
 * Ripple over a rounded shape. Margins come from that shape, and are 0 when there is none.
 */
class RoundedRippleDrawable(
    color: ColorStateList,
    val shape: PrismRoundedDrawable?,
    mask: PrismRoundedDrawable?,
) : RippleDrawable(
    color,
    shape,
    mask
), MarginProvider {

    override val marginLeft: Float
        get() = shape?.marginLeft ?: 0f

    override val marginRight: Float
        get() = shape?.marginRight ?: 0f

    override val marginTop: Float
        get() = shape?.marginTop ?: 0f

    override val marginBottom: Float
        get() = shape?.marginBottom ?: 0f
}
