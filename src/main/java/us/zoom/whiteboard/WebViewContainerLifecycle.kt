/*
 * Bridges an Android lifecycle owner to the controller's webViewListeners. bindLifecycleOwner
 * registers one observer on the owner's lifecycle, and that observer forwards create, start,
 * resume, pause, stop and destroy events to the matching listener method, logging each step with
 * the controller's instance name. Other events fall into empty branches and reach no listener.
 */
package us.zoom.whiteboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import us.zoom.video_sdk.Logger

class WebViewContainerLifecycle(private val controller: UnifyWebViewController) {
    /** The host whose lifecycle reaches the controller, set by bindLifecycleOwner. */
    var lifecycleOwner: LifecycleOwner? = null
        private set

    /**
     * A single observer instance is reused across owners, so removeObserver in bindLifecycleOwner
     * can find it.
     */
    private val observer = LifecycleEventObserver { _, event ->
            Logger.debug("UnifyWebViewContainerLifecycle", "inst=${controller.instName}, receive lifecycleEvent: $event")
            when (event) {
                Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME ->
                    dispatchEvent(event)

                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_DESTROY -> {
                    dispatchEvent(event)
                }
                else -> {}
            }
        }

    /**
     * Follows owner's lifecycle from now on, instead of the previous owner's.
     */
    fun bindLifecycleOwner(owner: LifecycleOwner) {
        // Detaching from the old owner first keeps one owner feeding the listeners, and rebinding
        // the same owner removes and re-adds the observer, which then receives events up to the
        // owner's current state again.
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(observer)
    }

    private fun dispatchEvent(lifecycleEvent: Lifecycle.Event) {
        Logger.debug("UnifyWebViewContainerLifecycle", "inst=${controller.instName}, dispatch lifecycleEvent: $lifecycleEvent")
        when (lifecycleEvent) {
            Lifecycle.Event.ON_CREATE -> controller.webViewListeners.forEach { it.onCreate() }
            Lifecycle.Event.ON_START -> controller.webViewListeners.forEach { it.onStart() }
            Lifecycle.Event.ON_RESUME -> controller.webViewListeners.forEach { it.onResume() }
            Lifecycle.Event.ON_PAUSE -> controller.webViewListeners.forEach { it.onPause() }
            Lifecycle.Event.ON_STOP -> controller.webViewListeners.forEach { it.onStop() }
            Lifecycle.Event.ON_DESTROY -> controller.webViewListeners.forEach { it.onDestroy() }
            else -> {}
        }
    }
}
