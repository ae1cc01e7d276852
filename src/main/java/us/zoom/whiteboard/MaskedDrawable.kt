/*
 * Draws a foreground drawable clipped to the shape of a background drawable. Both children get
 * this drawable as their callback, so their invalidations and scheduled frames pass up to whatever
 * hosts it. setBounds copies every bound change to both children. Alpha, color filter and opacity
 * come only from the foreground.
 */
package us.zoom.whiteboard

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

class MaskedDrawable(
    foreground: Drawable?,
    background: Drawable?
) : Drawable(), Drawable.Callback {

    private var _foreground: Drawable? = foreground
    /**
     * Assigning background directly sets neither its callback nor its bounds; it gets sized on the
     * next setBounds.
     */
    var background: Drawable? = background
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    internal val clearPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
    }

    init {
        _foreground?.callback = this
        background?.callback = this
    }

    fun setForeground(drawable: Drawable?) {
        _foreground?.callback = null
        _foreground = drawable
        drawable?.callback = this
        drawable?.bounds = bounds
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        background?.setBounds(left, top, right, bottom)
        _foreground?.setBounds(left, top, right, bottom)
    }

    override fun draw(canvas: Canvas) {
        val w = bounds.width()
        val h = bounds.height()
        // Empty or inverted bounds draw nothing.
        if (w <= 0 || h <= 0) return

        if (background == null && _foreground != null) {
            _foreground?.draw(canvas)
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                clearPaint
            )
            return
        }

        background?.draw(canvas)
        val fg = _foreground
        if (fg != null) {
            // On restore the layer is composited back with SRC_IN. Foreground pixels land only
            // where the background already drew, their alpha is multiplied by the background's,
            // and the background color there is replaced. Example: an opaque red foreground over a
            // background pixel with alpha 0.5 ends up red at alpha 0.5, and over a transparent
            // pixel it vanishes.
            val layer = canvas.saveLayer(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                maskPaint
            )
            fg.draw(canvas)
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                clearPaint
            )
            canvas.restoreToCount(layer)
        }
    }

    override fun setAlpha(alpha: Int) {
        _foreground?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        _foreground?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return _foreground?.opacity ?: PixelFormat.TRANSPARENT
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
