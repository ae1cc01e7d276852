/*
 * Checks whether a WebView shows a blank page by capturing its pixels and handing the bitmap, or a
 * detection code, to a sink looked up in HybridRegistry by sinkKey. Callers set webViewRef and
 * sinkKey and bind an owner before scheduleHealthCheck, which launches a KeyedInvokeTask on the
 * owner's lifecycle scope on the main dispatcher and keeps its Job. Binding a different owner
 * cancels and clears every job kept so far. checkBlankPage reports code 1 when the owner is below
 * RESUMED or the view is not shown, and code 0 when the view has no size or URL or capture yields
 * no bitmap.
 */
package us.zoom.whiteboard

import us.zoom.unite.jni.WebViewSession
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.core.graphics.createBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

class WebViewHealthMonitor {
    companion object {
        private const val TAG = "WebViewHealthMonitor"
    }

    /**
     * Jobs stay here after they finish; the list is emptied only when bindOwner receives a
     * different owner.
     */
    @JvmField
    val jobs: ArrayList<Job> = ArrayList()

    @JvmField
    var webViewRef: WeakReference<WebView>? = null

    @JvmField
    var sinkKey: String = ""

    /**
     * With no owner bound, or the owner collected, scheduleHealthCheck launches nothing and
     * captureWithPixelCopy returns null.
     */
    @JvmField
    var ownerRef: WeakReference<LifecycleOwner?>? = null

    fun scheduleHealthCheck(blankPageCheckRef: BlankPageCheckRef, url: String) {
        Logger.d(TAG, "scheduleHealthCheck: $url")
        // Any null link in this chain means no coroutine is started and no job is recorded.
        ownerRef
            ?.get()
            ?.lifecycleScope
            ?.launch(
                Dispatchers.Main,
                block = { KeyedInvokeTask(blankPageCheckRef, url).run() },
            )?.let { jobs.add(it) }
    }

    fun bindOwner(lifecycleOwner: LifecycleOwner?) {
        // Passing the same owner, including null when none is bound, keeps running jobs; otherwise
        // the iterator cancels and removes each job in one pass.
        if (lifecycleOwner == ownerRef?.get()) return
        val each = jobs.iterator()
        while (each.hasNext()) {
            val job = each.next()
            job.cancel()
            each.remove()
        }
        ownerRef = WeakReference(lifecycleOwner)
    }

    fun getUniteSink(): UnifyWebViewListener? {
        // A key with no entry gives a null sink, and every report below is then skipped.
        val webViewSession = (HybridRegistry.RegistryHolder.instance.entries[sinkKey] as WebViewSession?)
        return webViewSession?.sink
    }

    suspend fun checkBlankPage(url: String) {
        Logger.d(TAG, "checkBlankPage")

        val lifecycleOwner = ownerRef?.get()

        // Visible needs both a lifecycle at least RESUMED and isShown; failing either sends code
        // 1.
        val isVisible = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true &&
            webViewRef?.get()?.isShown == true
        if (!isVisible) {
            Logger.w(TAG, "checkBlankPage, webview is not visible")
            getUniteSink()?.onPageShowBlankDetected(url, 1, webViewRef?.get()?.url)
            return
        }

        val currentWebView = webViewRef?.get()
        // These checks keep the capture from asking for a zero-sized bitmap, which
        // Bitmap.createBitmap rejects.
        val webViewReal = currentWebView != null && currentWebView.width > 0 && currentWebView.height > 0
        val webViewValid = currentWebView != null && !StringUtils.isEmpty(currentWebView.url)
        if (!webViewReal || !webViewValid) {
            Logger.w(TAG, "checkBlankPage, webview is not ready")
            getUniteSink()?.onPageShowBlankDetected(url, 0, webViewRef?.get()?.url)
            return
        }

        val webView = webViewRef?.get()!!
        try {
            var bitmap: Bitmap? = null
            val bitmapCaptureTimeStart = System.currentTimeMillis()

            // 检查渲染方式
            if (!webView.isHardwareAccelerated || webView.layerType == WebView.LAYER_TYPE_SOFTWARE) {
                // 软件渲染：原始方式
                Logger.d(TAG, "Software rendering - using Canvas capture")
                // Software path: the view draws itself into a full-size ARGB_8888 bitmap.
                bitmap = Bitmap.createBitmap(
                    webView.width,
                    webView.height,
                    Bitmap.Config.ARGB_8888,
                )
                val canvas = Canvas(bitmap)
                webView.draw(canvas)
            } else {
                // 硬件加速 - 使用 PixelCopy
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Logger.d(TAG, "Hardware rendering - using PixelCopy capture")
                    bitmap = captureWithPixelCopy(webView)
                }
            }
            // On a hardware-accelerated view below API O no capture is attempted, bitmap stays
            // null and code 0 is sent.
            if (bitmap != null) {
                val bitmapCaptureTimeEnd = (System.currentTimeMillis() - bitmapCaptureTimeStart)
                Logger.d(
                    TAG,
                    "checkBlankPage, capture bitmap - cost %dms",
                    bitmapCaptureTimeEnd,
                )

                val uniteSinkTimeStart = System.currentTimeMillis()
                getUniteSink()?.onCheckPageShowBlank(url, bitmap, webView.url ?: "")
                // The bitmap is recycled as soon as the sink call returns, so the sink cannot use
                // it afterwards.
                bitmap.recycle()
                val uniteSinkTimeEnd = (System.currentTimeMillis() - uniteSinkTimeStart)
                Logger.d(
                    TAG,
                    "checkBlankPage, UniteSink::onCheckPageShowBlank - cost %dms",
                    uniteSinkTimeEnd,
                )
            } else {
                Logger.w(TAG, "Failed to capture bitmap")
                getUniteSink()?.onPageShowBlankDetected(url, 0, webView.url)
            }
        } catch (e: Throwable) {
            // Failures from capture or from the sink are only logged, so no report is sent for
            // that check.
            Logger.w(TAG, "checkBlankPage exception: ${e.message}")
        }
    }

    /**
     * Copies the WebView's region of the owner's window; returns null when the owner is gone, is
     * neither an Activity nor a Fragment with an activity window, or the copy does not succeed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun captureWithPixelCopy(webView: WebView): Bitmap? {
        // 获取当前 Activity 的 Window
        val owner = ownerRef?.get() ?: return null
        val window = when (owner) {
            is Activity -> owner.window
            is Fragment -> owner.activity?.window
            else -> null
        } ?: return null

        // 计算 WebView 在窗口中的位置
        val location = IntArray(2)
        // PixelCopy takes its source rectangle in window coordinates. A view at (0, 120) sized
        // 1080x600 gives Rect(0, 120, 1080, 720).
        webView.getLocationInWindow(location)
        val webViewX = location[0] // WebView 左上角 X
        val webViewY = location[1] // WebView 左上角 Y

        // 使用当前尺寸创建位图
        val bitmap = createBitmap(webView.width, webView.height)

        // 创建正确的源矩形
        val srcRect = Rect(
            webViewX,
            webViewY,
            webViewX + webView.width,
            webViewY + webView.height,
        )

        // The callback runs on the main looper, and the coroutine stays suspended until the
        // continuation given to PixelCopyResumer is resumed with an Int result code.
        val handler = Handler(Looper.getMainLooper())
        val result = suspendCoroutine<Int> { continuation ->
            PixelCopy.request(
                window,
                srcRect,
                bitmap,
                PixelCopyResumer(continuation),
                handler,
            )
        }
        // A failed copy recycles its bitmap here, so only a successful capture reaches
        // checkBlankPage, which recycles it after use.
        return if (result == PixelCopy.SUCCESS) bitmap else run {
            bitmap.recycle()
            null
        }
    }
}
