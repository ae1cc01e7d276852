/*
 * Draws a drawable in a parent ViewGroup's overlay, placed over an anchor view and shifted by an
 * offset. attachTo records both views and their screen positions, puts one layout listener on each
 * and sets bounds, but shows nothing yet. attach or attachIfVisible must follow to add the
 * drawable to the parent's overlay, and attached tracks that. When a layout change moves either
 * view on screen, the listener recomputes bounds through updateBounds. detach undoes all of this.
 */
package us.zoom.whiteboard

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

abstract class AnchoredDrawable : Drawable() {
    internal var parentView: ViewGroup? = null
    var anchorView: View? = null
        private set
    private var offsetY = 0
    private var offsetX = 0
    // Re-measures both views on screen and repositions only when one of them moved
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val oldAnchorLocation = anchorLocation
            val oldContentLocation = contentLocation
            anchorLocation = parentView?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                location
            }
            contentLocation = anchorView?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                location
            }
            // contentEquals counts two nulls as equal, so a view that stays missing does not cause
            // a bounds update.
            if (oldAnchorLocation.contentEquals(anchorLocation) && oldContentLocation.contentEquals(contentLocation)) {
                return@OnLayoutChangeListener
            }
            updateBounds()
        }
    /**
     * Holds parentView's screen position, while contentLocation holds anchorView's; updateBounds
     * subtracts the first from the second.
     */
    private var anchorLocation: IntArray? = null
    private var contentLocation: IntArray? = null
    internal var attached = false

    /**
     * Bounds start at the offset plus the anchor's position relative to the parent, and take the
     * subclass's intrinsic size. Example: parent at screen (0, 100), anchor at (40, 300) and
     * offset (5, -10) give dx 45 and dy 190, so bounds are (45, 190, 45 + width, 190 + height). If
     * either position is missing, only the offset is used.
     */
    internal fun updateBounds() {
        var dx = offsetX
        var dy = offsetY
        val anchorLoc = anchorLocation
        val contentLoc = contentLocation
        val loc = anchorLoc
        if (loc != null) {
            val content = contentLoc
            if (content != null) {
                val dx2 = content[0] - loc[0]
                val dy2 = content[1] - loc[1]
                dx += dx2
                dy += dy2
            }
        }
        setBounds(dx, dy, intrinsicWidth + dx, intrinsicHeight + dy)
        invalidateSelf()
    }

    fun setOffset(x: Int, y: Int) {
        if (offsetX == x && offsetY == y) return
        offsetX = x
        offsetY = y
        updateBounds()
    }

    fun attachTo(anchor: View, contentView: ViewGroup) {
        // Attaching again to the same pair does nothing; a new pair first drops the old listeners
        // and overlay entry.
        if (this.anchorView === anchor && this.parentView === contentView) return
        if (this.parentView != null) detach()
        this.anchorView = anchor
        this.parentView = contentView
        val parentLoc = IntArray(2)
        contentView.getLocationOnScreen(parentLoc)
        this.anchorLocation = parentLoc
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        this.contentLocation = anchorLoc
        // The same listener instance goes on both views so that detach can remove it from each.
        contentView.addOnLayoutChangeListener(layoutChangeListener)
        anchor.addOnLayoutChangeListener(layoutChangeListener)
        updateBounds()
    }

    fun detach() {
        removeFromOverlay()
        parentView?.removeOnLayoutChangeListener(layoutChangeListener)
        anchorView?.removeOnLayoutChangeListener(layoutChangeListener)
        this.parentView = null
        this.anchorView = null
        this.anchorLocation = null
        this.contentLocation = null
    }

    /**
     * Adds to the overlay without checking visibility; a repeat call only redraws.
     */
    fun attach() {
        if (attached) {
            invalidateSelf()
            return
        }
        val parentView = parentView ?: return
        val overlay = parentView.overlay
        overlay.add(this)
        attached = true
    }

    fun removeFromOverlay() {
        if (!attached) return
        val parentView = parentView ?: return
        val overlay = parentView.overlay
        overlay.remove(this)
        attached = false
    }

    fun attachIfVisible() {
        if (attached) {
            invalidateSelf()
            return
        }
        if (!isAnchorVisible()) return
        val parent = parentView ?: return
        val overlay = parent.overlay
        overlay.add(this)
        attached = true
    }

    fun isAnchorVisible(): Boolean {
        val parent = parentView ?: return false
        var v: View? = anchorView ?: return false
        while (true) {
            // Walks up from the anchor. Reaching the parent or the top of the tree with every step
            // VISIBLE counts as visible, and the parent's own visibility is not checked.
            if (v == null || v == parent) return true
            if (v.visibility != View.VISIBLE) return false
            val p = v.parent
            v = p as? View
        }
    }
}
