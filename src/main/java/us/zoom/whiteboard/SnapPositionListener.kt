/*
 * Reports which item a LinearSnapHelper has snapped to: once scrolling goes idle, it finds the
 * snap view and turns it into an adapter position. It calls the callback only when that position
 * differs from the last one it reported.
 */
package us.zoom.whiteboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于监听选中的页面下标
 */
class SnapPositionListener(
    private val snapHelper: LinearSnapHelper,
    private val positionCallback: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts as NO_POSITION, so the first settled snap is reported.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滑动停止时通知选中位置
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val snapPosition = layoutManager.getPosition(snapView)
            if (snapPosition != lastSnapPosition) {
                lastSnapPosition = snapPosition
                positionCallback(snapPosition)
            }
        }
    }

}
