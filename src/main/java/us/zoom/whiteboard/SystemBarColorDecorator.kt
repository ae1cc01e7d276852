package us.zoom.whiteboard

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A [SystemBarColorDecorator] that draws color areas related to
 * system bars such as the status bar and navigation bar.
 *
 * This class provides functionality to set and display colors for both the status bar and
 * navigation bar areas of system bars based on the view's position on the screen.
 */
class SystemBarColorDecorator(
    private val view: View
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Reused on every draw to avoid allocating a new array per frame.
     */
    private val location = IntArray(2)

    @ColorInt
    var statusBarColor: Int = 0
        private set

    @ColorInt
    var navigationBarColor: Int = 0
        private set

    /**
     * Set the color to use for the status bar.
     *
     * @param color The color to use for the status bar.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        // An unchanged color skips the redraw.
        if (statusBarColor != color) {
            statusBarColor = color
            // Views that will not draw skip onDraw, so the strip would never be painted without
            // clearing this flag.
            view.setWillNotDraw(false)
            view.invalidate()
        }
    }

    /**
     * Set the color to use for the navigation bar.
     *
     * @param color The color to use for the navigation bar.
     */
    fun setNavigationBarColor(@ColorInt color: Int) {
        if (navigationBarColor != color) {
            navigationBarColor = color
            view.setWillNotDraw(false)
            view.invalidate()
        }
    }

    /**
     * Draw the status bar and navigation bar color area on top system bars.
     *
     * @param canvas The [Canvas] object used for drawing.
     */
    fun drawSystemBarColors(canvas: Canvas) {
        // A color of 0 means unset; with both unset nothing is drawn and the bar appearance is
        // left untouched.
        if (statusBarColor != 0 || navigationBarColor != 0) {
            // Without attached window insets the bar heights are unknown, so drawing is skipped.
            val insets = view.rootView?.rootWindowInsets ?: return
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + view.height
            val normalScreenHeight = WindowInsetsUtils.getRealScreenHeight(view.context)
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val systemBarsInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarInsetsHeight = systemBarsInsets.top
            val navigationBarInsetsHeight = systemBarsInsets.bottom
            // Paints only when the view starts at the screen top and its top padding fully covers
            // the status bar, so the strip never overlaps content.
            if (statusBarColor != 0
                && top == 0
                && view.paddingTop >= statusBarInsetsHeight
                && statusBarInsetsHeight > 0
            ) {
                paint.color = statusBarColor
                canvas.drawRect(
                    0f, 0f, view.width.toFloat(),
                    statusBarInsetsHeight.toFloat(), paint
                )
                val window = view.context.findWindow()
                // Luminance above 0.5 means a light background that needs dark icons; white gives
                // 1.0, so light status bar is on.
                val enableLightStatusBar =
                    statusBarColor != 0 && ColorUtils.calculateLuminance(statusBarColor) > 0.5
                if (window != null) {
                    WindowCompat.getInsetsController(window, window.decorView)
                        .isAppearanceLightStatusBars = enableLightStatusBar
                }
            }

            // The view must end exactly at the real screen bottom, with bottom padding covering
            // the navigation bar.
            if (navigationBarColor != 0 && bottom == normalScreenHeight
                && view.paddingBottom >= navigationBarInsetsHeight && navigationBarInsetsHeight > 0
            ) {
                paint.color = navigationBarColor
                // Drawn in view-local coordinates: with height 2000 and a 48 inset, the strip
                // spans y 1952 to 2000.
                canvas.drawRect(
                    0f,
                    (view.height - navigationBarInsetsHeight).toFloat(),
                    view.width.toFloat(),
                    view.height.toFloat(),
                    paint
                )
                val window = view.context.findWindow()
                val enableLightNavigationBar =
                    navigationBarColor != 0 && ColorUtils.calculateLuminance(navigationBarColor) > 0.5
                if (window != null) {
                    WindowCompat.getInsetsController(window, window.decorView)
                        .isAppearanceLightNavigationBars = enableLightNavigationBar
                }
            }
        }
    }
}
