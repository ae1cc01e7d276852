package us.zoom.whiteboard

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.navigationbar.ZMPrismNavigationBar

internal class NavigationItemAccessibilityDelegate(
    private val navigationBar: ZMPrismNavigationBar,
    private val item: BadgedTabView,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val infoCompat = AccessibilityNodeInfoCompat.wrap(info)
        // Reports the tab as one cell in a single row (single column when vertical): its child index
        // as the column (row when vertical), spans of 1, not a heading, and selected when checked.
        // indexOfChild gives -1 when item is not a
        // direct child, and the cast throws if the container is not a ViewGroup.
        val index = (navigationBar.realContainer as ViewGroup).indexOfChild(item)
        val vertical = navigationBar.realContainer.orientation == android.widget.LinearLayout.VERTICAL
        val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            if (vertical) index else 0,
            1,
            if (vertical) 0 else index,
            1,
            false,
            item.isChecked,
        )
        infoCompat.setCollectionItemInfo(collectionItemInfo)
    }
}

/**
 * Reports the bar's item container as a one-row collection (one column when vertical) holding
 * the items.
 */
internal class NavigationBarAccessibilityDelegate(
    private val navigationBar: ZMPrismNavigationBar,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val count = navigationBar.realContainer.childCount
        val vertical = navigationBar.realContainer.orientation == android.widget.LinearLayout.VERTICAL
        AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                if (vertical) count else 1,
                if (vertical) 1 else count,
                false,
            )
        )
    }
}
