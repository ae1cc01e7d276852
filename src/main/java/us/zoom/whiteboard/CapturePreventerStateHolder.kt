/*
 * Holds the current share mode as a StateFlow that starts at NotReadyState. Readers collect
 * capturePreventerState, and writers call updateCapturePreventerState, which logs every call and
 * emits only when the value changes.
 */
package us.zoom.whiteboard

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateClient
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateHost
import us.zoom.video_sdk.Logger

class CapturePreventerStateHolder : ICapturePreventerStateClient, ICapturePreventerStateHost {

    private val mutableState = MutableStateFlow<ShareMode>(ShareMode.NotReadyState.INSTANCE)
    private val state = mutableState.asStateFlow()

    override val capturePreventerState: StateFlow<ShareMode>
        get() = state

    override suspend fun updateCapturePreventerState(newState: ShareMode) {
        val oldState = mutableState.value
        // The check uses ShareMode equality. A StateFlow already drops values equal to the current
        // one, so this branch mainly chooses which log line is written.
        if (oldState == newState) {
            Logger.e("CapturePreventerStateImpl", "[updateCapturePreventerState] not changed ($oldState)")
        } else {
            Logger.e("CapturePreventerStateImpl", "[updateCapturePreventerState] from $oldState to $newState")
            mutableState.emit(newState)
        }
    }
}
