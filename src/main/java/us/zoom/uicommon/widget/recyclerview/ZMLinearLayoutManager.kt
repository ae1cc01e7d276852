/*
 * Records each laid-out item's height by position so the vertical scroll offset can be computed as
 * the summed heights above the first visible item plus how far that item sits above the top.
 */
package us.zoom.uicommon.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZMLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /** The laid-out items' heights, by adapter position. */
    private val heights = HashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            // Heights stay cached across layouts; positions never laid out count as zero below.
            heights[getPosition(child)] = child.height
        }
    }

    /** 一个 item 都不显示，就没有滚动距离 */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val scrollOffsetParam = if (childCount == 0) {
            0
        } else {
            try {
                val firstViewPos = findFirstVisibleItemPosition()
                val firstView = findViewByPosition(firstViewPos)!!
                -firstView.y.toInt()
                    .let {
                        if (firstViewPos > 0) {
                            it - (0 until firstViewPos).sumOf { pos -> heights[pos] ?: 0 }
                        } else it
                    }
            } catch (e: Exception) {
                // A missing first view or any other failure reports zero.
                0
            }
        }
        return scrollOffsetParam
    }
}
