/*
 * Frame layout that hides its click affordance from accessibility services unless a click listener
 * is set. dismissListener always reads back as null, whatever is assigned, and bannerType is
 * always 0.
 */
package us.zoom.whiteboard

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.layout.ZMPrismFrameLayout

class DismissibleLayout : ZMPrismFrameLayout {

    var dismissListener: DismissListener?
        get() {
            return null
        }
        set(listener) {
        }

    constructor(context: Context) : super(context)

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val wrap: AccessibilityNodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info)
        // Without click listeners the layout must not be announced as clickable
        if (!hasOnClickListeners()) {
            wrap.setClickable(false)
            wrap.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }

    fun getIsCheckBoxChecked(): Boolean {
        throw NullPointerException()
    }

    val bannerType: Int
        get() {
            return 0
        }

    interface DismissListener
}
