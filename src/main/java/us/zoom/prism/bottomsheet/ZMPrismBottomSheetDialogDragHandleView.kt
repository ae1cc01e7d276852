package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.BottomSheet
import us.zoom.whiteboard.BottomSheetDragHandleView

class ZMPrismBottomSheetDialogDragHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismBottomSheetDragHandleStyle
) : BottomSheetDragHandleView(context, attrs, defStyleAttr) {
    /**
     * Every override here does nothing or returns null, so this handle never reaches a behavior or
     * content view.
     */
    override fun dismiss() {
    }
    fun setBottomSheet(bottomSheet: BottomSheet?) {
    }
    override fun getBehavior(): BottomSheetBehavior<*>? {
        return null
    }

    override fun getBottomSheetContentView(): View? {
        return null
    }
}
