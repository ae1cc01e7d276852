package us.zoom.whiteboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Window

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

import com.belrozo.whiteboard.R

/**
 * Creates a themed context using the [R.attr.prismThemeOverlay] theme attribute
 * if present, otherwise returns the original context.
 *
 * The context is not wrapped again if it already is a [ContextThemeWrapper]
 * for the same overlay theme.
 *
 * An `android:theme` set in [attrs] is applied on top of the overlay.
 *
 * @param attrs     AttributeSet for resolving the overlay attribute in XML.
 * @param defStyleAttr  Default attribute from the style reference.
 * @param defStyleRes   Fallback style resource.
 * @return themed context, or `this` context if overlay is 0 or already applied.
 */
fun Context.createThemedContext(
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int
): Context {
    val a = obtainStyledAttributes(attrs, intArrayOf(R.attr.prismThemeOverlay), defStyleAttr, defStyleRes)
    val overlayId = a.getResourceId(0, 0)
    a.recycle()

    // Use resource ID comparison instead of type check. A ContextThemeWrapper
    // for a different theme is a different instance that still needs re-wrapping.
    val alreadyApplied = this is ContextThemeWrapper && this.themeResId == overlayId

    // A context already wrapping this same overlay is returned as is, so the same theme is not
    // stacked twice.
    return if (overlayId == 0 || alreadyApplied) {
        this
    } else {
        ContextThemeWrapper(this, overlayId).also { wrapper ->
            // Re-apply the android:theme from the attributes on top of the overlay.
            val extra = obtainStyledAttributes(attrs, intArrayOf(android.R.attr.theme))
            // Read from the unwrapped context with no default style, so only a theme given in
            // attrs counts.
            val themeId = extra.getResourceId(0, 0)
            extra.recycle()
            if (themeId != 0) {
                // force=true lets that theme's values replace the overlay's values for the same
                // attributes.
                wrapper.theme.applyStyle(themeId, /* force= */ true)
            }
        }
    }
}

/**
 * Walks up the Context hierarchy to find the base [Activity] and returns its [Window].
 *
 * @return the Window if an Activity is found, otherwise null
 */
internal fun Context.findWindow(): Window? {
    var ctx: Context = this
    // Stops at the first Activity; reaching a context that is not a ContextWrapper yields null.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx.window
        ctx = ctx.baseContext
    }
    return null
}
