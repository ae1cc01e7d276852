/*
 * Manager contract: initialize receives a factory for the API rather than an instance, release
 * pairs with it, and state is exposed read-only.
 */
package us.zoom.uicommon.capture.preventer.base

import androidx.annotation.Keep
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateClient
import us.zoom.whiteboard.CapturePreventerApi
import us.zoom.whiteboard.CapturePreventerDi

@Keep
interface ICapturePreventerMgr {

    val api: CapturePreventerApi?

    val state: ICapturePreventerStateClient

    val di: CapturePreventerDi

    fun initialize(apiGenerator: () -> CapturePreventerApi)

    fun release()
}
