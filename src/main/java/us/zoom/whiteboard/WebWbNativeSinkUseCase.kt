package us.zoom.whiteboard

import us.zoom.video_sdk.Logger

/**
 * Forwards native sink events to the whiteboard API returned by [apiInvoke],
 * logging when no API is available.
 */
class WebWbNativeSinkUseCase(val apiInvoke: () -> WbWebCallback?) : WbPageListener {

    override fun onPageEvent(type: Int, token: String?, data: Long) {
        // The API is fetched on every event, not captured once. When it is null the event is
        // logged and dropped.
        val api = apiInvoke()
        if(api == null) {
            Logger.error("WebWbNativeSinkUseCase", "api is null")
        }
        api?.notifyWebWbStateChanged(type, token, data)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        val api = apiInvoke()
        if(api == null) {
            Logger.error("WebWbNativeSinkUseCase", "api is null")
        }
        api?.showCloudWhiteboardUi(isVisible)
    }
}
