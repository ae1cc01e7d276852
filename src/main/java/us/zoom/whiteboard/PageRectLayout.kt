/*
 * Maps page sizes and margins to RectF bounds without a backing view, so it is never ready and its
 * size getters throw.
 */
package us.zoom.whiteboard

import android.graphics.RectF

class PageRectLayout() : GeometryProvider {
    // No recycler view is available here, so both sizes fail.
    override fun getWidth(): Int = throw NullPointerException()
    override fun getHeight(): Int = throw NullPointerException()
    override fun isReady(): Boolean = false

    override fun mapRect(perSize: Int, size: Int, pos: Int, margin: Int): RectF {
        // perSize 为 0 时，每一页占满整个 viewport
        val start = if (perSize == 0) 0f else size.toFloat() / perSize * margin
        // The visible size falls back to 0.
        val visible = 0f
        // With visible fixed at 0, any nonzero perSize gives range 0 and end equal to start. For
        // example, perSize 4, size 100 and margin 10 give top and bottom 250. perSize 0 gives top
        // 0 and bottom margin.
        val range = if (perSize == 0) 1f else (visible / perSize).coerceAtMost(1f)
        val end = range * margin + start
        return RectF(0f, start, pos.toFloat(), end)
    }

    override fun scaleRect(initSize: Float, perSize: Int, margin: Int): RectF {
        var height: Float = initSize
        // Values up to 1 are a fraction of margin, and larger ones are an absolute height. For
        // example, 0.5 with margin 800 gives 400, and 300 stays 300.
        if (initSize <= 1.0) {
            height = margin * initSize
        }
        val top: Float = 0f
        val bottom: Float = top + height
        val width: Float = perSize.toFloat()
        return RectF(0f, top, width, bottom)
    }

}
