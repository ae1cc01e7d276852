package us.zoom.whiteboard

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.navigationbar.ZMPrismNavigationBar

class NavigationBarAccessibilityDelegate(
    private val navigationBar: ZMPrismNavigationBar,
    private val item: BadgedTabView,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val infoCompat = AccessibilityNodeInfoCompat.wrap(info)
        // Reports the tab as one cell in a single row: row 0, its child index as the column, spans
        // of 1, not a heading, and selected when checked. indexOfChild gives -1 when item is not a
        // direct child, and the cast throws if the container is not a ViewGroup.
        val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            0,
            1,
            (navigationBar.getRealContainer() as ViewGroup).indexOfChild(item),
            1,
            false,
            item.isChecked,
        )
        infoCompat.setCollectionItemInfo(collectionItemInfo)
    }
}
