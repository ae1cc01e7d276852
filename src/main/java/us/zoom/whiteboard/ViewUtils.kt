/*
 * Extension helpers for views: swapping a background without losing padding, walking a view tree
 * depth-first to collect every descendant or to find the first SwitchCompat, and installing a
 * window-insets listener that is handed the padding captured at install time.
 * setApplyInsetsListener ends by calling requestApplyInsetsWhenAttached, which defers the insets
 * request until the view is in a window.
 */
@file:JvmName("ViewUtils")

package us.zoom.whiteboard

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children

@JvmName("setBackgroundPreservingPadding")
internal fun View.setBackgroundPreservingPadding(bg: Drawable) {
    // Padding is copied first because assigning a drawable that carries its own padding can
    // replace the view's padding.
    val padding = intArrayOf(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom,
    )
    background = bg

    // Setting the background can alter the view's padding, so it will get restored.
    setPadding(padding[0], padding[1], padding[2], padding[3])
}

/**
 * Pre-order walk: each child is added before its own descendants, and the same list is passed down
 * so one list gathers the whole tree. For children B (a group holding C) and D, the result is [B,
 * C, D]. A given buffer is appended to and returned.
 */
internal fun ViewGroup.collectDescendants(buffer: MutableList<View>? = null): List<View> {
    val result = buffer ?: mutableListOf()
    for (child in children) {
        result.add(child)
        if (child is ViewGroup) {
            child.collectDescendants(result)
        }
    }
    return result
}

/**
 * The search follows child order, so a SwitchCompat nested in an earlier sibling group wins over a
 * later direct child. Returns null when the tree has none.
 */
internal fun ViewGroup.findSwitchCompat(): SwitchCompat? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is SwitchCompat) {
            return child
        } else if (child is ViewGroup) {
            val result = child.findSwitchCompat()
            if (result != null) {
                return result
            }
        }
    }
    return null
}

@JvmName("setApplyInsetsListener")
internal fun View.setApplyInsetsListener(listener: (view: View, insets: WindowInsetsCompat, initialPadding: PaddingSnapshot) -> Unit) {
    // Captured once, so every later dispatch gets the original padding rather than padding the
    // listener set on an earlier dispatch.
    val initialPadding = PaddingSnapshot(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom,
    )
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listener(view, insets, initialPadding)
        // The insets are returned as received, so this listener does not consume them.
        insets
    }
    requestApplyInsetsWhenAttached()
}

internal fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // The listener removes itself on the first attach, so the request is made once; detach is
        // ignored.
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            },
        )
    }
}
