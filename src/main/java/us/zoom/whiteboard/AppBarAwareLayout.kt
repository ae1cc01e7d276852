/*
 * Lets a constraint layout placed directly inside an AppBarLayout set its own scroll behavior and
 * follow the bar's offset. When attached to a window, it applies the subclass's scroll flags and
 * registers itself as an offset listener. On detach it unregisters and forgets the bar. Subclasses
 * supply getScrollFlags and handle the offset changes.
 */
package us.zoom.whiteboard

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.topbar.ZMPrismAppBarLayoutBehavior

abstract class AppBarAwareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    AppBarLayout.OnOffsetChangedListener {

    var appBarLayout: AppBarLayout? = null

    abstract fun getScrollFlags(): Int

    /**
     * Also makes sure a bar inside a CoordinatorLayout uses ZMPrismAppBarLayoutBehavior,
     * reassigning layoutParams so the new behavior takes effect.
     */
    open fun attachToAppBar(appBar: AppBarLayout) {
        this.appBarLayout = appBar

        appBar.addOnOffsetChangedListener(this)

        val appBarLayoutParams = appBar.layoutParams
        if (appBarLayoutParams is CoordinatorLayout.LayoutParams) {
            val behavior = appBarLayoutParams.behavior
            if (behavior !is ZMPrismAppBarLayoutBehavior) {
                appBarLayoutParams.behavior = ZMPrismAppBarLayoutBehavior(appBar.context, null)
                appBar.layoutParams = appBarLayoutParams
            }
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing happens unless the direct parent is an AppBarLayout and this view has its layout
        // params.
        if (parent is AppBarLayout) {
            val appBarLayout = parent as AppBarLayout
            val lp = layoutParams
            if (lp is AppBarLayout.LayoutParams) {
                lp.scrollFlags = getScrollFlags()
                attachToAppBar(appBarLayout)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appBarLayout?.removeOnOffsetChangedListener(this)
        appBarLayout = null
    }

    /**
     * Only top insets are handled; the bottom flag is ignored.
     */
    final override fun fitSystemBarInsets(top: Boolean, bottom: Boolean) {
        if (top) {
            val helper = EdgeToEdgeHelper()
            helper.topInsetCondition = EdgeToEdgeHelper.alwaysTrue
            helper.applyEdgeToEdgePadding(this, true)
        }
    }
}
