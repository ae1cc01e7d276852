/*
 * Accessibility delegate that describes its host view as a list to accessibility services. It
 * reports one row per adapter item and a single column, with no hierarchy and selection mode 0.
 */
package us.zoom.whiteboard

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.whiteboard.PrismDialogController.Params

internal class CollectionInfoDelegate(
    private val adapter: AccessibleCharSequenceAdapter,
    private val prismDialogController: Params,
) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The count is read on every node initialization, so it follows the adapter's current
        // contents; for example, 5 items give 5 rows by 1 column.
        AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                adapter.getCount(),
                1,
                false,
                0
            )
        )
    }
}
