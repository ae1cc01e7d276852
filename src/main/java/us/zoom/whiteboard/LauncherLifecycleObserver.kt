/*
 * Ties the launchers held in a LauncherRegistry to a lifecycle: it registers them on create and
 * unregisters every one on destroy.
 */
package us.zoom.whiteboard

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import us.zoom.video_sdk.Logger

class LauncherLifecycleObserver(
    private val registry: LauncherRegistry,
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registry.register()
                val entry = registry.entry
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger.e("ActivityResultLauncher", "unregister")
                // Each value in documents is cast to ActivityResultLauncher, so the map must hold
                // only launchers.
                for ((_, value) in registry.documents) {
                    (value as ActivityResultLauncher<*>).unregister()
                }
                // Removing itself stops observation once the lifecycle has finished.
                lifecycle.removeObserver(this)
            }
            else -> return
        }
    }
}
