/*
 * Collects capture states from a flow and switches FLAG_SECURE on the activity's window.
 * SecureModeState sets the flag, while the unrestricted and screen-share states clear it. Each
 * change happens only when the window exists and the controller's capture policy is present and
 * enabled; other states are ignored.
 */
package us.zoom.whiteboard

import android.view.Window
import android.view.WindowManager
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.uicommon.activity.ZMActivity

class WindowFlagCollector<T>(
    private val controller: CapturePreventerDiContainerImpl,
    private val activity: ZMActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything other than a CaptureState.
        when (value as CaptureState) {
            CaptureState.SecureModeState -> {
                val window: Window? = activity.window
                // A null capturePolicy counts as disabled through the ?: false fallback.
                if (window != null && (controller.settings.capturePolicy?.isEnabled() ?: false)) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            }
            CaptureState.UnrestrictedModeState,
            CaptureState.ScreenShareModeState,
                -> {
                val window: Window? = activity.window
                if (window != null && (controller.settings.capturePolicy?.isEnabled() ?: false)) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            else -> {}
        }
    }
}
