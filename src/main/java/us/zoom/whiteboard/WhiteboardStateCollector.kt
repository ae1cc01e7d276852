/*
 * While activity's lifecycle is at least the given state, collects the state flow of the
 * container's model into a WindowFlagCollector tied to hostActivity. Falling below that state
 * cancels collection, and returning to it starts collection again. collect suspends until the
 * activity is destroyed.
 */
package us.zoom.whiteboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import us.zoom.uicommon.activity.ZMActivity

class WhiteboardStateCollector(
    private val activity: ZMActivity,
    private val state: Lifecycle.State,
    private val stateHolder: CapturePreventerDiContainerImpl,
    private val hostActivity: ZMActivity,
) {
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(state) {
            // model.value is read again each time the block restarts.
            stateHolder.container.model.value.state.collect(
                collector = WindowFlagCollector(
                    controller = stateHolder,
                    activity = hostActivity,
                )
            )
        }
    }
}
