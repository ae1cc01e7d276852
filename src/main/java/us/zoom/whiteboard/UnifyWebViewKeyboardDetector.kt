/*
 * Watches the activity window's layouts to report whether the soft keyboard is shown and how far
 * it overlaps a WebView. register attaches this object as a global layout listener on the decor
 * view of the Activity found behind the WebView's context, and unregister removes it the same way.
 * Each layout pass posts run on the WebView with a 200 ms debounce. run computes a
 * UnifyWebViewKeyboardRect and hands it to the host's listener only when it differs enough from
 * the last one reported.
 */
package us.zoom.whiteboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewKeyboardRect
import us.zoom.video_sdk.Logger
import kotlin.math.abs
import kotlin.math.max

class UnifyWebViewKeyboardDetector(
    private val webView: WebView,
) :
    ViewTreeObserver.OnGlobalLayoutListener, Runnable {
    /**
     * The listener is fetched at each run, so a host can return null to skip that report.
     */
    interface KeyboardRectHost {
        fun getKeyboardRectListener(): UnifyWebViewListener?
    }

    /**
     * While this is null, run returns before computing anything.
     */
    var listener: KeyboardRectHost? = null
    /**
     * Holds the last reported rect. It starts hidden at distance 0, so nothing is reported until
     * the keyboard first appears.
     */
    private var lastRect: UnifyWebViewKeyboardRect = UnifyWebViewKeyboardRect.newBuilder()
        .setVisible(false)
        .setDistanceToBottom(0f)
        .build()

    companion object {
        private const val TAG = "UnifyWebViewKeyboardDetector"

        /**
         * Safely extract Activity from a WebView context.
         * This handles ContextWrapper hierarchies and avoids crashes from unsafe casts.
         * Uses a simple depth-limited iteration to avoid recursion overflow.
         *
         * @param webView The WebView from which to extract the Activity
         * @return Activity if found, null otherwise
         */
        private fun extractActivity(webView: WebView): Activity? {
            return try {
                var context: Context? = webView.context
                // First, check if the context itself is an Activity
                if (context is Activity) {
                    return context
                }
                // If not, iterate through the ContextWrapper chain (max 10 levels to prevent infinite loops)
                var depth = 0
                val maxDepth = 10
                // Unwraps at most 10 ContextWrapper layers. A deeper chain, or one that never
                // reaches an Activity, yields null, and hitting the limit also logs a warning.
                while (context is ContextWrapper && depth < maxDepth) {
                    context = (context as ContextWrapper).baseContext
                    if (context is Activity) {
                        return context
                    }
                    depth++
                }
                if (depth >= maxDepth) {
                    Logger.warn(
                        TAG,
                        "extractActivityFromWebView: reached max depth searching for Activity"
                    )
                }
                null
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    "extractActivityFromWebView: error extracting activity",
                    e
                )
                null
            }
        }
    }

    fun register() {
        // Without an Activity nothing is registered, so no reports ever occur.
        val activity = extractActivity(webView)
        if (activity == null) {
            Logger.error(TAG, "register: failed to extract activity from webView")
            return
        }

        val window = activity.window
        val decorView = window?.decorView
        if (decorView == null) {
            Logger.error(TAG, "register: window or decorView is null")
            return
        }

        try {
            val viewTreeObserver = decorView.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            Logger.error(TAG, "register: error registering detector", e)
        }
    }

    fun unregister() {
        try {
            // Removal targets the decor view reached now, so it matches register only if the
            // WebView's context still leads to the same Activity.
            val activity = extractActivity(webView)
            val window = activity?.window
            val decorView = window?.decorView
            val viewTreeObserver = decorView?.viewTreeObserver
            if (decorView != null && viewTreeObserver != null) {
                val onGlobalLayoutListener =
                    this@UnifyWebViewKeyboardDetector
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            } else {
                Logger.warn(TAG, "unregister: decorView or viewTreeObserver is null")
            }
            return
        } catch (e: Exception) {
            Logger.error(
                TAG,
                "unregister: error unregistering detector",
                e
            )
        }
    }

    /**
     * A missing Activity, window or display metrics yields a hidden rect at distance 0.
     */
    internal fun getKeyboardRect(): UnifyWebViewKeyboardRect {
        val activity = extractActivity(webView)
        if (activity == null) {
            Logger.error(
                TAG,
                "getKeyboardRect: failed to extract activity from webView"
            )
            return UnifyWebViewKeyboardRect.newBuilder()
                .setDistanceToBottom(0f)
                .setVisible(false)
                .build()
        }

        val window = activity.window
        if (window == null) {
            return UnifyWebViewKeyboardRect.newBuilder()
                .setDistanceToBottom(0f)
                .setVisible(false)
                .build()
        }

        val decorView = window.decorView
        val displayFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(displayFrame)

        val displayMetrics = webView.resources?.displayMetrics
        if (displayMetrics == null) {
            Logger.error(
                TAG,
                "calculateKeyboardRect: displayMetrics is null"
            )
            return UnifyWebViewKeyboardRect.newBuilder()
                .setDistanceToBottom(0f)
                .setVisible(false)
                .build()
        }

        val screenHeight = displayMetrics.heightPixels
        // The keyboard height is the screen height below the visible frame; a 2400 px screen with
        // the frame bottom at 1500 gives 900.
        val keyboardHeight = screenHeight - displayFrame.bottom

        val inputMethodManager =
            webView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val isVisible: Boolean =
            inputMethodManager?.isAcceptingText == true && keyboardHeight > 100

        // The distance is how far the WebView's bottom extends below the keyboard top, clamped at
        // 0. For example, a WebView at y 200 with height 2000 ends at 2200; the keyboard top is
        // 2400 - 900 = 1500, giving a distance of 700.
        val v = if (isVisible) {
            // 计算WebView底部到键盘顶部的距离
            val location = IntArray(2)
            webView.getLocationOnScreen(location)
            val webViewBottom = location[1] + webView.height
            // 键盘顶部位置 = 屏幕高度 - 键盘高度
            val keyboardTop = screenHeight - keyboardHeight
            // 距离底部 = max(0, webViewBottom - keyboardTop)
            max(0f,(webViewBottom - keyboardTop).toFloat())
        } else {
            0f
        }
        return UnifyWebViewKeyboardRect.newBuilder()
            .setDistanceToBottom(v)
            .setVisible(isVisible)
            .build()
    }

    override fun run() {
        if (!isWebViewVisible(webView)) {
            return
        }
        // Without a listener, no rect is computed and lastRect stays unchanged.
        val listener = listener?.getKeyboardRectListener() ?: return
        val rect = getKeyboardRect()
        // A report is sent when visibility flips or the distance moves more than 10 px from the
        // last reported value. lastRect updates only on a report, so slow drift adds up until it
        // passes 10 px.
        if (lastRect.visible != rect.visible
            || abs(lastRect.distanceToBottom - rect.distanceToBottom) > 10f //10个像素以内差异忽略
        ) {
            lastRect = rect
            listener.onKeyboardRectChange(rect)
        }
    }

    private fun isWebViewVisible(view: WebView): Boolean {
        return try {
            // A hidden or detached WebView, or any exception while checking, counts as not
            // visible.
            view.isShown && view.isAttachedToWindow
        } catch (
            e: Exception,
        ) {
            Logger.error(
                TAG,
                "isWebViewVisible: error checking visibility",
                e
            )
            false
        }
    }

    override fun onGlobalLayout() {
        if (!isWebViewVisible(webView)) {
            return
        }
        // 使用防抖机制：200ms内只执行一次
        webView.removeCallbacks(this)
        webView.postDelayed(this, 200)
    }
}
