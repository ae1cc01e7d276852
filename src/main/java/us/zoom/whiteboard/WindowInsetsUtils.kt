/*
 * Gives status bar and navigation bar heights and window or display sizes in pixels, with no
 * shared state. On API 30 (R) and above all values come from the WindowManager's
 * currentWindowMetrics and its insets. On older versions the bar heights come from the system
 * dimen resources, then from the enclosing activity's decor view insets, and finally 0. The older
 * size methods read the default Display's metrics instead. The last three functions are aliases
 * for the three size methods.
 */
package us.zoom.whiteboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Provide window insets and screen size helper functions.
 */
object WindowInsetsUtils {
    /**
     * Obtain the status bar height.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // For versions R and above, the status bar height can be obtained from the
        // WindowInsets of the current window metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .currentWindowMetrics
            // The top of the status bar insets is the bar height, measured for the window tied to
            // this context.
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars())
            return insets.top
        }
        try {
            val resources = context.resources
            // getIdentifier returns 0 when no such resource exists, so only a positive id is
            // resolved to a pixel size.
            val resourceId = resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            e.message
        }
        // The special case, compat with an unexpected case.
        var ctx = context
        var activity: Activity? = null
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                activity = ctx
                break
            }
            ctx = ctx.baseContext
        }
        // rootWindowInsets is null while the decor view is not attached, which leads to the 0
        // result below.
        val rootInsets = (activity?.let { it.window.decorView } as? ViewGroup)?.rootWindowInsets
        if (rootInsets != null) {
            // getInsetsIgnoringVisibility reports the bar size even while the bar is hidden.
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
            return systemBars.top
        }
        return 0
    }

    /**
     * Obtain the navigation bar height.
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // For versions R and above, calculating the height of the navigation bar can
        // be achieved by WindowInsets obtained via WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .currentWindowMetrics
            val insets =
                    windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())
            // Only the bottom edge of the navigation bar insets is read.
            return insets.bottom
        }
        try {
            val resources = context.resources
            val resourceId = resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                // A device that defines the resource returns this size even if no navigation bar
                // is shown.
                return resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            e.message
        }
        // The special case, compat with an unexpected case.
        var ctx = context
        var activity: Activity? = null
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                activity = ctx
                break
            }
            ctx = ctx.baseContext
        }
        // Same activity lookup as in getStatusBarHeight, but reading the navigation bar insets.
        val rootInsets = (activity?.let { it.window.decorView } as? ViewGroup)?.rootWindowInsets
        if (rootInsets != null) {
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            return systemBars.bottom
        }
        return 0
    }

    @JvmStatic
    fun getRealScreenHeight(
        context: Context
    ): Int {
        // Includes the system bar areas: on R and above through the window bounds, and below R
        // through getRealMetrics on the default display.
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            DisplayMetrics().also { displayMetrics ->
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            }.heightPixels
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getVisibleScreenHeight(
            context: Context
    ): Int {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            // Example: bounds height 2400 with a system bar top of 80 and bottom of 48 gives 2272.
            windowMetrics.bounds.height() - windowInsets.top - windowInsets.bottom
        } else {
            // Below R getMetrics is used rather than getRealMetrics, so the result leaves out
            // system decoration that the real metrics include.
            DisplayMetrics().also { displayMetrics ->
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }.heightPixels
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getVisibleScreenWidth(
            context: Context
    ): Int {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            // Example: bounds width 1080 with left and right insets of 0 gives 1080; a side
            // navigation bar of 126 on the right gives 954.
            windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
        } else {
            DisplayMetrics().also { displayMetrics ->
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }.widthPixels
        }
    }

    /** Height of the current window's bounds (system bar areas included). */
    @JvmStatic
    fun getWindowHeight(context: Context): Int = getRealScreenHeight(context)

    /** Display height less the system bars. */
    @JvmStatic
    fun getDisplayHeight(context: Context): Int = getVisibleScreenHeight(context)

    /** Display width less the system bars. */
    @JvmStatic
    fun getDisplayWidth(context: Context): Int = getVisibleScreenWidth(context)
}
