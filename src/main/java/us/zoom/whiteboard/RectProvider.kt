/*
 * Geometry provider that reports it is never ready and throws NullPointerException for width and
 * height; its rect methods build page boxes from their arguments alone.
 */
package us.zoom.whiteboard

import android.graphics.RectF

class RectProvider : GeometryProvider {

    override fun getWidth(): Int = throw NullPointerException("recyclerView")

    override fun getHeight(): Int = throw NullPointerException("recyclerView")

    override fun mapRect(
        pageCount: Int,
        pageIndex: Int,
        scaledPageWidth: Int,
        scaledPageHeight: Int,
    ): RectF {
        // Example: pageCount 4, pageIndex 1 and scaledPageWidth 400 give an offset of 100; a
        // pageCount of 0 gives 0.
        val offset = if (pageCount == 0) 0f else (pageIndex.toFloat() / pageCount.toFloat()) * scaledPageWidth
        // Zero pages give a width factor of 1; any other count gives 0.
        val deltaOffset  = if (pageCount == 0) 1f else 0 / pageCount.toFloat()
        val scaledWithMargin = if (deltaOffset >= 1f) 1f else deltaOffset
        return RectF(
            /* left = */ offset,
            /* top = */ 0f,
            /* right = */ offset + scaledPageWidth * scaledWithMargin,
            /* bottom = */ scaledPageHeight.toFloat()
        )
    }

    override fun scaleRect(scale: Float, pageWidth: Int, pageHeight: Int): RectF {
        // A scale up to 1 multiplies the page width, so 0.5 with 800 gives 400; a larger scale is
        // used as the width itself, so 2 gives 2.
        val newWidth = if (scale <= 1.0) scale * pageWidth else scale
        return RectF(
            /* left = */ 0f,
            /* top = */ 0f,
            /* right = */ newWidth,
            /* bottom = */ pageHeight.toFloat()
        )
    }

    override fun isReady(): Boolean = false
}
