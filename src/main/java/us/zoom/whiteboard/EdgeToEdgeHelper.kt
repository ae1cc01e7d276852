/*
 * Pads a view so its content clears the system bars while keeping the padding it had before the
 * first call. applyEdgeToEdgePadding stores that original padding in a view tag. It installs a
 * window-insets listener that rebuilds the padding from the stored value on every dispatch. It
 * also installs a layout-change listener that asks for a fresh insets pass when the view moves
 * vertically. topInsetCondition and bottomInsetCondition, both false by default, decide whether
 * the top and bottom bar insets are added. They are read on every pass, while left and right
 * system-bar insets are always added.
 */
package us.zoom.whiteboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belrozo.whiteboard.R
import kotlin.jvm.internal.Ref

/**
 * Applies system window insets to views and configures edge-to-edge layout behaviour.
 */
class EdgeToEdgeHelper {

    /**
     * Calling this again on the same view first restores the stored original padding, so bar
     * heights are not added on top of padding that already contains them.
     */
    @JvmOverloads
    fun applyEdgeToEdgePadding(targetView: View, applyInsets: Boolean) {
        // The snapshot is held in a Ref so the insets listener created below reads the same object
        // that this call found in, or stored in, the tag.
        val snapshotRef = Ref.ObjectRef<Any?>()
        snapshotRef.element = targetView.getTag(R.id.zm_prism_edge_to_edge_view_initial_padding)
        val initialPadding = snapshotRef.element
        if (initialPadding is PaddingSnapshot) {
            targetView.setPadding(initialPadding.left, initialPadding.top, initialPadding.right, initialPadding.bottom)
        } else {
            // First call for this view: the current padding becomes the baseline that every later
            // insets pass adds to.
            val snapshot = PaddingSnapshot(
                targetView.paddingLeft,
                targetView.paddingTop,
                targetView.paddingRight,
                targetView.paddingBottom
            )
            snapshotRef.element = snapshot
            targetView.setTag(R.id.zm_prism_edge_to_edge_view_initial_padding, snapshot)
        }
        // One two-element buffer is reused by every insets pass of this listener for
        // getLocationOnScreen.
        val locationBuffer = IntArray(2)
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            onApplyInsets(this@EdgeToEdgeHelper, locationBuffer, snapshotRef, view, insets)
        }
        // Adds the bar heights at once, before any insets dispatch. For example, top padding 8 and
        // a 63 px status bar give 71 when topInsetCondition is true. A later pass on a laid-out
        // view replaces this with the snapshot-based value.
        if (applyInsets) {
            val topInsetValue = if (topInsetCondition.invoke()) {
                WindowInsetsUtils.getStatusBarHeight(targetView.context)
            } else {
                0
            }
            val bottomInsetValue = if (bottomInsetCondition.invoke()) {
                WindowInsetsUtils.getNavigationBarHeight(targetView.context)
            } else {
                0
            }
            targetView.setPadding(
                targetView.paddingLeft,
                targetView.paddingTop + topInsetValue,
                targetView.paddingRight,
                targetView.paddingBottom + bottomInsetValue
            )
        }
        // The layout listener is created once per view and kept in a tag, so repeated calls pass
        // the same instance to addOnLayoutChangeListener.
        var listenerTag = targetView.getTag(R.id.zm_prism_edge_to_edge_view_layout_listener)
        if (listenerTag !is View.OnLayoutChangeListener) {
            listenerTag = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChange(
                    this@EdgeToEdgeHelper,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
            targetView.setTag(R.id.zm_prism_edge_to_edge_view_layout_listener, listenerTag)
        }
        targetView.addOnLayoutChangeListener(listenerTag as View.OnLayoutChangeListener)
    }

    /**
     * When false, no top inset is added and a changed top edge does not trigger a new insets pass.
     */
    var topInsetCondition: () -> Boolean = alwaysFalse

    /**
     * When false, no bottom inset is added and a changed bottom edge does not trigger a new insets
     * pass.
     */
    var bottomInsetCondition: () -> Boolean = alwaysFalse

    companion object {
        /**
         * alwaysFalse and alwaysTrue are exposed as fields so Java callers can assign them to the
         * two conditions.
         */
        @JvmField
        val alwaysFalse: () -> Boolean = ::returnsFalse

        @JvmField
        val alwaysTrue: () -> Boolean = ::returnsTrue

        @JvmStatic
        fun returnsFalse(): Boolean {
            return false
        }

        @JvmStatic
        fun returnsTrue(): Boolean {
            return true
        }

        /**
         * Rebuilds the padding from the snapshot rather than the current padding, so repeated
         * dispatches do not pile up. The top inset is added only when the view's screen y is 0.
         * The bottom inset is added only when y plus height equals the real screen height. With a
         * screen height of 2400, a view at y 1200 with height 1200 gets systemBars.bottom, while
         * height 1100 gets nothing. The insets are returned unchanged, so they are not marked
         * consumed.
         */
        @JvmStatic
        fun onApplyInsets(
            helper: EdgeToEdgeHelper,
            locationBuffer: IntArray?,
            paddingSnapshotRef: Ref.ObjectRef<*>,
            view: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // An unlaid view keeps its current padding; a later pass, such as one requested from
            // onLayoutChange, applies the insets.
            if (!view.isLaidOut) {
                return windowInsets
            }
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val additionalTop = if (helper.topInsetCondition.invoke()) {
                val location = if (locationBuffer == null) IntArray(2) else locationBuffer
                if (!view.isLaidOut) {
                    0
                } else {
                    view.getLocationOnScreen(location)
                    if (location[1] == 0) {
                        systemBars.top
                    } else {
                        0
                    }
                }
            } else {
                0
            }
            val additionalBottom = if (helper.bottomInsetCondition.invoke()) {
                val location = if (locationBuffer != null) locationBuffer else IntArray(2)
                if (!view.isLaidOut) {
                    0
                } else {
                    view.getLocationOnScreen(location)
                    if (location[1] + view.height == WindowInsetsUtils.getRealScreenHeight(view.context)) {
                        systemBars.bottom
                    } else {
                        0
                    }
                }
            } else {
                0
            }
            // The cast relies on applyEdgeToEdgePadding having filled the Ref before installing
            // this listener.
            val snapshot = paddingSnapshotRef.element as PaddingSnapshot
            view.setPadding(
                snapshot.left + systemBars.left,
                snapshot.top + additionalTop,
                snapshot.right + systemBars.right,
                snapshot.bottom + additionalBottom
            )
            return windowInsets
        }

        /**
         * Skips the request only when the view is laid out and no enabled edge moved. For example,
         * with only topInsetCondition true, a bottom change alone is ignored. A top change from 0
         * to 120 requests insets, and onApplyInsets then drops the top inset.
         */
        @JvmStatic
        fun onLayoutChange(
            helper: EdgeToEdgeHelper,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (view.isLaidOut
                && (!helper.topInsetCondition.invoke() || top == oldTop)
                && (!helper.bottomInsetCondition.invoke() || bottom == oldBottom)
            ) {
                return
            }
            ViewCompat.requestApplyInsets(view)
        }
    }
}
