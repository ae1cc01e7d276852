/*
 * Lifecycle observer that, on ON_DESTROY, drops the canvas fragment from FragmentRegistry's
 * pendingStates and fragmentWrappers, then unregisters itself from the lifecycle it was given, so
 * the cleanup runs once.
 */
package us.zoom.whiteboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment

class WbCanvasLifecycleObserver(
    val canvas: Fragment,
    val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            FragmentRegistry.pendingStates.remove(canvas)
            FragmentRegistry.fragmentWrappers.remove(canvas)
            lifecycle.removeObserver(this)
        }
    }
}
