package us.zoom.whiteboard

import android.view.View

/**
 * Keeps the wrapper's keyboard detector registered while its web view is attached to a window.
 */
class AttachStateListener(private val wrapper: UniteSafeWebViewWrapper) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        wrapper.webViewStateHelper?.register()
    }

    override fun onViewDetachedFromWindow(v: View) {
        wrapper.webViewStateHelper?.unregister()
    }
}
