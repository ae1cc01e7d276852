/*
 * Adds collection-item and checkable state to the accessibility node of a linear-layout menu row.
 * The three public fields are read each time the node is built, so callers should set rowIndex,
 * checkable and checked before accessibility services query the view.
 */
package us.zoom.prism.menu

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.layout.ZMPrismLinearLayout

class ZMPrismMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays -1 until a caller assigns the row's position, and that value is reported unchanged as
     * the row index.
     */
    var rowIndex: Int = -1

    var checkable: Boolean = false

    var checked: Boolean = false

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        AccessibilityNodeInfoCompat.wrap(info).apply {
            // Reports the view as a single-cell, non-heading item at row rowIndex, column 0, so
            // each menu row occupies one row of a one-column collection.
            setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, 0, 1, false))
            isCheckable = checkable
            isChecked = checked
        }
    }
}
