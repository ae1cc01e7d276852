/*
 * A WebView that, when nested scrolling is turned on, reports vertical touch drags and flings to a
 * nested-scrolling parent through a NestedScrollingChildHelper, while WebView still handles every
 * touch event itself. onTouchEvent follows the fingers' average y and starts a drag once the touch
 * slop is passed. It offers each move to the parent as a pre-scroll first, then reports whatever
 * the page cannot take at its top or bottom as unconsumed scroll. On release, a fast enough flick
 * that the parent does not pre-fling is run on an OverScroller, and flingRunnable feeds each
 * frame's step to the parent as a non-touch pre-scroll until the scroller stops.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.belrozo.whiteboard.R
import kotlin.math.abs
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
open class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes), NestedScrollingChild3 {
    /**
     * Holds the nested-scrolling state for this view; the touch code, the fling code and every
     * NestedScrollingChild3 override go through it, with touch and non-touch scrolls tracked as
     * separate types.
     */
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Reused out-array for what the parent took during a dispatch; only index 1, the y part, is
     * read.
     */
    private val nestedScrollConsumed = IntArray(2)
    /**
     * Reused out-array for how far this view moved in its window during a dispatch; index 1 is the
     * y shift.
     */
    private val nestedScrollOffset = IntArray(2)
    /**
     * Running sum of the window shifts seen in the current gesture. It is added to the copy given
     * to the velocity tracker, so speed is measured in a frame that does not move with the view.
     * resetTouchState sets it back to zero.
     */
    private var nestedOffsetY = 0
    /**
     * Average pointer y at the last handled event. A move computes dy as lastMotionY minus the new
     * average, so dy is positive when the fingers go up the screen.
     */
    private var lastMotionY = 0f
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    /**
     * Scroller y at the previous fling frame, and each frame sends the difference. A fling starts
     * at 0, so this is reset to 0 whenever a fling ends.
     */
    private var lastFlingY = 0
    private var isDragging = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * Used for flings only as a distance counter. Its y is never applied to the page here; it is
     * only turned into per-frame steps for the parent.
     */
    private val scroller = OverScroller(context)
    /**
     * On each animation frame, this advances the scroller and hands the step to the parent as a
     * non-touch pre-scroll. The consumed and offset arrays are null, so what the parent does with
     * the step is not read.
     */
    private val flingRunnable = object : Runnable {
        override fun run() {
            val canScrollAgain = scroller.computeScrollOffset() //is scroller still scrolling?
            if (!canScrollAgain) {
                // The scroller has stopped, which also happens after abortAnimation on a new
                // ACTION_DOWN, so the non-touch nested scroll is closed.
                lastFlingY = 0
                scroller.abortAnimation()
                childHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                return
            }
            val scrollYValue = scroller.currY
            // Example: with lastFlingY 80 and currY 120, deltaY 40 is sent, and 120 becomes the
            // base for the next frame.
            val deltaY = scrollYValue - lastFlingY
            lastFlingY = scrollYValue
            childHelper.dispatchNestedPreScroll(
                0,
                deltaY,
                null,
                null,
                ViewCompat.TYPE_NON_TOUCH
            )

            // Checked after the dispatch, so the last step is still delivered before the non-touch
            // scroll stops.
            if (scroller.isFinished) {
                lastFlingY = 0
                scroller.abortAnimation()
                childHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            } else {
                postOnAnimation(this)
            }
        }
    }

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismNestedScrollWebView,
            defStyleAttr, defStyleRes
        )
        // Nested scrolling stays off unless the layout sets prismEnableNestedScrolling; this
        // assignment goes through setNestedScrollingEnabled to the helper.
        this.isNestedScrollingEnabled = ta.getBoolean(
            R.styleable.ZMPrismNestedScrollWebView_prismEnableNestedScrolling, false
        )
        ta.recycle()
        isFocusableInTouchMode = true
    }

    /**
     * Ends the touch part of a gesture on ACTION_UP or ACTION_CANCEL. It stops only the TYPE_TOUCH
     * nested scroll, so a fling started just before keeps running. It also releases the tracker,
     * so the next event obtains a new one.
     */
    private fun resetTouchState() {
        isDragging = false
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        nestedOffsetY = 0
        nestedScrollConsumed.fill(0)
        nestedScrollOffset.fill(0)
        velocityTracker?.apply {
            recycle()
            velocityTracker = null
        }
    }

    /**
     * With nested scrolling off, the view acts as a plain WebView and no tracker is created.
     * Otherwise the code only adds messages to the parent, and every path still ends in WebView's
     * onTouchEvent, which scrolls the page. A copy shifted by nestedOffsetY feeds the velocity
     * tracker, while the original may be shifted during moves.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!childHelper.isNestedScrollingEnabled) {
            return super.onTouchEvent(ev)
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        val ev2 = MotionEvent.obtain(ev)

        ev2.offsetLocation(0f, nestedOffsetY.toFloat())

        //多指触控时清空VelocityTracker，本次事件不记录速度
        var isVelocityTracking = ev.pointerCount == 1
        if (!isVelocityTracking) {
            velocityTracker?.apply { clear() }
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling; flingRunnable sees the stopped scroller on
                // its next frame and closes the non-touch scroll.
                scroller.abortAnimation()
                lastMotionY = getAverageY(ev)
                childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at maxFlingVelocity. The UP event is
                // added here and isVelocityTracking is cleared, so the event is not added a second
                // time below.
                val velocity = velocityTracker?.run {
                    isVelocityTracking = false
                    addMovement(ev2)
                    computeCurrentVelocity(
                        1000,
                        maxFlingVelocity.toFloat()
                    )
                    yVelocity.toInt()
                }
                // The sign is flipped to match dy: an upward flick gives yVelocity -2000 and a
                // fling of +2000. Below minFlingVelocity nothing is flung.
                if (velocity != null && abs(velocity) >= minFlingVelocity) {
                    // The parent gets the fling first; if its pre-fling returns true, this view
                    // starts no fling of its own.
                    if (!childHelper.dispatchNestedPreFling(0f, -velocity.toFloat())) {
                        childHelper.startNestedScroll(
                            ViewCompat.SCROLL_AXIS_VERTICAL,
                            ViewCompat.TYPE_NON_TOUCH
                        )
                        // Starts at y 0 with unbounded limits, so the scroller's position is
                        // simply the distance flung, which flingRunnable turns into steps.
                        scroller.fling(
                            0,
                            0,
                            0,
                            -velocity,
                            0,
                            0,
                            Int.MIN_VALUE,
                            Int.MAX_VALUE,
                            0,
                            0
                        )
                        postOnAnimation(flingRunnable)
                        childHelper.dispatchNestedFling(0f, -velocity.toFloat(), true)
                    }
                }
                // Runs after the fling setup and stops only the touch scroll.
                resetTouchState()
            }
            MotionEvent.ACTION_MOVE -> {
                var dy = getAverageY(ev).let { lastMotionY - it }
                if (!isDragging) { //未拖动状态下滑动的一系列操作
                    // Example with a slop of 8: dy 20 starts the drag and becomes 12, and dy -20
                    // becomes -12. A dy of 5 is ignored and lastMotionY stays put, so small moves
                    // add up until they pass the slop.
                    if (abs(dy) > touchSlop) {
                        isDragging = true
                        parent?.let { parent?.requestDisallowInterceptTouchEvent(true) }
                        dy = if (dy > 0) dy - touchSlop else dy + touchSlop //去掉无效点击
                    }
                }
                if (isDragging) {
                    lastMotionY = getAverageY(ev)
                    // The parent may take part of dy first; its share comes back in
                    // nestedScrollConsumed[1] and is taken out of dy.
                    if (childHelper.dispatchNestedPreScroll(
                            0,
                            dy.roundToInt(),
                            nestedScrollConsumed,
                            nestedScrollOffset,
                            ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        dy -= nestedScrollConsumed[1]
                        // If the parent moved this view in the window, later coordinates shift by
                        // the same amount. lastMotionY, the event passed to WebView and
                        // nestedOffsetY are shifted to match, so that movement is not read as
                        // finger motion.
                        lastMotionY -= nestedScrollOffset[1]
                        ev.offsetLocation(0f, -nestedScrollOffset[1].toFloat())
                        nestedOffsetY += nestedScrollOffset[1]
                    }

                    val scrollY = scrollY
                    // curDy is how much of dy the page can take before it hits its top (0) or its
                    // bottom (range minus height). Example: scrollY 950, bottom 1000 and dy 120
                    // give curDy 50 and unConsumed 70. At scrollY 0, a dy of -40 gives curDy 0 and
                    // unConsumed -40.
                    val maxScrollY = computeVerticalScrollRange() - height
                    val curDy = (scrollY + dy.roundToInt())
                        .coerceAtLeast(0)
                        .coerceAtMost(maxScrollY) - scrollY

                    val unConsumed = dy.roundToInt() - curDy
                    // Only the remainder at an edge goes to the parent. curDy is reported as
                    // consumed, while the page's actual scroll comes from WebView's own handling.
                    // The same shift correction as above follows.
                    if (unConsumed != 0) {
                        childHelper.dispatchNestedScroll(
                            0,
                            curDy,
                            0,
                            unConsumed,
                            nestedScrollOffset,
                            ViewCompat.TYPE_TOUCH,
                            nestedScrollConsumed
                        )
                        lastMotionY -= nestedScrollOffset[1]
                        ev.offsetLocation(0f, -nestedScrollOffset[1].toFloat())
                        nestedOffsetY += nestedScrollOffset[1]
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> resetTouchState()
            // Adding or lifting a finger changes the average; re-basing lastMotionY keeps that
            // change from reading as a drag step.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastMotionY = getAverageY(ev)
            }
        }

        // Skipped for multi-touch events and for ACTION_UP, which was already added.
        if (isVelocityTracking) {
            velocityTracker?.apply { addMovement(ev2) }
        }

        ev2.recycle()
        return super.onTouchEvent(ev)

    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    final override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    /**
     * Overloads without a type argument use TYPE_TOUCH, and so do the no-type forms of
     * stopNestedScroll, hasNestedScrollingParent and dispatchNestedPreScroll below; all the others
     * pass straight to the helper.
     */
    final override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    final override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    final override fun stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    final override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    final override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    final override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) {
        childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed,
        )
    }

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    final override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
    }

    final override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    final override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    final override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    companion object {
        /**
         * Average y of all pointers, leaving out the pointer that is going up
         */
        @JvmStatic
        fun getAverageY(event: MotionEvent): Float {
            val isPointerUp = event.actionMasked == MotionEvent.ACTION_POINTER_UP
            // Example: pointers at y 100, 200 and 600, with index 2 going up, give (100 + 200) / 2
            // = 150. The same pointers on any other action give 300.
            val skipIndex = if (isPointerUp) event.actionIndex else -1
            var y = 0f
            for (i in 0 until event.pointerCount) {
                if (isPointerUp && i == skipIndex) {
                    continue
                }
                event.getX(i)
                y += event.getY(i)
            }
            // The count drops by one for the lifted pointer so it matches the skipped sum.
            val count = if (isPointerUp) event.pointerCount - 1 else event.pointerCount
            return y / count
        }
    }
}
