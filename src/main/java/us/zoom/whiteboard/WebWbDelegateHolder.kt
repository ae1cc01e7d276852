/*
 * Exposes delegate, a SimpleZoomVideoSDKDelegate that logs each web whiteboard state change and
 * passes its status, string and type unchanged to the WbPageListener given at construction.
 */
package us.zoom.whiteboard

import androidx.compose.runtime.internal.StabilityInferred
import us.zoom.internal.SimpleZoomVideoSDKDelegate
import us.zoom.video_sdk.Logger

@StabilityInferred(parameters = 0)
class WebWbDelegateHolder(private val interf: WbPageListener){
    val delegate = object : SimpleZoomVideoSDKDelegate() {
        override fun notifyWebWBStateChanged(status: Int, s: String?, type: Long) {
            Logger.info("ZmWebWbCallback", "notifyWebWBStateChanged", *arrayOf<Any>())
            interf.onPageEvent(status, s, type)
        }
    }
}
