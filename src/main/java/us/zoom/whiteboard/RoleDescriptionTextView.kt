/*
 * An invisible view that only exposes its text with a custom accessibility role description. It
 * measures 0×0, draws nothing and lays itself out as a 1×1 box at its parent's center.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import us.zoom.prism.text.ZMPrismTextView

@StabilityInferred(parameters = 0)
internal class RoleDescriptionTextView(context: Context) :
    ZMPrismTextView(context) {

    var roleDescription: String = ""

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Set after super so it replaces any role description the base class filled in.
        AccessibilityNodeInfoCompat.wrap(info).roleDescription = roleDescription
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reports 0×0 whatever the specs are, so it takes no space in the parent's measuring.
        setMeasuredDimension(0, 0)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        (parent as? View)?.let {
            val w = it.width
            val h = it.height
            // Layout is skipped while the parent has a zero size or is not a View. With a 400×200
            // parent the view sits at 200,100 to 201,101.
            if (w != 0 && h != 0) {
                val left = (w * LEFT_MULTIPLIER).toInt()
                val top = (h * TOP_MULTIPLIER).toInt()
                super.layout(left, top, left + 1, top + 1)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn; the view only carries accessibility information
    }

    companion object {
        private const val LEFT_MULTIPLIER = 0.5
        private const val TOP_MULTIPLIER = 0.5
    }

}
