package us.zoom.whiteboard

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.prism.recyclerview.ZMPrismRecyclerView

/**
 * The prism popup menu: a list of TitledShareContent rows (MenuAdapter) in a PopupWindow, shown
 * below an anchor view. A row click goes to the adapter's onItemClickListener, then the popup is
 * dismissed.
 */
class AccessibilityItemSource(val context: Context) {
    internal fun interface OnItemClickListener {
        fun onItemClick(item: TitledShareContent)
    }

    /** Lets the layout manager count the menu's rows for accessibility. */
    class ItemListHolder(val source: AccessibilityItemSource)

    internal val adapter = MenuAdapter(context, this)

    val items: List<ListItem>
        get() = adapter.items

    /** Horizontal gravity of the popup against its anchor (START or END). */
    var gravity: Int = Gravity.START

    /** The popup's height cap in px; 0 or less means no cap. */
    var maxHeight: Int = 0

    private val listView = ZMPrismRecyclerView(context).apply {
        layoutManager = ZMPrismLinearLayoutManager(context).also {
            it.dataSource = ItemListHolder(this@AccessibilityItemSource)
        }
        adapter = this@AccessibilityItemSource.adapter
    }

    val popupWindow = PopupWindow(
        listView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    internal fun setItems(items: List<TitledShareContent>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** Shows the popup below [anchor], aligned to its start or end edge by [gravity]. */
    fun anchorTo(anchor: View) {
        if (maxHeight > 0) {
            listView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (listView.measuredHeight > maxHeight) {
                popupWindow.height = maxHeight
            }
        }
        popupWindow.showAsDropDown(anchor, 0, 0, gravity)
    }
}
