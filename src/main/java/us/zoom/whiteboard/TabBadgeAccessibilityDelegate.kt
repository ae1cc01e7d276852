package us.zoom.whiteboard

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.belrozo.whiteboard.R

/**
 * Custom accessibility delegate for [ChipTabItem] that reads both the tab label
 * and the badge text as a single announcement.
 */
internal class TabBadgeAccessibilityDelegate(
    private val tab: ChipTabItem
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        // Defaults come first so the text, role and position set below replace them.
        super.onInitializeAccessibilityNodeInfo(host, info)
        val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)

        // Build combined announcement: "Tab title, N notifications"
        val badgeDrawable = tab.badgeDrawable
        val count = badgeDrawable.count
        val badgeDescription = when {
            count <= 0 -> null
            // A positive count on an unselected badge is announced without its number.
            !badgeDrawable.selected ->
                badgeDrawable.context.getString(R.string.zm_prism_acc_badge_numberless_description)
            // Counts above maxCount are announced by the cap; e.g. count 150 with maxCount 99 uses
            // 99.
            count <= badgeDrawable.maxCount ->
                badgeDrawable.context.resources.getQuantityString(
                    R.plurals.zm_prism_acc_badge_number_description,
                    count,
                    count
                )
            else ->
                badgeDrawable.context.getString(
                    R.string.zm_prism_acc_badge_over_number_description,
                    badgeDrawable.maxCount
                )
        }
        // With no badge text, the title alone is used, so no trailing comma appears.
        val contentDescription = if (!badgeDescription.isNullOrEmpty()) {
            "${tab.button.text}, $badgeDescription"
        } else {
            tab.button.text
        }
        nodeInfo.setText(contentDescription)

        // Set role description: "Tab".
        val context = (tab as View).context
        nodeInfo.roleDescription = context.getString(R.string.zm_prism_acc_role_tab)

        // Set collection item info for position announcement ("N of M")
        val parentView = (tab as View).parent
        if (parentView is ViewGroup) {
            // The index counts every child of the parent, so the column is the tab's place among
            // its siblings; all tabs share row 0.
            val position = parentView.indexOfChild(tab)
            val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                0, //row index,
                1,// row span
                position, //column index
                1, // column span
                false, // heading only
                tab.button.isSelected
            )
            nodeInfo.setCollectionItemInfo(collectionItemInfo)
        }
    }
}
