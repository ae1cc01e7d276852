/*
 * Makes a swipeable row. Child 0 is the content and sizes this view, and up to two more children,
 * tagged through SwipeLayoutParams.option, are laid out just off its left or right edge. Once a
 * horizontal move passes the touch slop, onTouchEvent scrolls the view within the two option
 * widths. On release, the OverScroller, stepped by computeScroll, settles the row open on one
 * option or closed. dropSwipe and detaching from the window also close the row, and padding is
 * always forced to zero, matching a layout that places the content at 0, 0.
 */
package us.zoom.prism.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.compose.runtime.internal.StabilityInferred
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.UnsupportedBackgroundView
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class ZMPrismSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : UnsupportedBackgroundView(context, attrs) {

    /**
     * Runs only the settle animations started by smoothScrollTo; drag scrolling calls scrollTo
     * directly.
     */
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * X of the last press, used only for the slop test.
     */
    private var downX = 0f
    /**
     * X of the previous event; each move scrolls by its difference from the new X.
     */
    private var lastX = 0f
    /**
     * Set once a drag passes the slop, and cleared on a new press in onInterceptTouchEvent and on
     * release.
     */
    private var dragging = false

    init {
        // Padding from XML attributes bypasses setPadding, so it is cleared here.
        setPadding(0, 0, 0, 0)
    }

    /** Width of the child revealed by a left-to-right swipe (laid out left of the content). */
    private fun startOptionWidth(): Int = optionChild(Lite_L2R)?.width ?: 0

    /** Width of the child revealed by a right-to-left swipe (laid out right of the content). */
    private fun endOptionWidth(): Int = optionChild(Lite_R2L)?.width ?: 0

    /**
     * Skips index 0, the content, and returns the first match. With no child of that option it
     * returns null, so the width is 0 and that swipe direction cannot move the row.
     */
    private fun optionChild(option: Int): View? {
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if ((child.layoutParams as? SwipeLayoutParams)?.option == option) return child
        }
        return null
    }

    private fun getFirstChild(): View? = if(childCount >= 1) getChildAt(0) else null

    /**
     * Params that are not SwipeLayoutParams get option 0, making the child ordinary content.
     * Option children get wrap-content width and match-parent height, and their option is copied
     * back because the copying constructor resets it to 0. Once three children are attached, any
     * further child is not added.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val swipeLayoutParams = if(params is SwipeLayoutParams) params else
            SwipeLayoutParams(params)
        when(swipeLayoutParams.option) {
            Lite_L2R, Lite_R2L -> {
                val lp = ZMPrismLinearLayout.AccessibilityLinearLayoutParams(params).also { lp ->
                    lp.width = LayoutParams.WRAP_CONTENT
                    lp.height = LayoutParams.MATCH_PARENT
                }
                if(childCount < 3) {
                    super.addView(child, index, SwipeLayoutParams(lp).also { it.option = swipeLayoutParams.option })
                }
            }
            else -> {
                if(childCount < 3) {
                    super.addView(child, index, params)
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams = SwipeLayoutParams()

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        SwipeLayoutParams(context, attrs)

    /**
     * Example: content measured at 300 by 72 gives each option an at-most 300 width and an exact
     * 72 height, and this view measures 300 by 72. With no children, or more than three, the
     * superclass measures.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when(childCount) {
            1, 2, 3 -> {
                getFirstChild()?.let {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                    val childWidthSpec = MeasureSpec.makeMeasureSpec(it.measuredWidth, MeasureSpec.AT_MOST)
                    val childHeightSpec = MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY)
                    // The option children are at most as wide as the content and exactly as tall.
                    for (i in 1 until childCount) {
                        getChildAt(i).measure(childWidthSpec, childHeightSpec)
                    }
                    setMeasuredDimension(it.measuredWidth, it.measuredHeight)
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
        // The content is laid out with whichever option children it holds, up to two.
        if(childCount !in 1..3) return
        val firstChild = getFirstChild() ?: return

        // Any translation left on the content is cleared, since the reveal works by scrolling this
        // view rather than by moving the content.
        firstChild.translationX = 0f
        val width = firstChild.measuredWidth
        val height = firstChild.measuredHeight
        firstChild.layout(0, 0, width, height)
        // The options sit outside the content, revealed by scrolling: L2R on the left, R2L on the
        // right.
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            when ((child.layoutParams as? SwipeLayoutParams)?.option) {
                // Example: with content 300 wide and 72 tall, an L2R child 80 wide goes to -80..0
                // and an R2L child 120 wide to 300..420. A child with any other option is not laid
                // out.
                Lite_L2R -> child.layout(-child.measuredWidth, 0, 0, height)
                Lite_R2L -> child.layout(width, 0, width + child.measuredWidth, height)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detached row comes back closed.
        scroller.abortAnimation()
        scrollTo(0, 0)
    }

    /**
     * Returning false on a press lets the children receive it, and aborting the scroller lets a
     * press catch a row that is still settling. Only horizontal distance is checked, so vertical
     * moves never start a swipe here; once a swipe starts, the parent is told to stop
     * intercepting.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // A horizontal move past the touch slop becomes a swipe of this row.
                if (abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    lastX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Always returns true, so this view keeps receiving the gesture even when no child consumed
     * the press.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(ev.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    // A finger moving left raises scrollX and reveals the right option. Example:
                    // scrollX 0, lastX 200 and a new x of 150 give 50, which stays within the
                    // range -80 to 120 for option widths 80 and 120.
                    val target = (scrollX + (lastX - ev.x)).toInt()
                    scrollTo(target.coerceIn(-startOptionWidth(), endOptionWidth()), 0)
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Past half of an option's width the row opens on that option; otherwise it closes.
                val target = when {
                    // Half widths use integer division. Example: with an R2L width of 120, release
                    // at scrollX 70 opens to 120, and release at 50 closes to 0.
                    scrollX < 0 && -scrollX > startOptionWidth() / 2 -> -startOptionWidth()
                    scrollX > 0 && scrollX > endOptionWidth() / 2 -> endOptionWidth()
                    else -> 0
                }
                smoothScrollTo(target)
            }
        }
        return true
    }

    /**
     * Called while drawing; each frame applies the scroller's current X and asks for another frame
     * until the animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    /** Closes the row if a swipe left it open. */
    fun dropSwipe() {
        if (scrollX != 0) smoothScrollTo(0)
    }

    /**
     * Animates from the current scrollX over the distance to x, using the scroller's default
     * duration.
     */
    private fun smoothScrollTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }

    /**
     * Every padding value is replaced with 0, including the call made during construction.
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
         * 0 marks content; Lite_L2R and Lite_R2L mark the left and right options.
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

        /**
         * Resets the option to 0; addView sets it again after copying.
         */
        constructor(source: LayoutParams) : super(source) {
            option = 0
        }

    }

    companion object {
        const val Lite_L2R = 0x1
        const val Lite_R2L = 0x2
    }
}
