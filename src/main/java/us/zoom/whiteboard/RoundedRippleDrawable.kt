/*
 * Ripple drawable over PrismRoundedDrawable content and mask that answers margin queries from the
 * content shape, whose margins are its corner radii; with no shape, every margin is 0.
 */
package us.zoom.whiteboard

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable

class RoundedRippleDrawable(
    color: ColorStateList,
    val shape: PrismRoundedDrawable?,
    mask: PrismRoundedDrawable?,
) : RippleDrawable(
    color,
    shape,
    mask
), MarginProvider {

    override fun getMarginLeft(): Float =
        shape?.marginLeft ?: 0f

    override fun getMarginRight(): Float =
        shape?.marginRight ?: 0f

    override fun getMarginTop(): Float =
        shape?.marginTop ?: 0f

    override fun getMarginBottom(): Float =
        shape?.marginBottom ?: 0f
}
