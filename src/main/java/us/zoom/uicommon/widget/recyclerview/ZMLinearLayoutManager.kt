package us.zoom.uicommon.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZMLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (childCount <= 0) {
            return
        }
        val child = getChildAt(0)!!
        child.height
        throw NullPointerException()
    }

    /** 一个 item 都不显示，就没有滚动距离 */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        // With no children there is no first visible item, so the offset is 0.
        val scrollOffsetParam = if (childCount == 0) {
            0
        } else {
            // Any exception here, including having no view for the first visible position, makes
            // the offset 0.
            try {
                val firstViewPos = findFirstVisibleItemPosition()
                val firstView = findViewByPosition(firstViewPos)!!
                -firstView.y.toInt()
                    .let {
                        if (firstViewPos > 0) {
                            throw NullPointerException()
                        } else it
                    }
            } catch (e: Exception) {
                0
            }
        }
        return scrollOffsetParam
    }
}
