/*
 * Like the client contract, but it adds a suspending update, so writers must call it from a
 * coroutine.
 */
package us.zoom.uicommon.capture.preventer.state

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import us.zoom.whiteboard.ShareMode

@Keep
interface ICapturePreventerStateHost {

    val capturePreventerState: StateFlow<ShareMode>

    suspend fun updateCapturePreventerState(shareMode: ShareMode)
}
