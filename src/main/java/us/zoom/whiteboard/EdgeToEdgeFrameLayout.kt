/*
 * A root layout that colors the status and navigation bars to match its own content next to them.
 * On its early draws after edge-to-edge is set up, dispatchDraw samples one pixel just below the
 * status bar and one just above the navigation bar. It applies each color once and then stops
 * sampling. The constructor's id lets applyInsets find and pad this layout.
 */
package us.zoom.whiteboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.belrozo.whiteboard.R
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.uicommon.activity.ZMActivity

class EdgeToEdgeFrameLayout : ZMPrismFrameLayout {
    private var statusBarColorApplied = false
    private var navigationBarColorApplied = false
    /**
     * Guards against reentry, because sampleColor calls draw, which runs dispatchDraw again.
     */
    private var dispatching = false

    constructor(
        context: ZMActivity,
    ) : super(context, null, R.attr.ZMPrismFrameLayoutStyle, 0) {
        this.id = R.id.zm_prism_edge_to_edge_root_view
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!dispatching) {
            dispatching = true
            // 状态栏
            if (!statusBarColorApplied && getStatusBarColor() == Color.TRANSPARENT && width != 0 && height != 0) {
                // A bar is colored only while it is still transparent, the layout has a size, and
                // an edge-to-edge config exists. Otherwise a later draw tries again.
                val config = getEdgeToEdgeConfig(this)
                if (config != null) {
                    // With a 63 px status bar, row 64 is sampled.
                    val statusBarHeight = WindowInsetsUtils.getStatusBarHeight(context)
                    if (statusBarHeight > 0) {
                        // 采样状态栏下方第一行像素
                        setStatusBarColor(sampleColor(statusBarHeight + 1))
                        statusBarColorApplied = true
                    }
                }
            }
            // 导航栏
            if (!navigationBarColorApplied && getNavigationBarColor() == Color.TRANSPARENT && width != 0 && height != 0) {
                val config = getEdgeToEdgeConfig(this)
                if (config != null) {
                    val navigationBarHeight = WindowInsetsUtils.getNavigationBarHeight(context)
                    if (navigationBarHeight > 0) {
                        // With a height of 2000 and a 48 px navigation bar, row 1951 is sampled.
                        setNavigationBarColor(sampleColor(height - navigationBarHeight - 1))
                        navigationBarColorApplied = true
                    }
                }
            }
            dispatching = false
        }
        super.dispatchDraw(canvas)
    }

    /**
     *  采样指定y坐标的颜色
     */
    private fun sampleColor(y: Int): Int {
        // A 1x1 bitmap, with the canvas shifted up by y, captures only the pixel at column 0 of
        // row y. Any failure while drawing yields transparent.
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        try {
            val matrixCanvas = Canvas(bitmap).apply {
                translate(0f, -y.toFloat())
            }
            draw(matrixCanvas)
            val pixel = bitmap.getPixel(0, 0)
            bitmap.recycle()
            return pixel
        } catch (e: Exception) {
            e.message
            bitmap.recycle()
            return Color.TRANSPARENT
        }
    }

}
