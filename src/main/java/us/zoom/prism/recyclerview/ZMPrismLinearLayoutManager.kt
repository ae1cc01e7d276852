/*
 * Linear layout manager that, while a data source is attached, reports a flat, single-column,
 * non-selectable collection to accessibility. Its row count includes only titled share content.
 * With no data source, each query falls back to the default behaviour. The overrides are final, so
 * subclasses cannot change this contract.
 */
package us.zoom.prism.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.whiteboard.AccessibilityItemSource
import us.zoom.whiteboard.TitledShareContent

open class ZMPrismLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * While null, all four accessibility queries return the superclass values.
     */
    var dataSource: AccessibilityItemSource.ItemListHolder? = null

    final override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Counts only TitledShareContent entries. For example, 5 items with 3 titled ones report 3
        // rows, even if the adapter shows 5.
        return dataSource?.let {
            it.source.items.count { item -> item is TitledShareContent }
        }
            ?: super.getRowCountForAccessibility(recycler, state)
    }

    final override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Any non-null source forces exactly one column.
        return dataSource?.let { 1 }
            ?: super.getColumnCountForAccessibility(recycler, state)
    }

    final override fun isLayoutHierarchical(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Boolean {
        // Reports a flat list rather than a hierarchy.
        return dataSource?.let { false }
            ?: super.isLayoutHierarchical(recycler, state)
    }

    final override fun getSelectionModeForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // 0 corresponds to the accessibility "no selection" mode.
        return dataSource?.let { 0 }
            ?: super.getSelectionModeForAccessibility(recycler, state)
    }

}
