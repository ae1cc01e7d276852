/*
 * Scroll behaviour for an app bar that keeps the default nested pre-scroll handling when the bar
 * can scroll more than about two density-independent pixels. A shallower bar gets the default
 * handling only while the scrolling target can still move in the direction of dy. Otherwise it
 * reports nothing consumed.
 */
package us.zoom.prism.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

@StabilityInferred(parameters = 0)
class ZMPrismAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) :
    AppBarLayout.Behavior(context, attrs) {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Two dp turned into pixels with rounding: at density 3.0 this is 6.0 + 0.5, truncated to
        // 6 px.
        val minTouchTarget =
            (target.context.resources.displayMetrics.density * 2.0f + 0.5).toInt()
        if (child.totalScrollRange > minTouchTarget) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        } else if (!(dy > 0 && !target.canScrollVertically(1)) && (dy >= 0 || target.canScrollVertically(
                -1
            ))
        ) {
            // Reached when scrolling down with the target not yet at its bottom, or scrolling up
            // with the target not yet at its top; dy of 0 also lands here.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        } else {
            // A barely scrollable app bar does not take over the scroll once the target hits its end
            consumed[0] = 0
            consumed[1] = 0
        }
    }
}
