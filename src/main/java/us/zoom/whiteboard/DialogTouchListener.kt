package us.zoom.whiteboard

import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Forwards touches that land outside the dialog's content to the dialog, so it can react to
 * outside taps.
 */
internal class DialogTouchListener(private val dialog: ZmPrismDialog, insets: Rect) :
    View.OnTouchListener {

    private val insetLeft: Int = insets.left
    private val insetTop: Int = insets.top
    private val touchSlop: Int =
        ViewConfiguration.get(dialog.context).scaledWindowTouchSlop

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val content = view.findViewById<View>(android.R.id.content)!!
        // Content bounds shifted by the insets. For example, content at (0,0) sized 400x300 with
        // insets left 10 and top 20 gives (10,20)-(410,320).
        val boundary = RectF(
            (content.left + insetLeft).toFloat(),
            (content.top + insetTop).toFloat(),
            (content.left + content.width + insetLeft).toFloat(),
            (content.top + content.height + insetTop).toFloat()
        )

        if (boundary.contains(event.x, event.y)) {
            // Touches inside the dialog's content are not forwarded to the dialog.
            return false
        } else {
            // Copy the event so that we can modify it without affecting other receivers.
            val copy = MotionEvent.obtain(event)

            if (event.action == MotionEvent.ACTION_UP) {
                // An UP event outside the content is reported to the dialog as an outside touch.
                copy.action = MotionEvent.ACTION_OUTSIDE
            }

            // Before Android P, report the event as a DOWN just beyond the window's top-left
            // corner, accounting for the touch slop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                copy.action = MotionEvent.ACTION_DOWN
                // A slop of 16 places the point at (-17,-17), one pixel past the slop distance.
                copy.setLocation((-touchSlop - 1).toFloat(), (-touchSlop - 1).toFloat())
            }

            // Calling performClick keeps accessibility click handling in line with this touch
            // listener.
            view.performClick()
            val result = dialog.onTouchEvent(copy)
            // The copy is recycled right after dispatch and must not be used afterwards. The
            // original event is never changed.
            copy.recycle()
            return result
        }
    }
}
