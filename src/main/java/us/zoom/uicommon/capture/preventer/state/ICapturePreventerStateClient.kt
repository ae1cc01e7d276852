/*
 * Read-only contract exposing the current ShareMode as a StateFlow for observers.
 */
package us.zoom.uicommon.capture.preventer.state

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import us.zoom.whiteboard.ShareMode

@Keep
interface ICapturePreventerStateClient {

    val capturePreventerState: StateFlow<ShareMode>
}
