/*
 * Connects native code to an Android WebView bridge over JNI, and every native call carries this
 * object's id string. init stores the WebViewBridge and raises isInited before native setup runs,
 * combine and uncombine track whether the native combine step happened and whether it returned 0,
 * and uninit clears the bridge after telling native. Most forwarding methods share one guard: they
 * return a default when the object is not inited or has no bridge, otherwise they decode protobuf
 * bytes and call the bridge. Any Exception goes to the default uncaught exception handler instead
 * of back to the caller. Permission requests convert integer codes to Android permission names and
 * report results back through native callbacks.
 */
package us.zoom.unite.jni

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.annotation.Keep
import us.zoom.hybrid.protos.ZmHybridProtos.HttpsHeaders
import us.zoom.hybrid.protos.ZmHybridProtos.LocalPathInfo
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParam
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParamWithDomains
import us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam
import us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetrics
import us.zoom.hybrid.protos.ZmHybridProtos.ShowErrorPageParam
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewDialogParam
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewInitPara
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewKeyboardRect
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.WebViewBridge
import us.zoom.whiteboard.WebViewCombiner

/**
 * Keep stops code shrinkers from removing or renaming this class and its members, so they can
 * still be looked up by name.
 */
@Keep
internal class Bridge(private val id: String) : WebViewCombiner {
    /**
     * Holds the log tag that getHomeUrl and preCheck use.
     */
    private companion object {
        private const val TAG = "Bridge"
    }

    /**
     * Gates every guarded forwarding method, and Volatile makes a write on one thread visible to
     * readers on others. In init this write comes after the bridge is stored, so a thread that
     * reads true also sees that store.
     */
    @Volatile
    private var isInited = false

    /**
     * Becomes true once combineImpl has returned, whatever its result, and goes back to false in
     * uncombine.
     */
    @Volatile
    private var isCombined = false
    /**
     * True only when the last combineImpl call returned 0. Unlike the two flags above, it is not
     * Volatile.
     */
    private var isCombineSuccess = false
    /**
     * The bridge that calls are forwarded to, which is null before init and after uninit. Methods
     * copy it into a local first, so the null check and the call use the same reference even if
     * uninit runs at the same time.
     */
    private var uniteBridgeImpl: WebViewBridge? = null

    override fun isCombined(): Boolean {
        return isCombined
    }

    override fun isCombineSuccess(): Boolean {
        return isCombineSuccess
    }

    /**
     * Stores the bridge and raises the flag before nativeInitImpl, so native code that calls back
     * during setup already finds a usable bridge. The Boolean from nativeInitImpl is not read
     * here.
     */
    override fun init(uniteBridge: WebViewBridge) {
        this.uniteBridgeImpl = uniteBridge
        isInited = true
        nativeInitImpl(id)
    }

    /**
     * Native teardown runs first, while the bridge is still set. After that, guarded methods
     * return their defaults.
     */
    fun uninit() {
        nativeUninitImpl(id)
        uniteBridgeImpl = null
        isInited = false
    }

    /**
     * The parameter is sent to native as serialized protobuf bytes. For example, a result of 0
     * sets both flags true, while a result of -1 sets isCombined true and isCombineSuccess false.
     * The raw code is returned unchanged.
     */
    override fun combine(para: UnifyWebViewInitPara): Int {
        val result = combineImpl(id, para.toByteArray())
        isCombined = true
        isCombineSuccess = result == 0
        return result
    }

    /**
     * Clears both combine flags after native uncombine, so isCombineSuccess cannot stay true from
     * an earlier combine.
     */
    override fun uncombine() {
        uncombineImpl(id)
        isCombined = false
        isCombineSuccess = false
    }

    /**
     * Forwarded with no isInited check and no try block, so it reaches native even before init.
     */
    override fun updateInMeetingState(inMeeting: Int) {
        nativeUpdateInMeetingState(id, inMeeting)
    }

    /**
     * buildData holds a serialized NavigateParam. Malformed bytes make parseFrom throw, which
     * lands in the catch below instead of returning early.
     */
    fun navigate(buildData: ByteArray) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            val navigateParam = NavigateParam.parseFrom(buildData) ?: return
            nativeBridgeImpl.navigate(navigateParam)
        } catch (exception: Exception) {
            // Hands the exception to the process-wide default handler along with the current
            // thread, then returns normally, so the exception never goes back to the caller.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Same path as navigate, but the bytes are decoded as NavigateParamWithDomains and passed to
     * the bridge's domain-aware navigation.
     */
    fun navigateWithDomains(buildData: ByteArray) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            val navigateParam = NavigateParamWithDomains.parseFrom(buildData) ?: return
            nativeBridgeImpl.navigateWithDomains(navigateParam)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Returns the bridge's current url, or an empty string when not inited, when there is no
     * bridge, or after an exception.
     */
    override fun getUrl(): String {
        try {
            if (!isInited) {
                return ""
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return ""
            return nativeBridgeImpl.url
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return ""
    }

    /**
     * Unlike getUrl, this first logs through preCheck why the call may be skipped, then logs the
     * value it returns.
     */
    fun getHomeUrl(): String {
        preCheck("getHomeUrl")
        try {
            if (!isInited) {
                return ""
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return ""
            val homeUrl = nativeBridgeImpl.homeUrl
            Logger.i(TAG, "getHomeUrl, result=$homeUrl")
            return homeUrl
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return ""
    }

    /**
     * Forwards to the bridge's reload.
     */
    fun refresh() {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.reload()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * The script text is passed through unchanged, and nothing is returned to the caller.
     */
    fun executeJavascript(javascript: String) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.executeJavascript(javascript)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * All string arguments may be null and are passed to the bridge as they are, together with the
     * HttpOnly and session flags.
     */
    fun addOrUpdateCookie(
        siteName: String?,
        cookieName: String?,
        value: String?,
        domain: String?,
        isHttponly: Boolean,
        isSession: Boolean,
    ) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.addOrUpdateCookie(siteName, cookieName, value, domain, isHttponly, isSession)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Nullable site, cookie name and domain are forwarded as they are.
     */
    fun deleteCookie(siteName: String?, cookieName: String?, domain: String?) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.deleteCookie(siteName, cookieName, domain)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Forwards to the bridge, which clears all of its cookies.
     */
    fun clearAllCookies() {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.clearAllCookies()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Forwards the url, message and dialog flag to the bridge unchanged.
     */
    fun setNavigateUrlVerifyResult(url: String?, msg: String?, isShowDialog: Boolean) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.setNavigateUrlVerifyResult(url, msg, isShowDialog)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Forwards the domain, root folder and constraint file types string to the bridge as they are.
     */
    fun setZmdfFolderMap(domain: String?, rootFolder: String?, constraintFileTypes: String?) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * param holds a serialized LocalPathInfo.
     */
    fun loadLocalPath(param: ByteArray?) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            // Null or empty input stops here. Otherwise protobuf would decode zero bytes into a
            // message with every field at its default and send that to the bridge.
            if (param == null || param.size <= 0) {
                return
            }
            nativeBridgeImpl.loadLocalPath(LocalPathInfo.parseFrom(param))
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Returns the bridge's headers as protobuf bytes. In every fallback it returns the bytes of a
     * freshly built empty HttpsHeaders, so the caller can always decode the result.
     */
    fun getCommonRequestHeaderMap(): ByteArray {
        try {
            if (!isInited) {
                return HttpsHeaders.newBuilder().build().toByteArray()
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return HttpsHeaders.newBuilder().build().toByteArray()
            return nativeBridgeImpl.httpsHeaders.toByteArray()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return HttpsHeaders.newBuilder().build().toByteArray()
    }

    fun setEnableInspect(enable: Boolean) {
    }

    /**
     * The two durations are passed through untouched. Only quality is checked.
     */
    fun startCapture(quality: Int, mTotalDuration: Long, actualTotalDuration: Long) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            // Quality of 0 or below drops the call. The clamp below then turns, for example, 8
            // into 5 and leaves 3 as 3.
            if (quality < 1) {
                return
            }
            // Quality is capped at 5
            var imageQuality = quality
            if (quality > 5) {
                imageQuality = 5
            }
            nativeBridgeImpl.startCapture(imageQuality, mTotalDuration, actualTotalDuration)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    fun stopCapture() {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.stopCapture()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Each channel must lie in 0..255, or the whole call is dropped without logging.
     */
    fun setDefaultBkColor(alpha: Int, red: Int, green: Int, blue: Int) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            if (alpha < 0 || alpha > 255) {
                return
            }
            if (red < 0 || red > 255) {
                return
            }
            if (green < 0 || green > 255) {
                return
            }
            if (blue < 0 || blue > 255) {
                return
            }
            // Packs the channels into one ARGB int. For example, (255, 0, 0, 0) becomes
            // 0xFF000000, which is opaque black.
            nativeBridgeImpl.setBackgroundColor(Color.argb(alpha, red, green, blue))
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * extension holds a serialized ShowErrorPageParam. Null or empty bytes are ignored, the same
     * as in loadLocalPath.
     */
    fun showErrorPage(extension: ByteArray?) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            if (extension == null || extension.size <= 0) {
                return
            }
            nativeBridgeImpl.showErrorPage(ShowErrorPageParam.parseFrom(extension))
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Forwards to the bridge to hide its error page.
     */
    fun hideErrorPage() {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.hideErrorPage()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Same pattern as getCommonRequestHeaderMap: it returns the bridge's metrics as bytes, or an
     * empty PerformanceMetrics message when it cannot reach the bridge.
     */
    fun getPerformanceMetrics(): ByteArray {
        try {
            if (!isInited) {
                return PerformanceMetrics.newBuilder().build().toByteArray()
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return PerformanceMetrics.newBuilder().build().toByteArray()
            return nativeBridgeImpl.performanceMetrics.toByteArray()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return PerformanceMetrics.newBuilder().build().toByteArray()
    }

    /**
     * Decodes OpenUrlWithNewWindowParam and returns the string from the bridge's
     * openUrlInNewWindow. It returns an empty string for zero-length input, when not ready, or
     * after an exception.
     */
    fun openUrlWithNewWindow(buildData: ByteArray): String {
        try {
            if (!isInited) {
                return ""
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return ""
            if (buildData.size <= 0) {
                return ""
            }
            return nativeBridgeImpl.openUrlInNewWindow(OpenUrlWithNewWindowParam.parseFrom(buildData))
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return ""
    }

    /**
     * Decodes UnifyWebViewDialogParam, passes it to showUnifyDialog and returns its string result,
     * with the same empty-string fallbacks as openUrlWithNewWindow.
     */
    fun createWebViewDialog(buildData: ByteArray): String {
        try {
            if (!isInited) {
                return ""
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return ""
            if (buildData.size <= 0) {
                return ""
            }
            return nativeBridgeImpl.showUnifyDialog(UnifyWebViewDialogParam.parseFrom(buildData))
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return ""
    }

    /**
     * Returns whatever queryPermission on the bridge returns, or false when not ready or after an exception.
     * Per-permission states are reported through nativeOnQueryPermission, with callbackId passed
     * through unchanged.
     */
    fun queryPermission(permissions: IntArray?, callbackId: Long): Boolean {
        try {
            if (!isInited) {
                return false
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return false
            // Native permission codes: 1 = microphone, 2 = camera
            var list = mutableListOf<String>()
            // Unknown codes are dropped without notice. For example, [1, 3, 2] becomes
            // [RECORD_AUDIO, CAMERA], and a null array gives an empty list.
            permissions?.forEach {
                val target = when (it) {
                    1 -> {
                        Manifest.permission.RECORD_AUDIO
                    }
                    2 -> {
                        Manifest.permission.CAMERA
                    }
                    else -> {
                        null
                    }
                }
                target?.let {
                    list.add(it)
                }
            }
            // The callback gets a request code and a map from permission name to state, which it
            // converts back to native codes before calling native.
            return nativeBridgeImpl.queryPermission(list.toTypedArray()) { requestCode, result ->
                var finalResult = HashMap<Int, Int>()
                result.forEach {
                    val target = when (it.key) {
                        Manifest.permission.RECORD_AUDIO -> {
                            1
                        }
                        Manifest.permission.CAMERA -> {
                            2
                        }
                        else -> {
                            null
                        }
                    }
                    // Native state codes: 1 = granted, 2 = denied
                    val result = when (it.value.toInt()) {
                        PackageManager.PERMISSION_GRANTED -> {
                            1
                        }
                        PackageManager.PERMISSION_DENIED -> {
                            2
                        }
                        else -> {
                            null
                        }
                    }
                    // An entry reaches native only if both its permission and its state map to a
                    // code. For example, {RECORD_AUDIO: 0, CAMERA: -1} becomes {1: 1, 2: 2},
                    // because Android's GRANTED is 0 and DENIED is -1.
                    if (target != null && result != null) {
                        finalResult[target] = result
                    }
                }
                // Passes this object's id and the caller's callbackId unchanged, so native can
                // match the answer to its request.
                return@queryPermission nativeOnQueryPermission(id, requestCode, finalResult, callbackId)
            }
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return false
    }

    /**
     * Uses the same code mapping as queryPermission, but calls the bridge's requestPermissions and
     * reports results through nativeOnResetPermission. It returns the bridge's result, or false
     * when not ready or after an exception.
     */
    fun resetPermission(permissions: IntArray?, callbackId: Long): Boolean {
        try {
            if (!isInited) {
                return false
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return false
            var list = mutableListOf<String>()
            permissions?.forEach {
                val target = when (it) {
                    1 -> {
                        Manifest.permission.RECORD_AUDIO
                    }
                    2 -> {
                        Manifest.permission.CAMERA
                    }
                    else -> {
                        null
                    }
                }
                target?.let {
                    list.add(it)
                }
            }
            // The callback converts names and states with the same tables as queryPermission and
            // drops any entry that either table does not know.
            return nativeBridgeImpl.requestPermissions(list.toTypedArray()) { requestCode, result ->
                var finalResult = HashMap<Int, Int>()
                result.forEach {
                    val target = when (it.key) {
                        Manifest.permission.RECORD_AUDIO -> {
                            1
                        }
                        Manifest.permission.CAMERA -> {
                            2
                        }
                        else -> {
                            null
                        }
                    }
                    val result = when (it.value.toInt()) {
                        PackageManager.PERMISSION_GRANTED -> {
                            1
                        }
                        PackageManager.PERMISSION_DENIED -> {
                            2
                        }
                        else -> {
                            null
                        }
                    }
                    if (target != null && result != null) {
                        finalResult[target] = result
                    }
                }
                return@requestPermissions nativeOnResetPermission(id, requestCode, finalResult, callbackId)
            }
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return false
    }

    /**
     * Passes the possibly null busId to the bridge as it is.
     */
    fun checkPageShowBlank(busId: String?) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.checkPageShowBlank(busId)
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Returns the bridge's keyboard rectangle as protobuf bytes, or an empty
     * UnifyWebViewKeyboardRect message in every fallback.
     */
    fun getKeyboardRect(): ByteArray {
        try {
            if (!isInited) {
                return UnifyWebViewKeyboardRect.newBuilder().build().toByteArray()
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return UnifyWebViewKeyboardRect.newBuilder().build().toByteArray()
            return nativeBridgeImpl.keyboardRect.toByteArray()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return UnifyWebViewKeyboardRect.newBuilder().build().toByteArray()
    }

    /**
     * Returns the bridge's answer, or false when not ready or after an exception.
     */
    fun showKeyboard(): Boolean {
        try {
            if (!isInited) {
                return false
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return false
            return nativeBridgeImpl.showKeyboard()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return false
    }

    /**
     * Has no try block, so an exception from the bridge's navigationType reaches the caller. It
     * returns 0 when not inited or when there is no bridge.
     */
    fun getNavigationType(): Int {
        val nativeBridgeImpl = uniteBridgeImpl
        if (isInited && nativeBridgeImpl != null) {
            return nativeBridgeImpl.navigationType
        }
        return 0
    }

    /**
     * Tells the bridge that heartbeat monitoring failed.
     */
    fun heartbeatMonitoringFailed() {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.onHeartbeatMonitoringFailed()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Forwards to the bridge's closeWebView.
     */
    fun closeWebview(canceled: Boolean) {
        try {
            if (!isInited) {
                return
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return
            nativeBridgeImpl.closeWebView()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Returns false whenever the bridge cannot be asked, so false does not show that a WebView is
     * missing.
     */
    fun isWebViewCreated(): Boolean {
        try {
            if (!isInited) {
                return false
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return false
            return nativeBridgeImpl.isWebViewCreated()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return false
    }

    /**
     * Like isWebViewCreated, false also covers the cases where the object is not inited, has no
     * bridge, or hit an exception.
     */
    fun isVisible(): Boolean {
        try {
            if (!isInited) {
                return false
            }
            val nativeBridgeImpl = uniteBridgeImpl ?: return false
            return nativeBridgeImpl.isVisible()
        } catch (exception: Exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception)
        }
        return false
    }

    /**
     * Only logs a warning for each failed condition and does not stop the call. The caller's own
     * guard still decides whether to return early.
     */
    private fun preCheck(methodName: String) {
        if (!isInited) {
            Logger.w(TAG, "preCheck $methodName, not init")
        }
        if (uniteBridgeImpl == null) {
            Logger.w(TAG, "preCheck $methodName, uniteBridgeImpl null")
        }
    }
    /**
     * These external functions are resolved through JNI, and each one takes this object's id as
     * its first argument.
     */
    private external fun nativeInitImpl(id: String): Boolean
    private external fun nativeUninitImpl(id: String)
    private external fun combineImpl(id: String, para: ByteArray): Int
    private external fun uncombineImpl(id: String)
    /**
     * The states map uses native codes: keys are 1 for microphone and 2 for camera, and values are
     * 1 for granted and 2 for denied.
     */
    private external fun nativeOnQueryPermission(id: String, requestCode: Int, states: Map<Int, Int>, callbackId: Long)
    private external fun nativeOnResetPermission(id: String, requestCode: Int, states: Map<Int, Int>, callbackId: Long)
    private external fun nativeUpdateInMeetingState(id: String, inMeeting: Int)
}
