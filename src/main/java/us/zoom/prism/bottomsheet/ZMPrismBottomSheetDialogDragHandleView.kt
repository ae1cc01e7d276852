/*
 * Connects the base drag handle to a Material BottomSheetDialog. The handle's behavior, content
 * view and dismiss action are all answered through the dialog passed to setBottomSheet, and each
 * is null or a no-op until a dialog is set.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.whiteboard.R
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheet
import us.zoom.whiteboard.BottomSheetDragHandleView

class ZMPrismBottomSheetDialogDragHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismBottomSheetDragHandleStyle
) : BottomSheetDragHandleView(context, attrs, defStyleAttr) {
    /**
     * The dialog whose sheet this handle drives; while it is null the handle reaches no behavior
     * or content view.
     */
    private var bottomSheet: BottomSheet? = null

    override fun dismiss() {
        // Closes the whole dialog instead of changing the sheet's state.
        bottomSheet?.dismiss()
    }
    fun setBottomSheet(bottomSheet: BottomSheet?) {
        this.bottomSheet = bottomSheet
    }
    override val behavior: BottomSheetBehavior<*>?
        get() = bottomSheet?.behavior

    override val bottomSheetContentView: View?
        get() = bottomSheet?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
}
