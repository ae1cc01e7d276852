/*
 * A WebView that joins AndroidX nested scrolling on the vertical axis. onTouchEvent offers each
 * drag to the nested-scrolling parent before the page scrolls, and passes on whatever the page's
 * range cannot take. A fast release becomes a fling that FlingRunnable sends to the parent frame
 * by frame. Gesture state is kept in lastTouchY, totalScrollOffsetY and a VelocityTracker, and
 * resetTouchState clears it on up or cancel. The view also records each requested URL, lets a
 * UrlInterceptor block loads, and reports combined visibility to a VisibilityListener.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.content.MutableContextWrapper
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import us.zoom.video_sdk.Logger
import kotlin.math.abs
import kotlin.math.roundToInt

class NestedScrollWebView2 constructor(
    context: MutableContextWrapper,
) : WebView(context, null, 0), NestedScrollingChild3 {
    /**
     * Called only when the combined state (shown and lifecycle at least RESUMED) flips, not on
     * every visibility event.
     */
    interface VisibilityListener {
        fun onVisibleChanged(visible: Boolean)
    }

    /**
     * Set before the interceptor runs, so it holds the last requested URL even when that load was
     * blocked.
     */
    var homeUrl = ""

    internal var visibilityListener: VisibilityListener? = null

    var loadUrlInterceptor: UrlInterceptor? = null

    /**
     * Holds the last reported visibility, so onVisibilityChanged can notify only on a change.
     */
    internal var webViewVisible = false

    /**
     * Starts at DESTROYED, so the view counts as not visible until its owner sets a state of at
     * least RESUMED.
     */
    var lifecycleState = Lifecycle.State.DESTROYED

    internal val nestedScrollingHelper = NestedScrollingChildHelper(this)
    /**
     * Filled by the parent with how much of the offered [dx, dy] it consumed. The array is reused
     * on every dispatch.
     */
    private val consumedOffset = IntArray(2)
    /**
     * Filled with how far this view moved in its window during a nested dispatch.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Running sum of window shifts in this gesture. Event copies for the velocity tracker are
     * offset by it, so finger speed is measured in steady coordinates while the view moves.
     */
    private var totalScrollOffsetY = 0

    private var lastTouchY = 0f

    private var pendingScrollAxis = 0

    private var velocityTracker: VelocityTracker? = null
    /**
     * Shared with FlingRunnable, which reads its positions on every animation frame.
     */
    internal val scroller = OverScroller(context)
    private var dragging = false

    private val touchSlop: Int

    private val minFlingVelocity: Int

    private val maxFlingVelocity: Int

    private val flingRunnable = FlingRunnable(this)

    /**
     * When true, onWindowVisibilityChanged always passes VISIBLE to the WebView.
     */
    var enableBackgroundRunning = false
    init {
        val velocity = ViewConfiguration.get(context)
        touchSlop = velocity.scaledTouchSlop
        minFlingVelocity = velocity.scaledMinimumFlingVelocity
        maxFlingVelocity = velocity.scaledMaximumFlingVelocity
        isFocusableInTouchMode = true
    }

    /**
     * Runs after ACTION_UP and ACTION_CANCEL. It stops only the touch-type nested scroll, so a
     * fling started on ACTION_UP keeps running. A fresh tracker is obtained on the next event.
     */
    private fun resetTouchState() {
        dragging = false
        stopNestedScroll()
        totalScrollOffsetY = 0
        consumedOffset.fill(0)
        scrollOffset.fill(0)
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun loadUrl(url: String) {
        homeUrl = url

        // The load is blocked only when an interceptor exists and returns true. With no
        // interceptor, or a false result, super loads the URL.
        if (loadUrlInterceptor?.run {
                shouldBlockUrlLoading(this@NestedScrollWebView2, url)
            } == true) {
            Logger.e("UnifyWebView", "block loadUrl, $url")
            return
        }

        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        homeUrl = url

        if (loadUrlInterceptor?.run {
                shouldBlockUrlLoading(this@NestedScrollWebView2, url)
            } == true) {
            Logger.e("UnifyWebView", "block loadUrl, $url")
            return
        }
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * The WebView is destroyed first, then both callbacks are dropped.
     */
    override fun destroy() {
        super.destroy()
        visibilityListener = null
        loadUrlInterceptor = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        val webViewShow = this.isShown && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)

        if (webViewVisible != webViewShow) {
            webViewVisible = webViewShow
            visibilityListener?.onVisibleChanged(webViewVisible)
        }
    }

    fun setOnVisibilityChangeListener(listener: VisibilityListener) {
        visibilityListener = listener
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // 允许后台运行时，始终按可见状态传递
        super.onWindowVisibilityChanged(if (enableBackgroundRunning) View.VISIBLE else visibility)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With nested scrolling disabled, the view behaves as a plain WebView.
        if (!isNestedScrollingEnabled) {
            return super.onTouchEvent(ev)
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        var needAddMovement = false
        // A copy shifted by totalScrollOffsetY feeds the velocity tracker. ev itself is later
        // offset by window shifts before super gets it.
        val trackedEvent = MotionEvent.obtain(ev)
        trackedEvent.offsetLocation(0f, totalScrollOffsetY.toFloat())

        val singlePointer = ev.pointerCount == 1
        // A multi-pointer event clears the tracker, so fling velocity comes only from
        // single-pointer movement.
        if (singlePointer) {
            needAddMovement = true
        } else {
            velocityTracker?.clear()
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.abortAnimation()
                lastTouchY = averageY(ev)
                startNestedScroll(nestedScrollAxes, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                val y = averageY(ev)
                var dy = lastTouchY - y
                // Slop example: touchSlop 8, lastTouchY 100, y 88 gives dy 12, which starts
                // dragging. dy is cut to 4, so the slop distance itself never scrolls anything.
                if (!dragging && abs(dy) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    dy = if (dy > 0) {
                        dy - touchSlop
                    } else {
                        dy + touchSlop
                    }
                }
                if (dragging) {
                    lastTouchY = y

                    // The parent may consume part of dy first. The rest is left for the page, and
                    // lastTouchY and ev are moved by the window shift so the next dy is not
                    // skewed.
                    if (dispatchNestedPreScroll(
                            0,
                            dy.roundToInt(),
                            consumedOffset,
                            scrollOffset,
                            ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        dy -= consumedOffset[1]
                        lastTouchY -= scrollOffset[1]
                        ev.offsetLocation(
                            0f, -scrollOffset[1].toFloat()
                        )
                        totalScrollOffsetY += scrollOffset[1]
                    }

                    // This code never scrolls the page; super.onTouchEvent does that. scrolledBy
                    // predicts the page's share by clamping scrollY + dy to [0, range - height].
                    // Example: scrollY 950, range 1500, height 500, dy 80 gives target 1030,
                    // clamped to 1000, so scrolledBy is 50 and unconsumed is 30.
                    val scrolledBy = (scrollY + dy.roundToInt())
                        .coerceAtLeast(0)
                        .coerceAtMost(computeVerticalScrollRange() - height) - scrollY
                    val unconsumed = dy.roundToInt() - scrolledBy

                    // Whatever the page cannot take is offered to the parent, again adjusting for
                    // any window shift.
                    if (unconsumed != 0) {
                        dispatchNestedScroll(
                            0,
                            scrolledBy,
                            0,
                            unconsumed,
                            scrollOffset,
                            ViewCompat.TYPE_TOUCH,
                            consumedOffset
                        )
                        lastTouchY -= scrollOffset[1]
                        ev.offsetLocation(
                            0f, -scrollOffset[1].toFloat()
                        )
                        totalScrollOffsetY += scrollOffset[1]
                    }
                }
            }

            // When a pointer goes down or up, the baseline moves to the new average, so the jump
            // in the average is not read as a drag.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                lastTouchY = averageY(ev)
            }

            MotionEvent.ACTION_CANCEL -> {
                resetTouchState()
            }

            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at maxFlingVelocity. It is negated
                // because a finger moving down scrolls content up. A fling starts only at or above
                // minFlingVelocity, and only if the parent did not claim the pre-fling.
                val velocityTracker = velocityTracker
                if (velocityTracker != null) {
                    needAddMovement = false
                    velocityTracker.addMovement(trackedEvent)
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val yVelocity = velocityTracker.yVelocity.toInt()
                    if (abs(yVelocity) >= minFlingVelocity) {
                        if (!dispatchNestedPreFling(0f, -yVelocity.toFloat())) {
                            startNestedScroll(nestedScrollAxes, ViewCompat.TYPE_NON_TOUCH)
                            // The fling starts at 0 with unbounded Y limits. FlingRunnable uses
                            // only the frame-to-frame change in currY, so the start point does not
                            // matter.
                            scroller.fling(
                                0,
                                0,
                                0,
                                -yVelocity,
                                0,
                                0,
                                Int.MIN_VALUE,
                                Int.MAX_VALUE,
                                0,
                                0
                            )
                            postOnAnimation(flingRunnable)
                            dispatchNestedFling(0f, -yVelocity.toFloat(), true)
                        }
                    }
                }
                // This only ends the touch-type scroll. The non-touch fling just started continues
                // on animation frames.
                resetTouchState()
            }
        }

        if (needAddMovement) {
            velocityTracker?.addMovement(trackedEvent)
        }
        trackedEvent.recycle()

        // super always receives the event, adjusted for window shifts, so the WebView keeps its
        // own scrolling and click handling.
        return super.onTouchEvent(ev)
    }

    override fun getNestedScrollAxes(): Int {
        return SCROLL_AXIS_VERTICAL
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    /**
     * The overloads without a type parameter default to TYPE_TOUCH.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    companion object {
        /**
         * Gets the average Y from all the pointers.
         *
         * @param event The event to read.
         * @return The average Y of all the pointers.
         */
        fun averageY(event: MotionEvent): Float {
            // On ACTION_POINTER_UP the lifting pointer is left out. Example: pointers at y 100 and
            // 200, with 200 lifting, give 100 rather than 150.
            val skipIndex = event.actionMasked == MotionEvent.ACTION_POINTER_UP
            val count = event.pointerCount
            var y = 0f
            for (i in 0 until count) {
                if (skipIndex && i == event.actionIndex) {
                    continue
                }
                y += event.getY(i)
            }
            return y / if (skipIndex) count - 1 else count
        }
    }
}

/**
 * Drives a fling of [view] after ACTION_UP: each frame sends the scroller's delta to the nested
 * scrolling parent as a TYPE_NON_TOUCH pre-scroll, until the scroller stops.
 */
internal class FlingRunnable(private val view: NestedScrollWebView2) : Runnable {
    /**
     * Scroller position at the previous frame. It is reset to 0 when a fling ends, so the next
     * fling, which starts at 0, gets a correct first delta.
     */
    private var lastFlingY = 0

    override fun run() {
        val scroller = view.scroller
        // A false result means the scroller has stopped, so the non-touch nested scroll ends here.
        if (!scroller.computeScrollOffset()) {
            lastFlingY = 0
            view.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            return
        }
        val deltaY = scroller.currY - lastFlingY
        lastFlingY = scroller.currY
        // Only the per-frame delta goes to the parent, as a non-touch pre-scroll. The WebView
        // itself is not scrolled, and what the parent consumes is ignored.
        view.dispatchNestedPreScroll(0, deltaY, null, null, ViewCompat.TYPE_NON_TOUCH)
        if (scroller.isFinished) {
            lastFlingY = 0
            view.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        } else {
            view.postOnAnimation(this)
        }
    }
}
