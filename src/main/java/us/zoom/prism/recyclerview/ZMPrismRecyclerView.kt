/*
 * RecyclerView that can take a rounded background built from its XML attributes and clips its
 * children to that outline when all four margins are equal. On every new touch it calls dropSwipe
 * on each direct child that is a ZMPrismSwipeLayout before normal dispatch. Background resources
 * set later go through the shared background holder.
 */
package us.zoom.prism.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import us.zoom.prism.layout.ZMPrismSwipeLayout
import us.zoom.whiteboard.MarginProvider
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.setBackgroundPreservingPadding

open class ZMPrismRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val backgroundHolder = ViewBackgroundHolder(this)

    init {
        // If the factory returns null, the default background stays and no clipping is enabled.
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let {
            setBackgroundPreservingPadding(it)
            val marginProvider = it as MarginProvider
            // Clips only when all four margins match and are non-zero. For example, 8,8,8,8 clips,
            // while 8,8,0,8 or 0,0,0,0 does not.
            if (marginProvider.marginLeft != 0f &&
                marginProvider.marginLeft == marginProvider.marginRight &&
                marginProvider.marginRight == marginProvider.marginTop &&
                marginProvider.marginTop == marginProvider.marginBottom
            ) {
                clipToOutline = true
            }
        }
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundHolder.applyBackgroundRes(resId)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Only ACTION_DOWN triggers this. Move and up events skip the loop, and only direct
            // children are checked.
            MotionEvent.ACTION_DOWN -> for (item in children) {
                if (item is ZMPrismSwipeLayout) {
                    item.dropSwipe()
                }
            }
        }
        // Every event still reaches normal dispatch, and its result is returned unchanged.
        return super.dispatchTouchEvent(ev)
    }
}
