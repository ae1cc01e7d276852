/*
 * Host-side view of capture prevention: an optional API, a share-mode state it can update, and an
 * optional coroutine scope.
 */
package us.zoom.uicommon.capture.preventer.base

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateHost
import us.zoom.whiteboard.CapturePreventerApi

@Keep
interface ICapturePreventerHost {

    val api: CapturePreventerApi?

    val state: ICapturePreventerStateHost

    val lifecycleScope: CoroutineScope?
}
