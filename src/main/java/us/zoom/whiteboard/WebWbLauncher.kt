/*
 * Starts the web whiteboard flow from an activity. launch resets the FlagViewModel flag and
 * registers an observer on it. It then shows a tip dialog, using code 11 when the API is ready and
 * finished and code 7 otherwise. Later, when the flag receives a non-null value, onContinue asks
 * the current API to share the existing whiteboard.
 */
package us.zoom.whiteboard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import us.zoom.component.features.webwhiteboard.dialog.ZmOpenWhiteboardTipDialog
import us.zoom.video_sdk.Logger

abstract class WebWbLauncher {

    final override fun toString(): String {
        return javaClass.name
    }

    object WebWbLaunchHelper {
        @JvmStatic
        fun onContinue(event: WebWbLauncher, activity: FragmentActivity, fromStart: Boolean?) {
            // A null flag means no decision has been made yet. Both true and false continue to the
            // share call.
            fromStart ?: return
            Logger.info("WebWbLauncher", "continue event $event fromStart=$fromStart")
            val sdkApplication = WbGlobalState.sdkApplication
            Logger.info("WebWbLauncher", "stopAllNormalShare")
            WbGlobalState.eventBus.listener.value.api
            val api = WbGlobalState.eventBus.listener.value.api
            api?.shareExistedWhiteboard()
        }

        @JvmStatic
        fun launch(activity: FragmentActivity) {
            val settings = DefaultWhiteboardSettings.instance
            Logger.info("WebWbLauncher", "launcherWebWb ${settings.toString()}")
            val flagViewModel =
                ViewModelProvider(
                    activity,
                )[FlagViewModel::class.java]
            flagViewModel.enabledLiveData.apply {
                // The value is cleared before observing so that the observer's first delivery is
                // null, which onContinue ignores. Removing old observers first keeps repeated
                // launches from stacking callbacks on the same activity.
                value = null
                removeObservers(activity)
                val function: (Boolean?) -> Unit = { p1 -> onContinue(settings, activity, p1) }
                observe(activity, Observer<Boolean?>(function))

            }
            Logger.info("WebWbLauncher", "checkAllowOpen")
            val api = WbGlobalState.eventBus.listener.value.api
            if (api != null && api.isReady()) {
                val api2 = WbGlobalState.eventBus.listener.value.api
                if (api2 != null && api2.isFinished()) {
                    ZmOpenWhiteboardTipDialog.showTip(activity, 11)
                    return
                }
            }
            WbGlobalState.eventBus.listener.value.api
            WbGlobalState.eventBus.listener.value.api
            ZmOpenWhiteboardTipDialog.showTip(activity, 7)
        }
    }

}
