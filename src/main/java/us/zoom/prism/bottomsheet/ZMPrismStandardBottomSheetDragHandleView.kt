/*
 * Drag handle for ZMPrismStandardBottomSheet. It looks up the behavior through the sheet each time
 * it is asked, returns the sheet itself as the content view, and dismisses by moving the sheet's
 * behavior to the hidden state.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.BottomSheetDragHandleView

class ZMPrismStandardBottomSheetDragHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismBottomSheetDragHandleStyle
) : BottomSheetDragHandleView(context, attrs, defStyleAttr) {

    private var bottomSheet: ZMPrismStandardBottomSheet? = null

    fun setBottomSheet(bottomSheet: ZMPrismStandardBottomSheet?) {
        this.bottomSheet = bottomSheet
    }

    override val behavior: BottomSheetBehavior<*>?
        get() = bottomSheet?.getBehavior()

    override val bottomSheetContentView: View?
        get() = bottomSheet

    override fun dismiss() {
        val behavior = bottomSheet?.getBehavior()
        // A sheet with no behavior, or one that is not hideable, ignores dismiss and keeps its
        // current state.
        if (behavior != null && behavior.isHideable) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
