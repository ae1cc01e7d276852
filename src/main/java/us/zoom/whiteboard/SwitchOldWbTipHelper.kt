/*
 * Supplies a constant relative whiteboard settings path, and for a given URL logs it at error
 * level and opens it through BrowserUtils.openUrl with true.
 */
package us.zoom.whiteboard

import android.content.Context

import us.zoom.video_sdk.BrowserUtils
import us.zoom.video_sdk.Logger

object SwitchOldWbTipHelper {

    @JvmStatic
    fun getSettingsUrl(): String {
        WbGlobalState.eventBus.listener.value.api
        val settingsUrl = "/profile/setting?tab=meeting#whiteboard"

        return settingsUrl
    }

    @JvmStatic
    fun openSettings(context: Context?, url: String) {
        Logger.e("ZmSwitchOldWbTipHelper", "openSetting url = $url")
        BrowserUtils.openUrl(context, url, true)
    }

}
