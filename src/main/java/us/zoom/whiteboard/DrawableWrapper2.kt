/*
 * Forwards nearly every Drawable operation to a nullable inner drawable held in wrappedDrawable,
 * and turns that drawable's invalidate and schedule callbacks into the same requests on the
 * wrapper. With no inner drawable, setters do nothing and getters return neutral defaults such as
 * zero, false, an empty state array or transparent opacity. Bounds and level reach the inner
 * drawable through the onBoundsChange and onLevelChange hooks, which Drawable calls from setBounds
 * and setLevel. All overrides are final, so subclasses can swap the inner drawable but not change
 * the forwarding.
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

/**
 * Drawable that forwards drawing and state calls to [wrappedDrawable]
 * and relays that drawable's callbacks to itself.
 */
open class DrawableWrapper2(
): Drawable(), Drawable.Callback {

    /**
     * Assigning this runs no code, so bounds, state, level or tint set earlier are not pushed onto
     * a newly assigned drawable.
     */
    @JvmField
    var wrappedDrawable: Drawable? = null

    final override fun draw(canvas: Canvas) {
        wrappedDrawable?.draw(canvas) ?: return
    }

    final override fun setAlpha(alpha: Int) {
        wrappedDrawable?.setAlpha(alpha) ?: return
    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        wrappedDrawable?.setColorFilter(colorFilter) ?: return
    }

    @Deprecated("Deprecated")
    final override fun getOpacity(): Int {
        return wrappedDrawable?.opacity ?: PixelFormat.TRANSPARENT
    }

    public final override fun onBoundsChange(bounds: Rect) {
        wrappedDrawable?.setBounds(bounds) ?: return
    }

    final override fun setChangingConfigurations(configs: Int) {
        wrappedDrawable?.changingConfigurations = configs
    }

    final override fun getChangingConfigurations(): Int {
        return wrappedDrawable?.changingConfigurations ?: 0
    }

    @Deprecated("Deprecated")
    final override fun setDither(dither: Boolean) {
        wrappedDrawable?.setDither(dither) ?: return
    }

    final override fun setFilterBitmap(filter: Boolean) {
        wrappedDrawable?.setFilterBitmap(filter) ?: return
    }

    final override fun isStateful(): Boolean {
        return wrappedDrawable?.isStateful ?: false
    }

    final override fun setState(stateSet: IntArray): Boolean {
        return wrappedDrawable?.setState(stateSet)  ?: false
    }

    final override fun getState(): IntArray {
        return wrappedDrawable?.state ?: IntArray(0)
    }

    final override fun jumpToCurrentState() {
        wrappedDrawable?.jumpToCurrentState() ?: return
    }

    /**
     * Falls back to the wrapper itself because getCurrent must return a non-null Drawable.
     */
    final override fun getCurrent(): Drawable {
        return wrappedDrawable?.current ?: this
    }

    final override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // The non-short-circuit or makes both calls run, so the wrapper's own visibility flag and
        // the inner one are both updated; the result is true if either changed.
        return (super.setVisible(visible, restart) or (wrappedDrawable?.setVisible(visible, restart) == true))
    }

    final override fun getTransparentRegion(): Region? {
        return wrappedDrawable?.transparentRegion
    }

    final override fun getMinimumWidth(): Int {
        return wrappedDrawable?.minimumWidth ?: 0
    }

    final override fun getMinimumHeight(): Int {
        return wrappedDrawable?.minimumHeight ?: 0
    }

    final override fun getPadding(padding: Rect): Boolean {
        return wrappedDrawable?.getPadding(padding) ?: false
    }

    /**
     * These relays only fire if this wrapper is set as the inner drawable's callback; who is
     * ignored and the request goes out through the wrapper's own callback.
     */
    final override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    final override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        scheduleSelf(what, delay)
    }

    final override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    /**
     * The returned value tells Drawable.setLevel whether a redraw is needed; with no inner
     * drawable it reports no change.
     */
    public final override fun onLevelChange(level: Int): Boolean {
        return wrappedDrawable?.setLevel(level) ?: false
    }

    final override fun setAutoMirrored(mirrored: Boolean) {
        wrappedDrawable?.isAutoMirrored = mirrored ?: return
    }

    final override fun isAutoMirrored(): Boolean {
        return wrappedDrawable?.isAutoMirrored ?: false
    }

    final override fun setTint(tintColor: Int) {
        wrappedDrawable?.setTint(tintColor) ?: return
    }

    final override fun setTintList(tint: ColorStateList?) {
        wrappedDrawable?.setTintList(tint) ?: return
    }

    final override fun setTintMode(mode: PorterDuff.Mode?) {
        wrappedDrawable?.setTintMode(mode) ?: return
    }

    final override fun setHotspot(x: Float, y: Float) {
        wrappedDrawable?.setHotspot(x, y) ?: return
    }

    final override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        wrappedDrawable?.setHotspotBounds(left, top, right, bottom) ?: return
    }
}
