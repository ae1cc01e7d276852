/*
 * Routes WebView chrome events to listeners looked up through the host controller and to a native
 * callback. Progress, title and close-window events reach every listener of the matching type. The
 * file chooser stops at the first listener that returns true, and console messages go to the
 * callback first. Window creation asks the native implementation for a target id and attaches the
 * registered view's real WebView to the transport message. Permission requests go to native
 * resolution first, then to listeners, then to the default handler; until webViewHost is set,
 * listener lookups find nothing.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.belrozo.cmmlib.MemLogEx

import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unify.webview.UnifyWebView
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

/**
 * unifyWebView is used here only for its native implementation when a new window is requested.
 */
class UnifyWebViewChromeClient(private val unifyWebView: UnifyWebView) : WebChromeClient() {
    companion object {
        private const val TAG = "UnifyWebViewChromeClient"

        /**
         * Asks the native host (via [UnifyWebViewListener.onPermissionRequested]) about the media resources
         * of [request]. Resources the host handled and allowed are granted on the request. Returns whether
         * the host handled any resource, together with the resources it left unhandled
         * (null when there is no host callback).
         */
        internal fun resolvePermissions(
            request: PermissionRequest,
            callback: UnifyWebViewListener?,
        ): Pair<Boolean, Array<String>?> {
            // With no host callback the caller gets (false, null), so only the first listener
            // stage in onPermissionRequest runs.
            if (callback == null) return false to null
            var hasHandled = false
            val allGranted = mutableListOf<String>()
            val resources = request.resources
            // If no resource maps to a media type, the native host is not asked and the result is
            // (false, empty array).
            val mediaResourceTypes = UnifyWebViewUtil.toMediaResourceTypes(resources)

            if (mediaResourceTypes.isNotEmpty()) {
                // A native exception is logged and treated like a null result, so nothing is
                // granted or marked handled.
                val result = try {
                    callback.onPermissionRequested(request.origin?.toString() ?: "", *mediaResourceTypes)
                } catch (e: Exception) {
                    Logger.error(TAG, "Error calling native onPermissionRequested: ${e.message}")
                    null
                }

                if (result != null && result.permissionsList.isNotEmpty()) {
                    val granted = mutableListOf<String>()
                    for (perm in result.permissionsList) {
                        // 1 = microphone, 2 = camera
                        val resource = when (perm.permissionType) {
                            1 -> android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE
                            2 -> android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE
                            else -> ""
                        }
                        // Permission types other than 1 and 2 map to an empty string and are
                        // skipped: they neither grant nor count as handled.
                        if (StringUtils.isEmpty(resource)) continue

                        // A handled entry sets hasHandled whether it was allowed or not; a denied
                        // one is just left out of the grant.
                        if (perm.handled) {
                            // 1 = allowed
                            if (perm.permissionState == 1) {
                                granted.add(resource)
                                Logger.debug(TAG, "Native Allowed: $resource")
                            }
                            hasHandled = true
                        } else {
                            // Unhandled entries are returned to the caller for listeners; e.g. mic
                            // unhandled and nothing else gives (false, [RESOURCE_AUDIO_CAPTURE]).
                            allGranted.add(resource)
                        }
                    }
                    // Example: mic handled and allowed, camera handled and denied leads to one
                    // grant of [RESOURCE_AUDIO_CAPTURE] and a return of (true, []).
                    if (granted.isNotEmpty()) {
                        request.grant(granted.toTypedArray())
                    }
                }
            }
            return hasHandled to allGranted.toTypedArray()
        }
    }

    /**
     * Assigned from outside; while null, every listener lookup yields nothing and config values
     * fall back to defaults.
     */
    internal var webViewHost: UnifyWebViewController? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Listeners are only notified; the progress value is not passed on.
        webViewHost?.findByClass(ProgressListener::class.java)?.forEach { listener ->
            listener.onProgressChanged()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webViewHost?.findByClass(TitleListener::class.java)?.forEach { listener ->
            listener.onTitleReceived()
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Module type and instance name fall back to 0 and an empty string when no init config is
        // available.
        val newWindowTargetId = unifyWebView.nativeImpl?.onWindowOpenRequested(
            ZmHybridProtos.OpenUrlWithNewWindowParam.newBuilder()
                .setModuleType(webViewHost?.configurator?.getInitConfig()?.appType ?: 0)
                .setInstName(webViewHost?.configurator?.getInitConfig()?.instName ?: "")
                .build()
        )
        val currentUuid = webViewHost?.configurator?.getWebViewId() ?: ""
        if (newWindowTargetId == null) {
            Logger.error(
                TAG, "onCreateWindow failed, requested failed with an invalid target ID, source=$currentUuid"
            )
            MemLogEx.memlog("2Mhkz8r90ma", 1001, 4,  "UnifyWebView v2 create window failed source=", currentUuid)
            return false
        }

        // The id must name a registered UnifyWebView; otherwise false is returned and no window
        // opens.
        val newWebView =
            (WebViewRegistryHolder.registry.entries[newWindowTargetId] as UnifyWebView?)
                ?: return false
        MemLogEx.memlog("2Mhkz8r90mb", 1001, 2,  "UnifyWebView v2 create window success webViewId=", newWindowTargetId, " source=", currentUuid)
        // Setting the transport's webView and sending the message hands the new window to WebView;
        // returning true reports the window as created.
        val transport = resultMsg!!.obj as WebView.WebViewTransport
        transport.webView = newWebView.getRealWebView()
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(view: WebView?) {
        super.onCloseWindow(view)
        val uuid = webViewHost?.configurator?.getWebViewId() ?: ""
        Logger.info(TAG, "onCloseWindow uuid=${uuid}")
        MemLogEx.memlog("2Mhkz8r90mc", 1001, 2,  "UnifyWebView v2 close window webViewId=", uuid)
        // Every CloseWindowListener is notified after logging.
        webViewHost?.findByClass(CloseWindowListener::class.java)?.forEach { listener ->
            listener.onCloseWindow()
        }
    }


    /**
     * super is reached only when nothing else took the request, because the default
     * WebChromeClient implementation denies it.
     */
    @SuppressLint("MissingSuperCall")
    override fun onPermissionRequest(request: PermissionRequest?) {
        Logger.info(TAG, "onPermissionRequest, resources=${request?.resources}")
        request ?: return

        val impl = webViewHost?.configurator?.callback
        // hadNativeDecision is true once the native host handled at least one media resource.
        val (hadNativeDecision, remaining) = resolvePermissions(request, impl)

        var hasListener = false

        // 1) Native host handled nothing: the listeners see the whole request
        if (!hadNativeDecision) {
            val permissionListeners = webViewHost?.findByClass(PermissionListener::class.java)
                ?: emptyList()
            logPermissionRequest(request.resources, permissionListeners)
            if (permissionListeners.isNotEmpty()) {
                hasListener = true
                // no per-listener handling
                permissionListeners.forEach { _ ->
                }
            }
        }

        // 2) Resources the native host left unhandled are offered to the listeners
        if (!remaining.isNullOrEmpty()) {
            val permissionListeners = webViewHost?.findByClass(PermissionListener::class.java)
                ?: emptyList()
            logPermissionRequest(remaining, permissionListeners)
            val handled = mutableListOf<String>()

            if (remaining.isNotEmpty() && permissionListeners.isNotEmpty()) {
                // no per-resource handling
                remaining.forEach { _ ->
                    permissionListeners.forEach { _ ->
                    }
                }
            }
            // Any resources collected here are granted in one call and also count as taken by a
            // listener.
            if (handled.isNotEmpty()) {
                request.grant(handled.toTypedArray())
                hasListener = true
            }
        }
        // Example: native handled the camera but left the mic and no listener exists;
        // hadNativeDecision is true, so the method returns and super is never reached.
        if (hadNativeDecision || hasListener) return

        super.onPermissionRequest(request)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        Logger.info(
            TAG,
            "onShowFileChooser, fileChooserParams=$fileChooserParams"
        )
        var handled = false
        // Listeners are asked in order and the loop stops at the first that returns true, so later
        // listeners are not asked.
        webViewHost?.findByClass(FileChooserListener::class.java)?.takeIf { listeners -> listeners.isNotEmpty() }?.let { listeners ->
            for (listener in listeners) {
                if (listener.onShowFileChooser()) { // Check if any listener indicates that the file selection has been handled
                    handled = true
                    break
                }
            }

        }
        MemLogEx.memlog("2Mhkz8r90me", 1001, 2,  "UnifyWebView v2 file chooser handled=", handled, " webViewId=", webViewHost?.configurator?.getWebViewId() ?: "")
        // When no listener returns true, the WebView's default chooser handling applies.
        if (handled) {
            return true
        }
        // If no listener handled the file selection, call the default implementation.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
        val receiver = webViewHost?.configurator?.callback
        // A callback returning true consumes the message; false or a missing callback falls back
        // to super.
        if (receiver?.onReceiveImportantJSConsoleLog(msg) == true) {
            return true
        }
        return super.onConsoleMessage(msg)
    }

    /**
     * Resources are logged comma-joined, or as an empty string when null; the handled flag only
     * reflects whether listeners exist.
     */
    private fun logPermissionRequest(resources: Array<String>?, permissionListeners: List<PermissionListener>) {
        val id = webViewHost?.configurator?.getWebViewId() ?: ""
        MemLogEx.memlog("2Mhkz8r90md", 1001, 2,  "UnifyWebView v2 permission request resources=", resources?.joinToString(",") ?: "", " handled=", permissionListeners.isNotEmpty(), " webViewId=", id)
    }
}
