/*
 * Page listener that forwards page events and visibility changes to the whiteboard web callback,
 * looking that callback up again through apiInvoke on every call. When the lookup returns null,
 * the event is logged and dropped. destroy stops the whiteboard share through the SDK's whiteboard
 * helper.
 */
package us.zoom.whiteboard

import android.content.Context
import us.zoom.internal.IZoomVideoSDK
import us.zoom.internal.IZoomVideoSDKWhiteboardHelper
import us.zoom.video_sdk.Logger

class WebWbNativeSink(
    val apiInvoke: () -> WbWebCallback?,
    val dispatcher: WbScopeHolder,
    appCtx: Context
) : WbPageListener {

    /**
     * Wraps the same supplier; the two event handlers get the callback through it, while the api
     * property calls apiInvoke directly.
     */
    val apiHolder = WebWbNativeSinkUseCase(apiInvoke)

    /**
     * 获得白板的api句柄
     */
    val api: WbWebCallback?
        get() {
            // Not cached, so a replaced or cleared callback takes effect on the next access.
            val api = apiInvoke()
            if (api == null) {
                Logger.log("ZmWebWbPageController", "api is null")
            }
            return api
        }


    val isApiReady: Boolean
        get() {
            // False when there is no api, otherwise whatever isPresentingWhiteboard returns.
            return api?.isPresentingWhiteboard() ?: false
        }

    override fun onPageEvent(type: Int, data: String?, pageSN: Long) {
        val api = apiHolder.apiInvoke()
        if (api == null) {
            Logger.log("WebWbNativeSinkUseCase", "api is null")
        }
        api?.notifyWebWbStateChanged(type, data, pageSN)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        val api = apiHolder.apiInvoke()
        if (api == null) {
            Logger.log("WebWbNativeSinkUseCase", "api is null")
        }
        api?.showCloudWhiteboardUi(visible)
    }

    /**
     * Ends the page session when its host goes: stops the whiteboard share this user presents.
     */
    fun destroy() {
        Logger.info("ZmWebWbPageController", "destroy")
        IZoomVideoSDKWhiteboardHelper.stopShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

}
