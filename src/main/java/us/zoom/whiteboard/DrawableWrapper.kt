/*
 * Forwards Drawable calls to an optional ScaledDrawable held in wrapped. Size, drawing, bounds,
 * state, level and visibility go to wrapped itself, while alpha, filters, tint, dither, hotspot
 * and mirroring go to its wrappedDrawable. When nothing is wrapped, calls return neutral defaults
 * such as -1 sizes, 0, false or an empty state. As a Drawable.Callback, it re-issues child
 * invalidate and schedule requests as its own.
 */
package us.zoom.whiteboard

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DrawableWrapper : AnchoredDrawable(), Drawable.Callback {

    /**
     * onBoundsChange copies bounds only to the wrapped drawable present at that moment. A drawable
     * assigned later keeps its own bounds until this wrapper's bounds change again.
     */
    var wrapped: ScaledDrawable? = null

    override fun getIntrinsicWidth(): Int {
        // -1 means no intrinsic size under the Drawable convention.
        return wrapped?.intrinsicWidth ?: -1
    }

    override fun getIntrinsicHeight(): Int {
        return wrapped?.intrinsicHeight ?: -1
    }

    override fun draw(canvas: Canvas) {
        wrapped?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        wrapped?.wrappedDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrapped?.wrappedDrawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated")
    override fun getOpacity(): Int {
        return wrapped?.opacity ?: PixelFormat.TRANSPARENT
    }

    /**
     * Keeps wrapped at exactly this drawable's bounds on every change.
     */
    override fun onBoundsChange(bounds: Rect) {
        wrapped?.bounds = bounds
    }

    override fun setChangingConfigurations(configs: Int) {
        wrapped?.wrappedDrawable?.changingConfigurations = configs
    }

    override fun getChangingConfigurations(): Int {
        return wrapped?.changingConfigurations ?: 0
    }

    @Deprecated("Deprecated")
    override fun setDither(dither: Boolean) {
        wrapped?.wrappedDrawable?.setDither(dither)
    }

    override fun setFilterBitmap(filter: Boolean) {
        wrapped?.wrappedDrawable?.isFilterBitmap = filter
    }

    override fun isStateful(): Boolean {
        return wrapped?.isStateful ?: false
    }

    /**
     * Returns whether wrapped changed because of the new state, and false when nothing is wrapped.
     */
    override fun setState(stateSet: IntArray): Boolean {
        return wrapped?.setState(stateSet) ?: false
    }

    override fun getState(): IntArray {
        return wrapped?.state ?: intArrayOf()
    }

    override fun jumpToCurrentState() {
        wrapped?.wrappedDrawable?.jumpToCurrentState()
    }

    override fun getCurrent(): Drawable {
        // Falls back to this wrapper itself when nothing is wrapped.
        return wrapped?.current ?: this
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Both results are stored first so the || cannot skip the wrapped call. The result is true
        // if either visibility changed.
        val superSetVisible = super.setVisible(visible, restart)

        val wrappedSetVisible = wrapped?.setVisible(visible, restart) ?: false
        return superSetVisible || wrappedSetVisible
    }

    override fun getTransparentRegion(): Region? {
        return wrapped?.transparentRegion
    }

    override fun getMinimumWidth(): Int {
        return wrapped?.minimumWidth ?: 0
    }

    override fun getMinimumHeight(): Int {
        return wrapped?.minimumHeight ?: 0
    }

    override fun getPadding(padding: Rect): Boolean {
        return wrapped?.getPadding(padding) ?: false
    }

    /**
     * The who argument is ignored, so any child's request becomes this wrapper's own, and its host
     * redraws or schedules it.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    /**
     * Passes the level to wrapped and reports whether that changed its appearance.
     */
    override fun onLevelChange(level: Int): Boolean {
        return wrapped?.setLevel(level) ?: false
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        wrapped?.wrappedDrawable?.isAutoMirrored = mirrored
    }

    override fun isAutoMirrored(): Boolean {
        return wrapped?.isAutoMirrored ?: false
    }

    override fun setTint(tintColor: Int) {
        wrapped?.wrappedDrawable?.setTint(tintColor)
    }

    override fun setTintList(tint: ColorStateList?) {
        wrapped?.wrappedDrawable?.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        wrapped?.wrappedDrawable?.setTintMode(tintMode)
    }

    override fun setHotspot(x: Float, y: Float) {
        wrapped?.wrappedDrawable?.setHotspot(x, y)
    }

    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        wrapped?.wrappedDrawable?.setHotspotBounds(left, top, right, bottom)
    }
}
