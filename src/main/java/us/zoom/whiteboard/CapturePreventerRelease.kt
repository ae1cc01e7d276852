/*
 * Releases the capture preventer by logging the release and resetting the state holder, reached
 * through host.host.stateLazy, to the not-ready share mode.
 */
package us.zoom.whiteboard

import us.zoom.video_sdk.Logger

class CapturePreventerReleaseImpl(private val host: CapturePreventerDiContainerImpl) {

    suspend operator fun invoke() {
        Logger.info("CapturePreventerDiContainerImpl", "[release]")
        val capturePreventStateHolder = host.host.stateLazy.value as CapturePreventerStateHolder
        capturePreventStateHolder.updateCapturePreventerState(ShareMode.NotReadyState.INSTANCE)
    }
}
