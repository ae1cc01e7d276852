/*
 * Builds chip tabs from declared child views. bindChipView checks each node, copies its chip id,
 * tag and text into a new ChipTabItem, attaches a freshly created ChipTabView and passes the item
 * to addChip, which registers it and copies the layout's badgeStyle onto its view. Later
 * badgeStyle changes update the views of all registered chips, and the selection hooks do nothing.
 */
package us.zoom.prism.chip.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.BadgeStyle
import us.zoom.whiteboard.BaseChipView
import us.zoom.whiteboard.ChipScrollView
import us.zoom.whiteboard.ChipTabItem as ChipTabView
import us.zoom.whiteboard.StabilityMarker2

open class ZMPrismChipTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismChipTabLayoutStyle,
    defStyleRes: Int = 0
) : ChipScrollView<ZMPrismChipTabLayout.ChipTabItem, ChipTabView>(context, attrs, defStyleAttr, defStyleRes) {

    var badgeStyle: BadgeStyle = BadgeStyle.NONE
        set(value) {
            // Only a real change walks the chips, and items whose view reference is null or
            // cleared are skipped.
            if (field != value) {
                field = value

                _chips.forEach { item ->
                    item.viewRef?.get()?.parentBadgeStyle = value
                }
            }
        }
    var onChipTabSelectListener: OnChipTabSelectListener? = null

    final override fun bindChipView(node: View, index: Int) {
        if (node !is StabilityMarker2) {
            throw IllegalArgumentException("Only ZMPrismChipTabNode can be added to ZMPrismChipTabLayout.")
        }

        val item = ChipTabItem().apply {
            // The node must also be a BaseChipView; a StabilityMarker2 that is not one fails here
            // with ClassCastException.
            val nodeView = (node as BaseChipView)
            id = nodeView.chipId
            data = (node as View).tag
            text = nodeView.text
            viewRef?.get()?.setText(text)
            // setView comes last so ChipTabItem.setView sees the text already copied.
            setView(createChipView())
        }
        addChip(item, index)
    }

    final override fun createChipView(): ChipTabView {
        return ChipTabView(context)
    }

    final override fun onChipSelected(chip: ChipTabItem) {
    }

    final override fun onChipDeselected(chip: ChipTabItem) {
    }

    final override fun addChip(chip: ChipTabItem, index: Int) {
        super.addChip(chip, index)

        // apply this layout's badge style to the chip view
        chip.viewRef?.get()?.parentBadgeStyle = badgeStyle
    }

    class ChipTabItem(val maxBadgeCount: Int = 99) : ChipScrollView.Chip<ChipTabView>() {

        var id: Int = 0
        var text: CharSequence? = null
        val badgeStyle: BadgeStyle = BadgeStyle.FOLLOW_PARENT

        override fun setView(view: ChipTabView) {
            super.setView(view)
            view.setText(text)
            view.badgeStyle = badgeStyle
            // Every setView starts the view with zero badges, the item's maximum (99 by default)
            // and no custom description.
            view.setBadgeCount(0)
            view.setMaxBadgeCount(maxBadgeCount)
            view.setCustomBadgeDesc(null)
        }
    }

    interface OnChipTabSelectListener

}
