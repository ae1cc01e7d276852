package us.zoom.whiteboard

import androidx.annotation.ColorInt

/** A prism container that paints a colour strip under the status bar. */
interface SystemBarColorHost {
    fun setStatusBarColor(@ColorInt color: Int)
}
