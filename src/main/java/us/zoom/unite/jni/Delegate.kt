package us.zoom.unite.jni

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.ZmMimeTypeUtils
import androidx.lifecycle.Lifecycle
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewDialog
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.unite.base.IFilePickerCallback
import us.zoom.unite.base.UnifyWebviewFileInfo
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.BrowserUtils
import us.zoom.video_sdk.FileUtils
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils
import us.zoom.whiteboard.ClipboardReadTask
import us.zoom.whiteboard.DownloadCallback
import us.zoom.whiteboard.DownloadPathListener
import us.zoom.whiteboard.DownloadPathSelector
import us.zoom.whiteboard.UnifyWebViewController
import us.zoom.whiteboard.WebViewClipboardUtil
import us.zoom.whiteboard.WebViewDialogParam
import us.zoom.whiteboard.WebViewShareHelper
import us.zoom.whiteboard.WebViewRegistryHolder
import us.zoom.whiteboard.WebViewSystemConfig

/**
 * Used for providing delegates for native unify webview sdk
 */
@Keep
class Delegate : DownloadPathListener {

    private var hasInitJni = false
    /**
     * Holds one download callback per webview id; a later registration for the same id replaces
     * the earlier one.
     */
    private val callbackHashMap = HashMap<String, DownloadCallback>()
    private val selectDownloadPathByDialogHandler: DownloadPathSelector = DownloadPathSelector;

    companion object {
        private const val TAG = "UnifyWebView.Delegate"
    }

    init {
        // Native learns this Delegate when it is built, before any of its functions is used.
        ensureJni()
    }

    /**
     * Note: Make sure jni init impl is called before start using functions in this class
     */
    fun ensureJni() {
        // The flag is set only after a successful native init, so a failed init is retried on the
        // next call instead of being remembered.
        if (hasInitJni) return;
        val res = nativeInitImpl()
        if (res) {
            hasInitJni = true
            Logger.info(TAG, "nativeInitImpl completed successfully");
        } else {
            Logger.error(
                TAG,
                "nativeInitImpl failed - delegate was not successfully set to service"
            )
        }
    }

    override fun registerCallback(webviewId: String?, callback: DownloadCallback?) {
        // A null id or callback is logged and ignored, so a previously registered callback for
        // that id stays in place.
        if (webviewId == null) {
            Logger.warn(TAG, "register callback, webviewId is null")
            return
        }
        if (callback == null) {
            Logger.warn(TAG, "register callback, callback is null")
            return
        }

        callbackHashMap[webviewId] = callback;
    }

    override fun unregisterCallback(webviewId: String?) {
        if (webviewId == null) {
            Logger.warn(TAG, "unregister callback, webviewId is null")
            return
        }

        // Removing an id that was never registered has no effect.
        callbackHashMap.remove(webviewId)
    }


    fun getDefaultDownloadPath(): String {
        val defaultDownloadPath = FileUtils.getInternalDataPath(AppContextHolder.getContext(), true, true)
        // With no sandbox root, no directory is created and the empty string is returned.
        if (StringUtils.isEmpty(defaultDownloadPath)) {
            return "";
        }

        // For a root of "/data/app", this gives "/data/app/unifywebview/download".
        val finalPath = "$defaultDownloadPath${File.separator}unifywebview${File.separator}download"
        val defaultDownloadDirFile = File(finalPath)
        if (!defaultDownloadDirFile.exists()) {
            // A failed mkdirs is only logged and the path is still returned, so callers cannot
            // assume the directory exists.
            val mkdirResult = defaultDownloadDirFile.mkdirs()
            Logger.info(TAG, "mkdir DefaultDownloadPath dir result: $mkdirResult")
            return finalPath
        } else {
            return finalPath
        }
    }

    /**
     * Request to open the system file picker.
     * No service delegate is available, so the request always fails.
     * Java(caller)-side jni call with args: {java.lang.String,int,boolean,int,us.zoom.unite.base.IFilePickerCallback}
     */
    fun openFilePicker(
        webViewId: String,
        mimeTypeMode: Int,
        multipleSelect: Boolean,
        maxFileSizeBytes: Int,
        filepickercallback: IFilePickerCallback?
    ): Boolean {
        callbackHashMap[webViewId]?.fragment
        Logger.error("UnifyWebViewService", "openFilePickerAndReturnContent: delegate is null")
        return false
    }

    /**
     * Gets WebView Version in use.
     * Java(caller)-side jni call with args: {}
     */
    fun getWebViewVersionInUse(): String {
        val ctx = AppContextHolder.getContext()
        val info: String = UnifyWebViewUtil.getWebViewVersionInUse(ctx)
        return info
    }

    /**
     * Get original user agent without any web override.
     * Java(caller)-side jni call with args: {}
     */
    fun getOriginalUserAgent(): String {
        val ctx = AppContextHolder.getContext()
        val info: String = UnifyWebViewUtil.getOriginalUserAgent(ctx)
        return info
    }

    /**
     * Gets theme mode.
     * Java(caller)-side jni call with args: {}
     */
    fun getThemeMode(): String {
        val ctx = AppContextHolder.getContext()
        val isDark = UnifyWebViewUtil.isDarkThemeMode(ctx)
        val ret = if (isDark) "dark" else "light"
        return ret
    }

    /**
     * Gets language code.
     * Java(caller)-side jni call with args: {}
     */
    fun getLanguageCode(): String {
        val ctx = AppContextHolder.getContext()
        val curLang: String = UnifyWebViewUtil.getGlobalLang(ctx)
        return curLang
    }

    /**
     * CreateWebviewDialog: shows the dialog over the web view whose host is in the foreground and
     * returns the dialog's web view id; "" when no host is active.
     * Java(caller)-side jni call with args: {byte[]}
     */
    fun createWebViewDialog(buffer: ByteArray?): String {
        try {
            val param = ZmHybridProtos.UnifyWebViewDialogParam.parseFrom(buffer)
            val owner = WebViewRegistryHolder.registry.entries.values
                .mapNotNull { (it as UnifyWebView).controller?.lifecycleObserver?.lifecycleOwner }
                .firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            val context = UnifyWebViewUtil.getContextFromOwner(owner)
            if (owner == null || context == null) {
                Logger.error(TAG, "createWebViewDialog, no active host")
                return ""
            }
            return UnifyWebViewUtil.openWebViewDialog(context, param, WebViewDialogParam(param)).show(owner)
        } catch (e: Exception) {
            // A parse failure is logged rather than thrown back across the JNI boundary; the
            // empty id is still returned afterwards.
            Logger.error(TAG, "createWebViewDialog: Exception occurred", e)
        }
        return ""
    }

    /**
     * CloseWebviewDialog:
     * Java(caller)-side jni call with args: {[java.lang.String]}
     */
    fun closeWebViewDialog(webviewId: String?) {
        if (webviewId != null) {
            UnifyWebViewDialog.close(webviewId)
        }
    }

    /**
     * Show download dialog to select download path.
     * Java(caller)-side jni call with args: {[java.lang.String,java.lang.String,long]
     */
    fun selectDownloadPathByDialog(nativeFunctionId: String, fileName: String, mimeType: Long): Boolean {
        return selectDownloadPathByDialogHandler.selectDownloadPath(nativeFunctionId, fileName, mimeType);
    }

    override fun onSelectDownloadPathByDialog(
        webViewId: String,
        nativeFunctionId: Long,
        filePath: String?,
        resultCode: Int,
    ) {
        // The path is null when no path was selected; resultCode carries the outcome to native
        // code unchanged.
        nativeOnSelectDownloadPathByDialog(webViewId, nativeFunctionId, filePath, resultCode);
    }

    /**
     * Get share capabilities supported by current build.
     * Java(caller)-side jni call with args: {}
     */
    fun getShareCapabilities(): List<String>? {
        // Capabilities are added in the fixed order sms, tel, email, open_via_other_app, each at
        // most once. The list is never null and is empty when nothing is supported.
        val result: MutableList<String> = ArrayList()
        val ctx = AppContextHolder.getContext()
        if (WebViewShareHelper.canSendSms(ctx)) result.add("sms")
        if (WebViewShareHelper.canMakeCall(ctx)) result.add("tel")
        if (WebViewShareHelper.canSendEmail(ctx)) result.add("email")
        // Check if opening by other app is supported by checking if
        // supporting sharing text or supporting sharing any of popular media types
        if (WebViewShareHelper.canShareText(ctx)
            || ZmMimeTypeUtils.canOpenFile(ctx, File(ctx.cacheDir, "test.jpeg"))
            || ZmMimeTypeUtils.canOpenFile(ctx, File(ctx.cacheDir, "test.png"))
            || ZmMimeTypeUtils.canOpenFile(ctx, File(ctx.cacheDir, "test.pdf"))) {
            result.add("open_via_other_app")
        }
        Logger.info(TAG, "getShareCapability: result=$result")
        return result
    }

    /**
     * Use sharing functionality in Android OS to send contents to other apps or services.
     * Java(caller)-side jni call with args: { string, string, string, string, string, [string] }
     */
    fun shareContent(webViewId: String?, shareType: String, url: String, mime: String, title: String, recipients: List<String>): Boolean {
        var result = false
        val ctx = AppContextHolder.getContext()
        result = when (shareType) {
            "open_via_other_app" -> {
                if (url.startsWith("content://")) {
                    WebViewShareHelper.shareViaAppChooserUri(ctx, Uri.parse(url), mime)
                } else if (url.isNotEmpty()) {
                    WebViewShareHelper.shareViaAppChooser(ctx, url, mime)
                }
                else {
                    false   // an empty url cannot be shared
                }
            }
            "sms" -> {
                WebViewShareHelper.shareSms(ctx, url, recipients)
            }
            "tel" -> {
                WebViewShareHelper.sharePhoneCall(ctx, recipients)
            }
            "email" -> {
                WebViewShareHelper.shareEmail(ctx, url, mime, title, recipients)
            }
            else -> {
                // Unknown share types return false without calling any share helper.
                false
            }
        }
        // Only the number of recipients is logged, not the recipients themselves.
        Logger.info(TAG, "shareContent result=$result: webViewId=$webViewId, type=$shareType, content=$url, contentType=$mime, subject=$title, recipient=${recipients.size}")
        return result
    }

    /**
     * Save image content to Album.
     * Java(caller)-side jni call with args: { string, string, string}
     */
    fun saveImageToAlbum(webViewId: String?, url: String, mime: String): Boolean {
        var result = false
        val mediaType = ZmMimeTypeUtils.getMediaType(mime)
        // only non-empty content of the image media type (3) is accepted
        if (mediaType == 3 && url.isNotEmpty()) {
            result = true
        }
        // Only the content length is logged, not the content. The result reflects just the type
        // and emptiness checks above.
        Logger.info(TAG, "saveImageToAlbum result=$result: webViewId=$webViewId, content=${url.length}, contentType=$mime")
        return result
    }

    /**
     * get system parameter for js bridge by map.
     * Java(caller)-side jni call with args: {string}
     */
    @Deprecated(
        message = "This API is deprecated and should not be used. Please consider another JS bridge method.",
        replaceWith = ReplaceWith("getSystemParamValue(webviewId, SystemParamType)"),
        level = DeprecationLevel.ERROR)
    /**
     * DeprecationLevel.ERROR stops Kotlin callers from compiling against this method, but native
     * code still reaches it by name.
     */
    fun getSystemParam(webViewId: String): Map<String, String?> {
        val context = getContextForWebView(webViewId)
        val systemConfig = WebViewSystemConfig(context)
        systemConfig.configHolder = getControllerForWebView(webViewId)
        return systemConfig.getSystemParamMap()
    }

    /**
     * get system parameter value by type.
     * Java(caller)-side jni call with args: {string, int}
     */
    fun getSystemParamValue(webViewId: String, typeIndex: Int): String {
        val context = getContextForWebView(webViewId)
        val contentProvider = getControllerForWebView(webViewId)
        val value = UnifyWebViewUtil.getConfigValue(typeIndex, context, contentProvider)
        // Any value that is not a String is returned as its toString() text.
        return when (value) {
            is String -> {
                value
            }
            else -> {
                value.toString()
            }
        }
    }

    /**
     * set clipboard from json string; returns 0 on success, 12 on failure
     * Java(caller)-side jni call with args: {string}
     */
    fun setClipboardContents(contentsJson: String?): Int {
        try {
            // Null or empty input returns 12 after the warning; writeToClipData is not called.
            if (contentsJson.isNullOrEmpty()) {
                Logger.warn(TAG, "setClipboardContents: contentsJson is null or empty")
            } else {
                val array = JSONArray(contentsJson)
                WebViewClipboardUtil.writeToClipData(array)
                return 0
            }
        } catch (exception: JSONException) {
            Logger.error(TAG, "setClipboardContents: JSONException occurred", exception)
        } catch (exception: Exception) {
            Logger.error(TAG, "setClipboardContents: Exception occurred", exception)
        }
        return 12
    }

    /**
     * get clipboard data by js bridge
     * Java(caller)-side jni call with args: {long}
     */
    fun getClipboardContents(nativeFunctionId: Long): Boolean {
        Logger.info(TAG, "getClipboardContents")
        // The read request is always the empty JSON object "{}".
        val jsonParam = JSONObject().toString()
        val callback =
            WebViewClipboardUtil.ClipboardCallback { stringBuilderJson, hasImage ->
                val nativeMap: MutableMap<String, String> = HashMap()
                try {
                    val clipboardJsonArray = WebViewClipboardUtil.readClipData(JSONObject(stringBuilderJson))

                    for (i in 0 until clipboardJsonArray.length()) {
                        val item = clipboardJsonArray.getJSONObject(i)
                        // A repeated mime key overwrites the earlier entry. A missing "mime" or
                        // "data" key throws and switches to the failure path.
                        nativeMap[item.getString("mime")] = item.getString("data")
                    }

                    val startOnGetClipboardContentsTime = System.currentTimeMillis()
                    nativeOnGetClipboardContents(nativeFunctionId, 0, nativeMap)
                    val costOnGetClipboardContentsTime = System.currentTimeMillis() - startOnGetClipboardContentsTime
                    Logger.info(TAG, "getClipboardContents, OnGetClipboardContents cost: %dms", costOnGetClipboardContentsTime)
                } catch (exception: Exception) {
                    val errorMsg = exception.message
                    Logger.error(TAG, "getClipboardContents, exception:", errorMsg)
                    // On failure, the map still holds any entries collected before the exception
                    // was thrown.
                    nativeOnGetClipboardContents(nativeFunctionId, 12, nativeMap)
                }
            }

        // the clipboard is read off the main thread and reported through the callback
        CoroutineScope(Dispatchers.IO).launch {
            ClipboardReadTask(jsonParam, callback).run()
        }

        // true only means the read was started; the contents arrive later through
        // nativeOnGetClipboardContents, matched by nativeFunctionId.
        return true
    }

    /**
     * sdk request app open url by system browser
     * Java(caller)-side jni call with args: {string}
     */
    fun openUrlInSystemBrowser(url: String?) {
        // A null or empty url is ignored without logging.
        if (!StringUtils.isEmpty(url)) {
            BrowserUtils.openUrl(AppContextHolder.getContext(), url, true)
        }
    }

    /**
     * Check if input path exists in sandbox.
     * Java(caller)-side jni call with args: {[java.lang.String]}
     */
    fun checkPathExists(path: String): Boolean {
        return UnifyWebViewUtil.checkPathExists(path)
    }

    /**
     * get fileInfo for sdk query. call from JS sdk.
     * Java(caller)-side jni call with args: {[java.lang.String]}
     */
    fun getFileInfo(path: String): UnifyWebviewFileInfo? {
        return UnifyWebViewUtil.getFileInfo(path)
    }

    /**
     * Request to select a folder and copy the sandbox file to it.
     * No service delegate is available, so the request always fails.
     * Java(caller)-side jni call with args: {[java.lang.String, java.lang.String]}
     */
    fun selectSavePathAndCopyFile(webviewId: String, sandboxTmpFilePath: String): Boolean {
        // The checks run in order and the first one that fails returns false; no callback lookup
        // happens until all of them pass.
        if (StringUtils.isEmpty(webviewId)) {
            Logger.error(TAG, "selectSavePathAndCopyFile: webviewId is null or empty")
            return false
        }
        if (StringUtils.isEmpty(sandboxTmpFilePath)) {
            Logger.error(TAG, "selectSavePathAndCopyFile: sandBoxPath is null or empty")
            return false
        }

        val saveFileName = FileUtils.getSafeFileName(sandboxTmpFilePath)
        if (StringUtils.isEmpty(saveFileName)) {
            Logger.error(TAG, "selectSavePathAndCopyFile: savedFileName is null or empty")
            return false
        }

        callbackHashMap[webviewId]?.fragment
        Logger.error("UnifyWebViewService", "selectSavePathAndCopyFile: delegate is null")
        return false
    }

    /**
     * open sandboxDownloadFiles directory; not supported, always returns false.
     * Java(caller)-side jni call with args: {}
     */
    fun openSandboxDownloadDirectory(): Boolean {
        return false
    }

    /**
     * clear all sandboxDownloadFiles cache; not supported, always returns false.
     * Java(caller)-side jni call with args: {}
     */
    fun clearSandboxDownloadFiles(): Boolean {
        return false
    }

    /**
     * get context.
     */
    private fun getContextForWebView(webViewId: String): Context {
        if (StringUtils.isEmpty(webViewId)) {
            return AppContextHolder.getContext()
        }

        // Context lookup order is the registered webview's own context, then the context of the
        // registered callback's fragment, then the application context. The cast throws if the
        // registry holds a value for this id that is not a UnifyWebView.
        val unifyWebView = WebViewRegistryHolder.registry.entries[webViewId] as UnifyWebView?
        val context = unifyWebView?.context
        val callback = callbackHashMap.get(webViewId);
        return context ?: (callback?.fragment?.context ?: AppContextHolder.getContext())
    }


    /**
     * get controller.
     */
    private fun getControllerForWebView(webViewId: String): UnifyWebViewController? {
        // An empty id yields no controller at all, unlike getContextForWebView, which falls back
        // to the application context.
        if (StringUtils.isEmpty(webViewId)) {
            return null
        }

        val unifyWebView = WebViewRegistryHolder.registry.entries[webViewId] as UnifyWebView?
        val existingController = unifyWebView?.controller
        return if (existingController != null) {
            existingController
        } else {
            // A controller built here is not stored, so each call without a registered webview
            // gets a fresh one. Its ready flag is copied from the callback only when one is
            // registered, and keeps its default otherwise.
            val controller = UnifyWebViewController()
            val callback = callbackHashMap.get(webViewId);
            if (callback != null) {
                controller.ready = callback.isFromFirstPage
            }
            controller
        }
    }

    /**
     * Java(callee)-side jni impl for init these java impl to native.
     * Android(caller)-side jni call with args: {}
     */
    private external fun nativeInitImpl(): Boolean

    /**
     * Java(callee)-side jni impl for native callback.
     * Android(caller)-side jni call with args: {java.lang.String,int,[us.zoom.unite.base.UnifyWebviewFileInfo],long}
     */
    private external fun nativeFilePickerCallback(
        webviewId: String,
        result: Int,
        files: List<UnifyWebviewFileInfo>?,
        nativeFunctionId: Long
    ): Boolean

    /**
     * Java(callee)-side jni impl for native callback.
     * reports the download path selected by dialog.
     * Android(caller)-side jni call with args: {java.lang.String, long, java.lang.String, int}
     */
    private external fun nativeOnSelectDownloadPathByDialog(
        webViewId: String,
        nativeFunctionId: Long,
        path: String?, //nullable
        resultCode: Int
    )


    /**
     * Java(callee)-side jni impl for native callback.
     * reports the clipboard contents as a mime to data map.
     * Android(caller)-side jni call with args: {long, int, java.util.Map}
     */
    private external fun nativeOnGetClipboardContents(
        nativeFunctionId: Long,
        resultCode: Int,
        contents: Map<String, String>
    )

    /**
     * Kept so the class and its members survive shrinking and renaming, since they are reached
     * from native code by name.
     */
    @Keep
    class FilePickerCallback(sender: Delegate, private val mWebViewID: String, private var mNativeFunctionID: Long) : IFilePickerCallback {
        // The weak reference keeps a pending picker from holding the Delegate alive. If the
        // Delegate has been collected, the pick result is dropped without reaching native code.
        private var mDelegateRef: WeakReference<Delegate> = WeakReference<Delegate>(sender)

        override fun onPick(resultCode: Int, files: List<UnifyWebviewFileInfo>?) {
            mDelegateRef.get()?.nativeFilePickerCallback(mWebViewID, resultCode, files, mNativeFunctionID)
        }
    }
}
