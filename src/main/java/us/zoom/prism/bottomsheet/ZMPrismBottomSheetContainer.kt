/*
 * Keeps a layout from being measured shorter than a set minimum height. After a normal measure
 * pass, a result below the minimum is measured again with an exact height spec. When edge-to-edge
 * is on, the navigation bar height from WindowInsetsUtils is first subtracted from the minimum.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import com.belrozo.whiteboard.R
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.whiteboard.WindowInsetsUtils

class ZMPrismBottomSheetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0,
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var minHeight: Int = 0

    private var edgeToEdgeEnabled = false

    fun getMinHeight(): Int {
        return minHeight
    }

    fun setMinHeight(value: Int) {
        if (minHeight != value) {
            minHeight = value
            // The layout is requested only when the value changes, so setting the same minimum
            // again causes no relayout.
            requestLayout()
        }
    }

    fun getEdgeToEdgeEnabled(): Boolean {
        return edgeToEdgeEnabled
    }

    fun setEdgeToEdgeEnabled(enabled: Boolean) {
        // Unlike setMinHeight, this does not request a layout, so the new value applies only on
        // the next measure pass that something else starts.
        edgeToEdgeEnabled = enabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (minHeight > 0) {
            val actualMinHeight = getActualMinHeight()
            // Example: minHeight 600 with edge-to-edge on and a 48 px bar gives 552. Content that
            // measures 400 is measured again at exactly 552, while content at 700 keeps its own
            // height.
            if (measuredHeight < actualMinHeight) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        actualMinHeight,
                        MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }

    private fun getActualMinHeight(): Int {
        return if (edgeToEdgeEnabled) {
            (minHeight - WindowInsetsUtils.getNavigationBarHeight(context))
                .coerceAtLeast(0)
        } else {
            minHeight
        }
    }
}
