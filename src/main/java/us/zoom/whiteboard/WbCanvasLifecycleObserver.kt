package us.zoom.whiteboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt

class WbCanvasLifecycleObserver(
    val canvas: ZMWbCanvasFragmentKt,
    val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    /**
     * On destroy, drops the canvas from pendingStates and fragmentWrappers and unregisters, so
     * nothing here outlives the fragment.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            pendingStates.remove(canvas)
            fragmentWrappers.remove(canvas)
            lifecycle.removeObserver(this)
        }
    }
}
