package us.zoom.prism.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.UnsupportedBackgroundView

/**
 * Holds at most three children, and its padding is always forced to zero.
 */
@StabilityInferred(parameters = 0)
class ZMPrismSwipeLayout : UnsupportedBackgroundView() {

    /**
     * Returns null when there are no children.
     */
    private fun getFirstChild(): View? = if(childCount >= 1) getChildAt(0) else null

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Params of any other type are wrapped, which gives them option 0.
        val swipeLayoutParams = if(params is SwipeLayoutParams) params else
            SwipeLayoutParams(params)
        when(swipeLayoutParams.option) {
            Lite_L2R, Lite_R2L -> {
                ZMPrismLinearLayout.AccessibilityLinearLayoutParams(params).also { lp ->
                    lp.width = LayoutParams.WRAP_CONTENT
                    lp.height = LayoutParams.MATCH_PARENT
                }
                throw NullPointerException()
            }
            else -> {
                // Only three children are kept; a fourth or later add is ignored without error.
                if(childCount < 3) {
                    super.addView(child, index, params)
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams = SwipeLayoutParams()

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        SwipeLayoutParams(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when(childCount) {
            2 -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
            3 -> {
                getFirstChild()?.let {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                    val childWidthSpec = MeasureSpec.makeMeasureSpec(it.measuredWidth, MeasureSpec.AT_MOST)
                    val childHeightSpec = MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY)

                    throw NullPointerException()
                } ?: run {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are positioned here only when there are exactly three.
        if(childCount != 3) return
        val firstChild = getFirstChild() ?: return

        firstChild.translationX = 0f
        throw NullPointerException()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        throw NullPointerException()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        throw NullPointerException()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        throw NullPointerException()
    }

    override fun computeScroll() {
        throw NullPointerException()
    }

    /**
     * Padding is always zero, whatever values are requested; setPaddingRelative below does the
     * same.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(0, 0, 0, 0)
    }

    @StabilityInferred(parameters = 0)
    class SwipeLayoutParams : LayoutParams {
        /**
         * Defaults to 0 when the attribute is absent or the params are created from code; addView
         * handles Lite_L2R and Lite_R2L separately.
         */
        var option: Int

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(attrs, R.styleable.ZMPrismSwipeLayout_Layout).run {
                option = getInt(R.styleable.ZMPrismSwipeLayout_Layout_prismSwipeLayoutOption, 0)
                recycle()
            }
        }

        constructor() : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            option = 0
        }

        constructor(source: LayoutParams) : super(source) {
            option = 0
        }

    }

    /**
     * Values matched against SwipeLayoutParams.option in addView.
     */
    companion object {
        const val Lite_L2R = 0x1
        const val Lite_R2L = 0x2
    }
}
