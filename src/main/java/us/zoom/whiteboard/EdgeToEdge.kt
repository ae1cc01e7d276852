/*
 * Makes a window draw behind transparent system bars and pads its root content by the system bar
 * insets. applyEdgeToEdge sets up the window and picks the bar icon style from the night mode. It
 * then stores an EdgeToEdgeConfig tag on the decor view, keyed by the current configuration, and
 * installs an insets listener. applyInsets runs on each insets pass and pads the root only while
 * that tag is present. getEdgeToEdgeConfig reads the same tag, so views can tell whether
 * edge-to-edge was applied.
 */
package us.zoom.whiteboard

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.belrozo.whiteboard.R

fun Window?.applyEdgeToEdge() {
    if (this != null) {
        WindowCompat.setDecorFitsSystemWindows(this, false)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
        val uiMode = context.resources.configuration.uiMode
        // Only an explicit "night no" counts as light, so an undefined night mode gets the same
        // light icons as dark mode.
        val isLightMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        WindowCompat.getInsetsController(this, decorView).apply {
            isAppearanceLightStatusBars = isLightMode
        }
        WindowCompat.getInsetsController(this, decorView).apply {
            isAppearanceLightNavigationBars = isLightMode
        }
        decorView.let {
            // The key joins configuration fields with "_". For example, portrait at 440 dpi and
            // 411x891 dp could give "1_268_440_411_891_411_17_5". colorMode is appended only on
            // API 26 and above.
            val mapOf: List<Int> = buildList {
                val resources = context.resources
                val configuration = resources.configuration
                add(configuration.orientation)
                add(configuration.screenLayout)
                add(configuration.densityDpi)
                add(configuration.screenWidthDp)
                add(configuration.screenHeightDp)
                add(configuration.smallestScreenWidthDp)
                add(configuration.uiMode)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    add(configuration.colorMode)
                }
            }
            val joinToString = mapOf.joinToString(separator = "_")
            val oldConfig = it
                .getTag(R.id.zm_prism_edge_to_edge_configuration) as? EdgeToEdgeConfig
            // A repeated call with an equal key changes nothing, so the listener is not replaced
            // within one configuration. A changed key replaces the tag and reinstalls the
            // listener.
            if (oldConfig != null && oldConfig.configKey == joinToString) {
                // configuration unchanged, insets listener already installed
            } else {
                val edgeToEdgeConfig = EdgeToEdgeConfig(configKey = joinToString)
                it.setTag(R.id.zm_prism_edge_to_edge_configuration, edgeToEdgeConfig)
                it.setApplyInsetsListener { view, insets, _ ->
                    applyInsets(it, view, insets)
                }
            }
        }
    }
}

private fun applyInsets(
    decorView: View,
    view: View,
    windowInsets: WindowInsetsCompat
) {
    val navigationBars =
        windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
    // The navigation bar bottom and the status bar top are zeroed before default dispatch. For
    // example, navigation (0,0,0,48) becomes (0,0,0,0) and status (0,63,0,0) becomes (0,0,0,0).
    // The rebuilt insets carry only these two types, so other types such as the IME are not passed
    // on.
    val htmlInsets: WindowInsetsCompat = WindowInsetsCompat.Builder()
        .setInsets(
            WindowInsetsCompat.Type.navigationBars(),
            Insets.of(navigationBars.left, navigationBars.top, navigationBars.right, 0)
        )
        .setInsets(
            WindowInsetsCompat.Type.statusBars(),
            Insets.of(statusBars.left, 0, statusBars.right, statusBars.bottom)
        )
        .build()
    ViewCompat.onApplyWindowInsets(view, htmlInsets)

    // The root is the frame layout found by its id inside view. Failing that, it is the window's
    // android content view, and failing that, the hierarchy root if it is a ViewGroup other than
    // view itself.
    var rootView = view
        .findViewById<View?>(R.id.zm_prism_edge_to_edge_root_view)
    if (rootView == null) {
        val rootContent = view.rootView
        val androidContent = rootContent.findViewById<ViewGroup?>(android.R.id.content)
        rootView = androidContent
            ?: (if (rootContent != view && rootContent is ViewGroup) rootContent else null)
    }
    if (rootView != null) {
        // Padding uses the unmodified system bar insets, so a 63 px status bar and a 48 px
        // navigation bar give top padding 63 and bottom padding 48.
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (val edgeToEdgeConfig =
            decorView.getTag(R.id.zm_prism_edge_to_edge_configuration)) {
            is EdgeToEdgeConfig -> {
                with(edgeToEdgeConfig) {
                    rootView.setPadding(
                        systemInsets.left,
                        systemInsets.top,
                        systemInsets.right,
                        systemInsets.bottom,
                    )
                }
            }
        }
    }
}

/**
 * Returns null until applyEdgeToEdge has tagged the decor view at the root of this layout's
 * hierarchy.
 */
fun getEdgeToEdgeConfig(view: EdgeToEdgeFrameLayout): EdgeToEdgeConfig? {
    return view.rootView.getTag(R.id.zm_prism_edge_to_edge_configuration) as? EdgeToEdgeConfig
}
