/*
 * Takes JSON messages from the page in a ZmSafeWebView and forwards them to the owner's parse
 * manager, but only while the page's current URL passes an optional filter. dispatchMessage posts
 * checkUrlAllowed to the view and blocks on a latch until that stores its verdict, so calling it
 * on the view's thread would never return. In-meeting messages are posted to the callback owner's
 * handler, as an open-link task for OpenUrlRequest or a raw message task otherwise;
 * SendCanvasAsJPEG goes to the manager's handler as message what 1.
 */
package us.zoom.whiteboard

import android.os.Message
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.StringUtils

/**
 * 信息转发 bridge
 */
class WhiteboardHostBridge(
    val webView: ZmSafeWebView,
    val parseHost: OwnerRef?,
    urlFilteringPattern: String?
) : LabelProvider {

    /**
     * Filtering is on only when a non-empty pattern was given; the pattern text is kept alongside
     * the flag.
     */
    val urlFilter: StringFlagPair = StringFlagPair(
        urlFilteringPattern,
        !StringUtils.isEmpty(urlFilteringPattern)
    )

    override fun getLabel(): String {
        return "WhiteboardHostInterface"
    }

    fun dispatchMessage(jsonMsg: String?) {
        // A null message is dropped before any round trip to the view.
        jsonMsg ?: return
        // A count of one, released by checkUrlAllowed once the verdict is stored.
        val latch = CountDownLatch(1)
        // The one-slot array carries the verdict out of the posted lambda; it starts false, so
        // after an interrupted wait the message is dropped unless the check already ran.
        val urlAllow = BooleanArray(1)
        urlAllow[0] = false

        // The page URL has to be read on the UI thread; wait for the result here.
        webView.post { checkUrlAllowed(urlAllow, latch) }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            ErrorReporter.report(e)
        }
        if (!urlAllow[0]) {
            return
        }

        val parseManager = parseHost!!.owner.mParseManager!!
        try {
            // jsonMsg is non-null here but may still be empty.
            if (!StringUtils.isEmpty(jsonMsg)) {
                val rootObject = JSONObject(jsonMsg)
                val type = rootObject.optString("type")
                if (StringUtils.isEqual(type, "inMeetingMessage")) {
                    val dataObject = rootObject.optJSONObject("data")
                    if (dataObject != null) {
                        val msgName =
                            dataObject.optString("messageName")
                        if (StringUtils.isEqual(msgName, "OpenUrlRequest")) {
                            val url =
                                dataObject.optString("url")

                            WbLock.reset()
                            synchronized(WbLock.cacheLock) {
                                val callback = parseManager.callback
                                if (callback != null) {
                                    callback.owner.mHandler.post(OpenLinkRunnable(callback, url))
                                }
                            }
                        } else {
                            WbLock.reset()
                            synchronized(WbLock.cacheLock) {
                                val callback = parseManager.callback
                                if (callback != null) {
                                    callback.owner.mHandler.post(JsMessageTask(callback, jsonMsg))
                                }
                                StringUtils.isEqual(msgName, "getWhiteboardToken")
                            }
                        }
                    }
                } else if (StringUtils.isEqual(type, "SendCanvasAsJPEG")) {
                    // Carries the parsed root object as obj with what set to 1.
                    val msg = Message.obtain()
                    msg.what = 1
                    msg.obj = rootObject
                    WbLock.release()
                    synchronized(WbLock.stateLock) {
                        val handler = parseManager.handler
                        handler?.sendMessage(msg)
                    }
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is reported, wrapped, and the message is dropped.
            ErrorReporter.report(RuntimeException(e))
        }
    }

    /**
     * With filtering off every URL passes. With it on, an empty current URL fails; otherwise find
     * needs the pattern to match only some part of the URL, e.g. pattern "board" allows any URL
     * containing that text.
     */
    fun checkUrlAllowed(
        isAllow: BooleanArray,
        latch: CountDownLatch
    ) {
        var urlAllow = true
        val curUrl = webView.url
        if (urlFilter.enabled) {
            urlAllow = when {
                StringUtils.isEmpty(curUrl) -> {
                    false
                }
                StringUtils.isEmpty(urlFilter.text) -> {
                    true
                }
                else -> {
                    val pattern = Pattern.compile(urlFilter.text)
                    val matcher = pattern.matcher(curUrl)
                    matcher.find()
                }
            }
        }

        isAllow[0] = urlAllow
        // Counting down after the store lets the waiting thread read the verdict just written.
        latch.countDown()
    }
}
