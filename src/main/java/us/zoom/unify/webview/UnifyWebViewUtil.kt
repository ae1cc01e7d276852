/*
 * Holds stateless helpers for the unified WebView layer. They map platform WebView constants to
 * the layer's own integer codes and gather device and client values by numeric key. They also
 * serve two kinds of intercepted requests, zmdf-scheme URLs and ranged file reads, as
 * WebResourceResponse objects. Bridge messages pass through preprocessJSMessageWithCallback, which
 * answers through MessageCallback.onMessageReady either directly or from a clipboard callback on a
 * background coroutine. Preload scripts go in as a document-start script where
 * WebViewFeature.DOCUMENT_START_SCRIPT exists, and otherwise through the main-frame and iframe
 * evaluateJavascript injectors. The only shared state is cachedWebViewVersion, which is filled on
 * the first successful lookup and reused afterwards.
 */
package us.zoom.unify.webview

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.format.DateFormat
import android.webkit.ConsoleMessage
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.belrozo.whiteboard.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.unite.base.UnifyWebviewFileInfo
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.ClientInfo
import us.zoom.video_sdk.DisplayUtil
import us.zoom.video_sdk.EmulatorDetector
import us.zoom.video_sdk.FileUtils
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.RootDetector
import us.zoom.video_sdk.StringUtils
import us.zoom.video_sdk.TimeZoneUtils
import us.zoom.video_sdk.WebViewInfo
import us.zoom.whiteboard.InitConfig
import us.zoom.whiteboard.UnifyWebViewController
import us.zoom.whiteboard.UnifyWebViewListener
import us.zoom.whiteboard.ClipboardReadTask
import us.zoom.whiteboard.ClipboardWriteParamProcessor
import us.zoom.whiteboard.WebViewClipboardUtil
import us.zoom.whiteboard.WebViewDialogParam
import us.zoom.whiteboard.WebViewMessageValidator
import us.zoom.whiteboard.WebViewShareHelper
import us.zoom.whiteboard.stripQuery

object UnifyWebViewUtil {
	// Cached WebView version, e.g. "Chrome/120.0.0.0"
	@JvmField
	var cachedWebViewVersion: String = ""

	/**
	 * Turns requested permission resources into integer media types: audio capture becomes 1 and
	 * video capture becomes 2. Any other resource is dropped, so the result can be shorter than
	 * the input. For example, [VIDEO_CAPTURE, some other resource, AUDIO_CAPTURE] gives [2, 1],
	 * keeping input order, and an empty array gives an empty array.
	 */
	@JvmStatic
	fun toMediaResourceTypes(resources: Array<out String>): IntArray {
		val types = mutableListOf<Int>()
		for (r in resources) {
			when (r) {
				PermissionRequest.RESOURCE_AUDIO_CAPTURE -> types.add(1)
				PermissionRequest.RESOURCE_VIDEO_CAPTURE -> types.add(2)
			}
		}
		return types.toIntArray()
	}

	// Maps WebViewClient error codes to the unified webview error codes
	@JvmStatic
	fun mapWebErrorCode(errorCode: Int): Int {
		// Several platform codes collapse into one value. ERROR_IO and ERROR_CONNECT both give 1,
		// the two authentication errors both give 7, and ERROR_BAD_URL and
		// ERROR_UNSUPPORTED_SCHEME both give 16. Any code not listed falls to 12, so callers
		// cannot recover the platform code from the result.
		return when (errorCode) {
			WebViewClient.ERROR_UNSAFE_RESOURCE -> 15
			WebViewClient.ERROR_TOO_MANY_REQUESTS -> 10
			WebViewClient.ERROR_FILE_NOT_FOUND -> 23
			WebViewClient.ERROR_BAD_URL -> 16
			WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> 5
			WebViewClient.ERROR_UNSUPPORTED_SCHEME -> 16
			WebViewClient.ERROR_REDIRECT_LOOP -> 8
			WebViewClient.ERROR_TIMEOUT -> 3
			WebViewClient.ERROR_IO -> 1
			WebViewClient.ERROR_CONNECT -> 1
			WebViewClient.ERROR_PROXY_AUTHENTICATION -> 7
			WebViewClient.ERROR_AUTHENTICATION -> 7
			WebViewClient.ERROR_HOST_LOOKUP -> 9
			else -> 12
		}
	}

	/**
	 * Loads the specified open url in the given WebView.
	 *
	 * @param messageValue The message containing the dialog parameters.
	 * @param webView The WebView to load the URL into.
	 */
	@JvmStatic
	fun loadOpenUrl(messageValue: ZmHybridProtos.UnifyWebViewDialogParam, webView: UnifyWebView) {
		// Headers are passed only when the proto carries a non-empty header map; an empty map
		// takes the plain loadUrl overload.
		if (messageValue.requestHeaders != null && messageValue.requestHeaders.headersCount > 0) {
			webView.loadUrl(messageValue.openUrl, messageValue.requestHeaders.headersMap)
		} else {
			webView.loadUrl(messageValue.openUrl)
		}
	}

	/**
	 * Receives the evaluateJavascript result from tryToInjectPreloadJavascriptForMainFrame and
	 * only logs it; the value may be null.
	 */
	@JvmStatic
	fun onMainFramePreloadResult(result: String?) {
		Logger.info(
			"UnifyWebViewUtil",
			"tryToInjectPreloadJavascriptForMainFrame, result: %s",
			result
		)
	}

	/**
	 * Receives the result of the wrapper script from injectPreloadJavascriptForIFrames. That
	 * wrapper's outer function returns nothing, so this log does not show whether any iframe was
	 * injected.
	 */
	@JvmStatic
	fun onIframePreloadResult(result: String?) {
		Logger.debug("UnifyWebViewUtil", "Iframe JavaScript injection result: $result")
	}

	/**
	 * Builds the reply for a clipboard write in the payload-wrapped form. On success the
	 * processor's result string is parsed and set as payload.params, and the outer object is
	 * serialized again; paramsJson and originalJsonObj are changed in place. If success is false
	 * or result is not a JSON object, the unmodified jsonMsg is sent instead. Either way
	 * callback.onMessageReady runs once per call.
	 */
	@JvmStatic
	fun handleClipboardWriteV2(
		jsonMsg: String,
		paramsJson: JSONObject,
		originalJsonObj: JSONObject,
		callback: MessageCallback,
		result: String,
		success: Boolean
	) {
		var finalJsonMsg = jsonMsg

		if (success) {
			try {
				// If result is not a JSON object, this constructor throws before anything is
				// changed, and finalJsonMsg stays the original text.
				paramsJson.put("params", JSONObject(result))
				originalJsonObj.put("payload", paramsJson)
				finalJsonMsg = originalJsonObj.toString()
			} catch (e: JSONException) {
				Logger.warn(
					"UnifyWebViewUtil",
					"preprocessJSMessage(v2 clipboard write): parse param json error, " + e.message
				)
			}

		}

		callback.onMessageReady(finalJsonMsg)
	}

	/**
	 * Flat-message counterpart of handleClipboardWriteV2: the parsed result replaces the top-level
	 * params field instead of payload.params. It has the same fallback to the unmodified jsonMsg
	 * when success is false or result cannot be parsed.
	 */
	@JvmStatic
	fun handleClipboardWriteV1(
		jsonMsg: String,
		originalJsonObj: JSONObject,
		callback: MessageCallback,
		result: String,
		success: Boolean
	) {
		var finalJsonMsg = jsonMsg

		if (success) {
			try {
				originalJsonObj.put("params", JSONObject(result))
				finalJsonMsg = originalJsonObj.toString()
			} catch (e: JSONException) {
				Logger.warn(
					"UnifyWebViewUtil",
					"preprocessJSMessage(v1 clipboard write): parse param json error, " + e.message
				)
			}

		}

		callback.onMessageReady(finalJsonMsg)
	}

	/**
	 * Same rewrite as handleClipboardWriteV1, for clipboard.read messages. The read task's result
	 * string becomes the top-level params object of the message passed on to the callback.
	 */
	@JvmStatic
	fun handleClipboardReadV1(
		jsonMsg: String,
		originalJsonObj: JSONObject,
		callback: MessageCallback,
		result: String,
		success: Boolean
	) {
		var finalJsonMsg = jsonMsg

		if (success) {
			try {
				originalJsonObj.put("params", JSONObject(result))
				finalJsonMsg = originalJsonObj.toString()
			} catch (e: JSONException) {
				Logger.warn(
					"UnifyWebViewUtil",
					"preprocessJSMessage(v1 clipboard read): parse param json error, " + e.message
				)
			}

		}

		callback.onMessageReady(finalJsonMsg)
	}


	/**
	 * Returns the platform default user agent for the context, which does not reflect any
	 * setUserAgentString change on a particular WebView. A null context yields an empty string.
	 */
	@JvmStatic
	fun getOriginalUserAgent(context: Context?): String {
		if (context == null) {
			Logger.error("UnifyWebViewUtil", "getOriginalUserAgent, context is null")
			return ""
		}
		val userAgent = WebSettings.getDefaultUserAgent(context)
		Logger.debug("UnifyWebViewUtil", "getOriginalUserAgent = " + userAgent)
		return userAgent
	}

	/**
	 * Looks up the WebView version and caches it in cachedWebViewVersion, so later calls return
	 * the cached text without a lookup. The installed WebView package's versionName is preferred
	 * and gets a "Chrome/" prefix; for example, "120.0.6099.43" becomes "Chrome/120.0.6099.43".
	 * Only when the package or its version name is unavailable does it read the version from a
	 * WebView's user agent.
	 */
	@JvmStatic
	fun getWebViewVersionInUse(context: Context?): String {
		if (context == null) {
			Logger.error("UnifyWebViewUtil", "getWebViewVersionInUse, context is null")
			return ""
		}

		// An empty cache means "not yet found". If the lookup fails, the cache stays empty, so the
		// next call runs the whole lookup again, including building a WebView in the fallback.
		if (cachedWebViewVersion.isEmpty()) {
			val webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(context);
			if (webViewPackageInfo == null || webViewPackageInfo.versionName.isNullOrEmpty()) {
				// Fallback to using userAgent
				try {
					// A throwaway WebView is built only to read its user agent string. Any
					// exception is caught and leaves the cache empty.
					val webView = WebView(context)
					// The pattern keeps the digits and dots after "Chrome/", so "...
					// Chrome/119.0.6045.163 Mobile ..." yields "Chrome/119.0.6045.163". With no
					// such token, the cache stays empty.
					val pattern = Pattern.compile("Chrome/[\\d\\.]*")
					val matcher = pattern.matcher(webView.settings.getUserAgentString())

					if (matcher.find()) {
						var userAgentChromeVer = matcher.group()
						cachedWebViewVersion = userAgentChromeVer
					}
				} catch (e: Exception) {
					Logger.error("UnifyWebViewUtil", "getWebViewVersionInUse, exception");
					cachedWebViewVersion = ""
				}
			} else {
				cachedWebViewVersion = webViewPackageInfo.versionName ?: ""
				// A versionName that already starts with the prefix is kept as is, so the prefix
				// is never doubled.
				if (cachedWebViewVersion.isNotEmpty() && !cachedWebViewVersion.startsWith("Chrome/")) {
					cachedWebViewVersion = "Chrome/" + cachedWebViewVersion
				}
			}
		}

		Logger.debug("UnifyWebViewUtil", "getWebViewVersionInUse = " + cachedWebViewVersion)
		return cachedWebViewVersion
	}

	/**
	 * Reads a boolean resource instead of inspecting the configuration, so the answer follows
	 * whichever resource variant the system selects for this context. A null context is reported
	 * as not dark.
	 */
	@JvmStatic
	fun isDarkThemeMode(context: Context?): Boolean {
		if (context == null) {
			Logger.error("UnifyWebViewUtil", "isDarkThemeMode, context is null")
			return false
		}

		return context.resources.getBoolean(R.bool.unifywebview_is_night_ui)
	}

	/**
	 * Takes the language code from a string resource and rewrites three tags to their region
	 * forms: "sv-SV" to "sv-SE", "ko-KO" to "ko-KR" and "jp-JP" to "ja-JP". Any other value passes
	 * through unchanged, and a null context gives an empty string.
	 */
	@JvmStatic
	fun getGlobalLang(context: Context?): String {
		if (context == null) {
			Logger.error("UnifyWebViewUtil", "getGlobalLang, context is null")
			return ""
		}
		var currentLang = context.resources.getString(R.string.unifywebview_cmm_language_code)
		currentLang = when (currentLang) {
            "sv-SV" -> "sv-SE"
            "ko-KO" -> "ko-KR"
            "jp-JP" -> "ja-JP"
            else -> currentLang
        }
		return currentLang
	}

	/**
	 * Only Fragment and Activity owners are recognized. A Fragment that is not attached gives null
	 * through its context, and any other LifecycleOwner, or null, gives null, so callers must
	 * handle a missing context.
	 */
	@JvmStatic
	fun getContextFromOwner(owner: LifecycleOwner?): Context? {
		return when (owner) {
			is Fragment -> {
				owner.context
			}
			is Activity -> {
				owner
			}
			else -> {
				null
			}
		}
	}

	/**
	 * Serves zmdf-scheme URLs from local files. The listener translates the full URL into a path,
	 * and that file's raw bytes become the response body. Returning null in every other case (no
	 * listener, another scheme, a nonzero error code, a missing file) leaves the request to the
	 * WebView's normal loading.
	 */
	@WorkerThread
	@JvmStatic
	fun shouldInterceptZmdfRequest(url: Uri, nativeImpl: UnifyWebViewListener?): WebResourceResponse? {
		if (nativeImpl == null) {
			Logger.info("UnifyWebViewUtil", "shouldInterceptZmdfRequest, nativeImpl is null!!!")
			return null
		}
		
		if (url.scheme.equals("zmdf", ignoreCase = true)) {
			val result = nativeImpl.onTranslateZmdfPath(url.toString())
			Logger.debug("UnifyWebViewUtil", "shouldInterceptZmdfRequest, result=" + result.errorCode + ", path=" + result.outPath)
			if (result.errorCode != 0) {
				Logger.info("UnifyWebViewUtil", "shouldInterceptZmdfRequest, get error: " + result.errorCode)
				return null
			}
			
			// try to read raw contents from result.outPath
			val file = File(result.outPath)
			if (!file.exists()) {
				Logger.info("UnifyWebViewUtil", "shouldInterceptZmdfRequest, but file not exist!! path=" + file.path)
				return null
			}

			// The buffered wrapper matters: guessContentTypeFromStream needs mark/reset support,
			// reads a few leading bytes and then resets. The same stream therefore still delivers
			// the file from its first byte. If the bytes match no known signature, the response
			// carries a null mime type.
			val fileInputStream = BufferedInputStream(FileInputStream(file))
			val mimetype = URLConnection.guessContentTypeFromStream(fileInputStream)
			return WebResourceResponse(mimetype, null, fileInputStream)
		}

		return null
	}

	/**
	 * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, so the result is 32
	 * characters. The mask with 0xFF keeps negative bytes from formatting as sign-extended
	 * "ffffff80". Input that StringUtils.isEmpty rejects returns an empty string without hashing.
	 */
	@JvmStatic
	fun md5Hex(content: String): String {
		if (StringUtils.isEmpty(content)) {
			return ""
		}

		val digest = MessageDigest.getInstance("MD5")
		val hashBytes = digest.digest(content.toByteArray(StandardCharsets.UTF_8))
		return hashBytes.joinToString("") { byte ->
			"%02x".format(byte.toInt() and 0xFF)
		}
	}

	/**
	 * Creates a new controller set up from the proto's module type and open URL, binds it to a
	 * fresh WebView, and wraps both in a dialog. Height ratios in (0, 1] become pixel limits on
	 * outputParam, which is changed in place and handed to the dialog. Ratios outside that range
	 * leave the existing limits untouched.
	 */
	@JvmStatic
	fun openWebViewDialog(context: Context, dialogParam: ZmHybridProtos.UnifyWebViewDialogParam, outputParam: WebViewDialogParam): UnifyWebViewDialog {
		val webViewController = UnifyWebViewController()
		webViewController.setup(InitConfig(dialogParam.moduleType, "", dialogParam.openUrl, true))
		val webView = UnifyWebView(context)
		webView.bindController(webViewController)
		if (!StringUtils.isEmpty(dialogParam.openUrl)) {
			// post never runs the block inline, so the load happens after the dialog is shown.
			webView.post {
				loadOpenUrl(dialogParam, webView)
			}
		}

		// height params
		if (dialogParam.minHeightRatio > 0.0f && dialogParam.minHeightRatio <= 1.0f) {
			// The limit is the display height times the ratio, truncated by toInt. For example, a
			// ratio of 0.25 on a display height of 1001 gives 250. A ratio of 0 or below sets no
			// limit.
			val displayHeight = DisplayUtil.getDisplayHeight(context)
			outputParam.minHeight = (displayHeight * dialogParam.minHeightRatio).toInt()
		}
		
		if (dialogParam.maxHeightRatio > 0.0f && dialogParam.maxHeightRatio <= 1.0f) {
			val displayHeight = DisplayUtil.getDisplayHeight(context)
			outputParam.maxHeight = (displayHeight * dialogParam.maxHeightRatio).toInt()
		}

		return UnifyWebViewDialog(context, webView, webViewController, outputParam)
	}

	/**
	 * Registers the listener's preload script to run at document start, before page scripts, in
	 * every frame matching the "*" origin rule, for later navigations. The two evaluateJavascript
	 * injectors below skip their work when this feature is supported, which leaves this as the
	 * only path on such WebViews. A null listener or an empty script stops here.
	 */
	@JvmStatic
	fun tryToAddDocumentStartJavaScript(webView: WebView?, nativeImpl: UnifyWebViewListener?) {
		// check webview null
		Logger.info(
			"UnifyWebViewUtil",
			"tryToAddDocumentStartJavaScript Start"
		)
		if (webView == null) {
			Logger.error("UnifyWebViewUtil", "tryToAddDocumentStartJavaScript, webview is null");
			return
		}

		// get javascript content from `nativeImpl`
		val javascript = nativeImpl?.onGetPreloadJavascript()
		if (StringUtils.isEmpty(javascript)) {
			Logger.error("UnifyWebViewUtil", "tryToAddDocumentStartJavaScript, javascript is null or empty");
			return
		}

		// check if WebViewFeature.DOCUMENT_START_SCRIPT is supported
		if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
			// The returned handler, which could remove the script, is not kept, so the script
			// stays registered on this WebView.
			WebViewCompat.addDocumentStartJavaScript(webView, javascript!!, setOf("*"))
			Logger.info("UnifyWebViewUtil", "tryToAddDocumentStartJavaScript, js code has been added");
		} else {
			Logger.warn("UnifyWebViewUtil", "tryToAddDocumentStartJavaScript, the WebViewFeature.DOCUMENT_START_SCRIPT is not supported");
		}
	}

	// Inject JavaScript code into the main frame of a WebView
	@JvmStatic
	fun tryToInjectPreloadJavascriptForMainFrame(webView: WebView?, nativeImpl: UnifyWebViewListener?) {
		// Fallback for WebViews without document-start support. The script is evaluated in the
		// main frame of the page loaded at the time of the call, after that page's own scripts
		// have begun, and it does not carry over to later navigations.
		Logger.info(
			"UnifyWebViewUtil",
			"tryToInjectPreloadJavascriptForMainFrame Start"
		)
		// check if WebViewFeature.DOCUMENT_START_SCRIPT is supported
		if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
			// already add document start script, so we ignore it in this case
			Logger.info("UnifyWebViewUtil", "tryToInjectPreloadJavascriptForMainFrame, WebViewFeature.DOCUMENT_START_SCRIPT feature is supported");
			return
		}

		// get javascript content from `nativeImpl`
		val javascript = nativeImpl?.onGetPreloadJavascript()
		if (StringUtils.isEmpty(javascript)) {
			Logger.error("UnifyWebViewUtil", "tryToInjectPreloadJavascriptForMainFrame, javascript is null or empty");
			return
		}

		webView!!.evaluateJavascript(javascript!!) { result ->
			onMainFramePreloadResult(result)
		}
	}

	/**
	 * Second half of the fallback. It evaluates a wrapper in the main frame that finds the iframes
	 * present at that moment and pushes the preload script into each one once it has loaded;
	 * iframes added afterwards are not covered. Frames whose document is reachable get a script
	 * element appended to their head. Otherwise the wrapper posts an 'injectScript' message to the
	 * frame's window, which has effect only if code inside the frame handles it.
	 */
	@JvmStatic
	fun injectPreloadJavascriptForIFrames(webView: WebView?, nativeImpl: UnifyWebViewListener?) {
		Logger.debug("UnifyWebViewUtil", "injectPreloadJavascriptForIFrames Start")

		// check if WebViewFeature.DOCUMENT_START_SCRIPT is supported
		if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
			// already add document start script, so we ignore it in this case
			Logger.info("UnifyWebViewUtil", "tryToInjectPreloadJavascriptForMainFrame, WebViewFeature.DOCUMENT_START_SCRIPT feature is supported");
			return
		}

		if (webView == null) {
			Logger.error("UnifyWebViewUtil", "injectPreloadJavascriptForIFrames, webview is null")
			return
		}

		val rawJs = nativeImpl?.onGetPreloadJavascript()
		if (StringUtils.isEmpty(rawJs)) {
			Logger.error("UnifyWebViewUtil", "injectPreloadJavascriptForIFrames, javascript is null or empty");
			return;
		}

		// Escape the script so it can be embedded in a single-quoted JS string
		val jsonInjectJs = rawJs!!.replace("\\", "\\\\")
			.replace("'", "\\'")
			.replace("\n", "\\n")
			.replace("\r", "\\r")
			.replace("\t", "\\t");

		// script that injects the preload javascript into every iframe
		val script = "\n                (function() {\n" +
				"                    try {\n" +
				"                        var jsToInject = '$jsonInjectJs';\n" +
				"                        \n" +
				"                        // Find all iframes in the current document\n" +
				"                        var iframes = document.querySelectorAll('iframe');\n" +
				"                        \n" +
				"                        iframes.forEach(function(iframe) {\n" +
				"                            try {\n" +
				"                                console.log('found iframe:' + iframe.src)\n" +
				"                            \n" +
				"                                // Wait for iframe to load before injecting\n" +
				"                                iframe.addEventListener('load', function() {\n" +
				"                                    console.log('on receive load event:' + iframe.src)\n" +
				"                                    \n" +
				"                                    if (iframe.preloadJsInjected == true) {\n" +
				"                                        return;\n" +
				"                                    }\n" +
				"                                \n" +
				"                                    try {\n" +
				"                                        var iframeDoc = iframe.contentDocument || iframe.contentWindow.document;\n" +
				"                                        var script = iframeDoc.createElement('script');\n" +
				"                                        script.textContent = jsToInject;\n" +
				"                                        iframeDoc.head.appendChild(script);\n" +
				"                                        \n" +
				"                                        iframe.preloadJsInjected = true;\n" +
				"                                        console.log('JavaScript injected into iframe successfully: ' + iframe.src);\n" +
				"                                    } catch (iframeError) {\n" +
				"                                        console.warn('Cross-origin restriction or error injecting into iframe:', iframeError);\n" +
				"                                        // Fallback: try to inject via postMessage if possible\n" +
				"                                        try {\n" +
				"                                            iframe.contentWindow.postMessage({\n" +
				"                                                type: 'injectScript',\n" +
				"                                                script: jsToInject\n" +
				"                                            }, '*');\n" +
				"                                            \n" +
				"                                            iframe.preloadJsInjected = true;\n" +
				"                                        } catch (postMessageError) {\n" +
				"                                            console.error('PostMessage injection also failed:', postMessageError);\n" +
				"                                        }\n" +
				"                                    }\n" +
				"                                });\n" +
				"                                \n" +
				"                                // If iframe is already loaded\n" +
				"                                if (iframe.contentDocument && iframe.contentDocument.readyState === 'complete') {\n" +
				"                                    console.log('dispatchEvent load:' + iframe.src);\n" +
				"                                    \n" +
				"                                    iframe.dispatchEvent(new Event('load'));\n" +
				"                                }\n" +
				"                            } catch (e) {\n" +
				"                                console.error('Error processing iframe:', e);\n" +
				"                            }\n" +
				"                        });\n" +
				"                        \n" +
				"                        console.log('Calling iframe JavaScript injection completed');\n" +
				"                    } catch (e) {\n" +
				"                        console.error('Error in calling iframe JavaScript injection:', e);\n" +
				"                    }\n" +
				"                })()\n" +
				"            "

		// The wrapper marks each iframe element with preloadJsInjected after the first attempt,
		// including an attempt that only used postMessage. Its synthetic load event for
		// already-complete frames and any later real load, including a reload of that frame,
		// therefore do not inject again.
		webView.evaluateJavascript(script) { result ->
			onIframePreloadResult(result)
		}
	}

	/**
	 * Reads functionName from the raw text with a regex instead of parsing JSON. It matches only
	 * the exact form "functionName":"..." with no space around the colon and no quote inside the
	 * name, and it takes the first such occurrence anywhere, nested or not. Only
	 * mobile.shareContent and mobile.saveImageToAlbum go to WebViewShareHelper, whose answer is
	 * returned; any other or missing name gives false.
	 */
	@WorkerThread
	@JvmStatic
	fun dispatchNativeFunction(webViewId: String, jsonMsg: String): Boolean {
		val regex = "\"functionName\":\"([^\"]+)\"".toRegex()
		val match = regex.find(jsonMsg)
		val functionName = match?.groupValues?.get(1) ?: ""
		if (functionName.isNotEmpty()) {
			if (functionName == "mobile.shareContent") {
				return WebViewShareHelper.preprocessShareContent(webViewId, jsonMsg)
			} else if (functionName == "mobile.saveImageToAlbum") {
				return WebViewShareHelper.preprocessSaveImage(webViewId, jsonMsg)
			}
		}
		return false
	}

	/**
	 * Routes each incoming bridge message. Messages accepted by WebViewMessageValidator use the
	 * wrapped form, with clipboard arguments in payload.params; all others are read as flat
	 * messages with functionName and params at the top level. Clipboard writes in both forms and
	 * flat clipboard reads are processed on Dispatchers.IO and answered later through the matching
	 * handleClipboard method. Every other message, including a clipboard read in the wrapped form,
	 * goes to the callback unchanged on the calling thread.
	 */
	@JvmStatic
	fun preprocessJSMessageWithCallback(jsonMsg: String, callback: MessageCallback) {
		try {
			val currentMillis = System.currentTimeMillis()
			val jsonObj = JSONObject(jsonMsg)
			val finishMillis = System.currentTimeMillis()
			Logger.debug("UnifyWebViewUtil", "preprocessJSMessageWithCallback, new JSONObject cost ${finishMillis - currentMillis}ms")

			if (WebViewMessageValidator.isValidMessage(jsonObj)) {
				// The payload is parsed again from its string form. If it is absent, optString
				// gives an empty string and the JSONObject constructor throws, so the catch below
				// forwards the original message.
				if (WebViewMessageValidator.isClipboardWriteMessage(jsonObj)) {
					// handle clipboard write message
					val innerMsg = JSONObject(jsonObj.optString("payload"))
					// params stays a raw string here; the processor decides how to read it.
					val paramsJson = innerMsg.optString("params")

					// From here on, the reply no longer arrives on the calling thread:
					// onMessageReady is called from wherever the processor invokes this
					// ClipboardCallback.
					val finalCallback = WebViewClipboardUtil.ClipboardCallback { result, success ->
						handleClipboardWriteV2(jsonMsg, innerMsg, jsonObj, callback, result, success)
					}

					// process the clipboard request on the IO dispatcher
					CoroutineScope(Dispatchers.IO).launch {
						ClipboardWriteParamProcessor(paramsJson, finalCallback).process()
					}
				} else {
					callback.onMessageReady(jsonMsg)
				}
				return
			}

			// optString returns an empty string when params or functionName is absent, so such
			// messages fail both clipboard checks and are forwarded unchanged.
			val paramsJson = jsonObj.optString("params")
			val isClipboardWrite = "clipboard.write" == jsonObj.optString("functionName")
			val isClipboardRead = "clipboard.read" == jsonObj.optString("functionName")

			if (isClipboardWrite) {
				val finalCallback = WebViewClipboardUtil.ClipboardCallback { result, success ->
					handleClipboardWriteV1(jsonMsg, jsonObj, callback, result, success)
				}

				// process the clipboard request on the IO dispatcher
				CoroutineScope(Dispatchers.IO).launch {
					ClipboardWriteParamProcessor(paramsJson, finalCallback).process()
				}
				return
			} else if (isClipboardRead) {
				val finalCallback = WebViewClipboardUtil.ClipboardCallback { result, success ->
					handleClipboardReadV1(jsonMsg, jsonObj, callback, result, success)
				}

				// process the clipboard request on the IO dispatcher
				CoroutineScope(Dispatchers.IO).launch {
					ClipboardReadTask(paramsJson, finalCallback).run()
				}
				return
			}

			callback.onMessageReady(jsonMsg)
		} catch (e: JSONException) {
			// Text that is not valid JSON is only logged, and the original text still reaches the
			// callback.
			Logger.warn(
				"UnifyWebViewUtil",
				"preprocessJSMessage: parse json message error, " + e.message
			)
			callback.onMessageReady(jsonMsg)
		}
	}

	/**
	 * Below API level O the method answers true, treating every loss of the render process as a
	 * crash.
	 */
	@JvmStatic
	fun didRenderProcessCrash(detail: RenderProcessGoneDetail): Boolean {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return detail.didCrash()
		}
		return true
	}

	/**
	 * Serves a byte range of a file that the listener resolves through onGetFilePickerFilePath. A
	 * request qualifies only when its last path segment equals the listener's interrupt segment.
	 * The pathId query parameter is then resolved to a local path or content URI, and rangeStart
	 * and rangeEnd select the bytes. A success is a 200 response whose stream starts at rangeStart
	 * and runs to the end of the file; the clamped end appears only in the range-end header.
	 */
	@WorkerThread
	@JvmStatic
	fun shouldInterceptFileRequest(contentResolver: ContentResolver, url: Uri, nativeImpl: UnifyWebViewListener?): WebResourceResponse? {
		if (nativeImpl == null) {
			return null
		}

		val filePickerPathSegment = nativeImpl.onGetHttpsFetchInterruptPath()
		// Returning null leaves every non-matching request to the WebView's normal loading.
		if (StringUtils.isEmpty(filePickerPathSegment) || filePickerPathSegment != url.lastPathSegment) {
			return null
		}

		val fileID = url.getQueryParameter("pathId")
		val filePath = nativeImpl.onGetFilePickerFilePath(fileID)
		if (StringUtils.isEmpty(filePath)) {
			// An unknown ID is answered here with a bodiless 404 rather than handed back to the
			// WebView.
			return WebResourceResponse("", "", 404,"File is not found, invalid file ID",null, null);
		}

		val startRegion = url.getQueryParameter("rangeStart")
		val endRegion = url.getQueryParameter("rangeEnd")
		var rangeStart = 0
		var rangeEnd = 0

		// A missing or non-numeric parameter makes toInt throw. If rangeStart parses but rangeEnd
		// fails, rangeStart keeps its value and rangeEnd stays 0. For example, start "10" with no
		// end becomes 10..10 after the clamp below, which is refused as empty.
		try {
			rangeStart = (startRegion?:"").toInt()
			rangeEnd = (endRegion?:"").toInt()
		} catch (e: NumberFormatException) {
			Logger.error("UnifyWebViewUtil", "Invalid region start/end parameter: startRegion(%s), endRegion(%s)", startRegion, endRegion)
		}

		// Clamping: a negative start becomes 0, and an end before the start is raised to the
		// start. For example, -5..3 becomes 0..3, while 8..4 becomes 8..8 and gets a 400.
		if (rangeStart < 0) {
			rangeStart = 0
		}

		if (rangeEnd < rangeStart) {
			rangeEnd = rangeStart
		}

		Logger.info("UnifyWebViewUtil", "Request: start(%d), end(%d)", rangeStart, rangeEnd)

		if (rangeEnd - rangeStart == 0) {
			return WebResourceResponse("", "", 400,"Invalid range parameters",null, null);
		}

		var inputStream: InputStream? = null

		try {
			var mimeType: String?

			inputStream = if (Uri.parse(filePath).toString().isEmpty() || Uri.parse(filePath).scheme != ContentResolver.SCHEME_CONTENT) {
				val file = File(filePath)
				if (!file.exists() || !file.isFile) {
					throw FileNotFoundException()
				}
				val  localInputStream = FileInputStream(filePath)

				// FileInputStream has no mark/reset support, so the stream check cannot inspect
				// it, and the type then comes from the file name's extension. No bytes are
				// consumed before the skip below.
				mimeType = URLConnection.guessContentTypeFromStream(localInputStream)
				if (StringUtils.isEmpty(mimeType)) {
					Logger.error("UnifyWebViewUtil", "mime type:%s from stream", mimeType)
					mimeType = URLConnection.guessContentTypeFromName(filePath);
				}

				localInputStream
			} else {
				val localInputStream = contentResolver.openInputStream(Uri.parse(filePath))
				if (localInputStream == null) {
					return WebResourceResponse("", "", 404,"Can't open stream",null, null);
				}

				mimeType = contentResolver.getType(Uri.parse(filePath))

				localInputStream
			}

			// The upper bound for the range is available(), the count the stream reports as
			// readable without blocking; for a local file that is its remaining length. A size of
			// 0 is only logged here, but it makes every request fail the checks below with a 400.
			val size = inputStream.available()
			if (size <= 0) {
				Logger.error("UnifyWebViewUtil", "Invalid available size: %d", size);
			}

			Logger.info("UnifyWebViewUtil", "File Size: %d", size);
			// For example, with size 1000, start 900 and end 5000, the end becomes 1000 and the
			// range is 100 bytes. Start 1200 is refused here, and start 1000 passes this check but
			// forms an empty range that is refused below.
			if (rangeStart > size) {
				inputStream.close()
				return WebResourceResponse(mimeType, "", 400, "Invalid range parameters: rangeStart", null, null)
			}

			if (rangeEnd > size) {
				rangeEnd = size
			}

			if (rangeEnd - rangeStart == 0) {
				inputStream.close()
				return WebResourceResponse(mimeType, "", 400, "Invalid range parameters", null, null)
			}

			// skipNBytes, used when ZmOsUtils.isAtLeastU() holds, throws EOFException if the
			// stream ends first, which leads to the IOException handler. Plain skip may skip fewer
			// bytes; that shortfall is only logged, and the body then begins before rangeStart.
			if (rangeStart > 0) {
				if (ZmOsUtils.isAtLeastU()) {
					Logger.info("UnifyWebViewUtil", "skipNBytes: %d", rangeStart);
					inputStream.skipNBytes(rangeStart.toLong())
				} else {
					val skip = inputStream.skip(rangeStart.toLong())
					Logger.info("UnifyWebViewUtil", "skip: %d", rangeStart);
					if (skip != rangeStart.toLong()) {
						Logger.error("UnifyWebViewUtil", "Skip: %d - %d", rangeStart, skip);
					}
				}
			}

			// The served bounds go back as two custom lowercase headers, not as a standard
			// Content-Range header.
			val headerMap = hashMapOf<String, String>().also {
				it["range-start"] = rangeStart.toString()

				it["range-end"] = rangeEnd.toString()
				Logger.info("UnifyWebViewUtil", "Response: start(%d), end(%d)", rangeStart, rangeEnd);
			}

			Logger.info("UnifyWebViewUtil", "File path = %s, mime type = %s", filePath, mimeType);

			// The open stream becomes the response body, so it is not closed on this path.
			return WebResourceResponse(mimeType, "", 200,"Success",headerMap, inputStream);
		} catch (e: IOException) {
			// A missing file, a failed open, and any read or skip failure all end in the same 400
			// response; only the log line differs.
			if (inputStream != null) {
				inputStream.close()
			}

			if (e is FileNotFoundException) {
				Logger.error("UnifyWebViewUtil", "File is not found")
			} else {
				Logger.error("UnifyWebViewUtil", "Read file error")
			}

			return WebResourceResponse("", "", 400,"Can't read file",null, null);
		}
	}

	@JvmStatic
	fun formatConsoleMessage(message: ConsoleMessage): String {
		if (StringUtils.isEmpty(message.sourceId())) {
			return "[line ${message.lineNumber()}] : ${message.message()}"
		}

		return "${message.sourceId()} [line ${message.lineNumber()}] : ${message.message()}"
	}

	@JvmStatic
	fun getFileNameFromContentUri(resolver: ContentResolver, uri: Uri): String {
		try {
			if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
				return ""
			}

			val cursor = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
			if (cursor == null) {
				Logger.warn("UnifyWebViewUtil", "getFileNameFromContentUri: query returned null for uri: $uri")
				return ""
			}
			
			return cursor.use {
				if (!it.moveToFirst()) {
					Logger.warn("UnifyWebViewUtil", "getFileNameFromContentUri: cursor is empty for uri: $uri")
					return@use ""
				}
				
				val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
				if (columnIndex < 0) {
					Logger.warn("UnifyWebViewUtil", "getFileNameFromContentUri: DISPLAY_NAME column not found for uri: $uri")
					return@use ""
				}
				
				return@use it.getString(columnIndex) ?: ""
			}
		} catch (e: Exception) {
			Logger.error("UnifyWebViewUtil", "getFileNameFromContentUri: Exception(${e.message}) occurred for uri: $uri")
			return ""
		}
	}

	/**
	 * Null becomes an empty string; any other value is returned through stripQuery.
	 */
	@JvmStatic
	fun getStringOrEmpty(value: String?): String = value?.stripQuery() ?: ""

	// Two urls are treated as same origin when scheme, host and port match
	@JvmStatic
	fun isSameOrigin(urlA: String, urlB: String): Boolean {
		if (urlA == urlB) {
			return true
		}
		val uriA = Uri.parse(urlA).normalizeScheme()
		val uriB = Uri.parse(urlB).normalizeScheme()
		return uriA.scheme == uriB.scheme && uriA.host == uriB.host && uriA.port == uriB.port
	}

	// Returns the first three parts of the client version, e.g. "6.1.0"
	@JvmStatic
	fun getClientVersion(): String {
		// A version name with fewer than three dot-separated parts is returned whole, so "6.1"
		// stays "6.1". Extra parts are dropped, so "6.1.0.12345" gives "6.1.0".
		val versionName = ClientInfo.getClientVersionName()
		val parts = versionName.split(".")
		if (parts.size >= 3) {
			return parts[0] + "." + parts[1] + "." + parts[2]
		}
		return versionName
	}

	// Returns the fourth part of the client version, or "" when it is missing or malformed
	@JvmStatic
	fun getClientBuildNumber(): String {
		val parts = ClientInfo.getClientVersionName().split(".")
		if (parts.size >= 4) {
			// An empty part anywhere counts as malformed, so "6..0.123" gives "" even though a
			// fourth part exists. Parts after the fourth are ignored, so "6.1.0.123.4" gives
			// "123".
			if (parts.any { it.isEmpty() }) {
				return ""
			}
			return parts[3]
		}
		return ""
	}

	/**
	 * Returns a value by numeric key, with mixed result types. Keys 5, 6, 21 and 22 give a Boolean
	 * and key 10 gives an Int; most others give strings. Key 15, the unlisted keys 16 to 20, and
	 * any other unknown key all give an empty string, so a caller cannot tell an unsupported key
	 * from an empty value.
	 */
	@JvmStatic
	fun getConfigValue(type: Int, context: Context, webViewController: UnifyWebViewController?): Any {
		return when (type) {
			0 -> if (isDarkThemeMode(context)) "dark" else "light"
			1 -> getClientVersion()
			2 -> getClientBuildNumber()
			3 -> if (ZmDeviceUtils.isTabletNew(context)) "tablet" else "phone"
			4 -> getGlobalLang(context)
			5 -> DateFormat.is24HourFormat(context)
			6 -> webViewController?.ready ?: false
			7 -> Build.VERSION.RELEASE
			8 -> "android"
			9 -> ZmDeviceUtils.getPreferredCpuABI() ?: ""
			// The font scale is multiplied by 16 and truncated: a scale of 1.15 gives 18, and 0.85
			// gives 13.
			10 -> (context.resources.configuration.fontScale * 16).toInt()
			11 -> TimeZone.getDefault().id
			12 -> TimeZoneUtils.getTimeZoneOffset(TimeZone.getDefault().id)
			13 -> {
				val deviceBrand = WebViewInfo.getProviderName()
				// The match is case-sensitive, so a provider name with different capitalization
				// takes the default, as does a null name.
				if (deviceBrand != null && deviceBrand.contains("huawei")) "huawei" else "chrome"
			}
			14 -> getWebViewVersionInUse(context)
			15 -> ""
			21 -> RootDetector.isDeviceRooted()
			22 -> EmulatorDetector.isEmulator()
			else -> ""
		}
	}

	/**
	 * A single-method interface, so Kotlin lambdas and Java callers can both receive the final
	 * message text. preprocessJSMessageWithCallback may call it on the caller's thread or from a
	 * clipboard callback.
	 */
	fun interface MessageCallback {
		fun onMessageReady(jsonMsg: String)
	}

	@JvmStatic
	fun checkPathExists(path: String): Boolean {
		try {
			if (path.isBlank()) {
				return false
			}
			
			if (!path.startsWith("content://")) {
				// For file paths, use traditional File API
				return File(path).exists()
			}

			// For content:// URIs, check if file exists and is not trashed
			val contentResolver = AppContextHolder.getContext().getContentResolver() ?: return false

			val uri = Uri.parse(path)
			var isInTrash = false

			// Check trash status only for API 30+
			if (Build.VERSION.SDK_INT >= 30) {
				// Failing to read the trash column is not fatal. A missing column, an empty cursor
				// or an exception only logs, and the check goes on to the openability test.
				try {
					contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.IS_TRASHED), null, null, null)?.use { cursor ->
						if (cursor.moveToFirst()) {
							val trashIndex = cursor.getColumnIndex(MediaStore.MediaColumns.IS_TRASHED)
							if (trashIndex >= 0) {
								isInTrash = cursor.getInt(trashIndex) == 1
								if (isInTrash) {
									Logger.info("UnifyWebViewUtil", "checkPathExists: file is in trash for path: $path")
								}
							} else {
								Logger.warn("UnifyWebViewUtil", "checkPathExists: failed to query trash status for path: $path, trashIndex = $trashIndex")
							}
						} else {
							Logger.warn("UnifyWebViewUtil", "checkPathExists: failed to query trash status for path: $path, cursor.moveToFirst() returns false")
						}
					}
				} catch (e: Exception) {
					Logger.warn("UnifyWebViewUtil", "checkPathExists: failed to query trash status, exception (${e.message}) for path: $path")
				}
			}

			if (isInTrash) {
				return false
			}

			try {
				contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
					if (cursor.moveToFirst()) {
						// Try to open input stream to verify file accessibility
						try {
							// The return inside use leaves checkPathExists directly, and use
							// closes the stream first. A null stream falls through to the final
							// false.
							contentResolver.openInputStream(uri)?.use { inputStream ->
								return true
							}
						} catch (e: FileNotFoundException) {
							Logger.info("UnifyWebViewUtil", "checkPathExists: exception opening stream (${e.message}) for path: $path, file not found")
						} catch (e: Exception) {
							Logger.error("UnifyWebViewUtil", "checkPathExists: exception opening stream (${e.message}) for path: $path")
						}
					} else {
						Logger.info("UnifyWebViewUtil", "checkPathExists: failed to query display name for path: $path, cursor.moveToFirst() returns false")
					}
				}
			} catch (e: Exception) {
				Logger.warn("UnifyWebViewUtil", "checkPathExists: failed to query display name for path: $path, exception (${e.message}), treating as not found")
			}

			return false
		} catch (e: Exception) {
			Logger.error("UnifyWebViewUtil", "checkPathExists: exception(${e.message}) for path: $path")
			return false
		}
	}

	@JvmStatic
	fun getFileInfo(path: String): UnifyWebviewFileInfo? {
		try {
			// Validate input path
			if (StringUtils.isEmpty(path)) {
				Logger.warn("UnifyWebViewUtil", "getFileInfo: path is null or empty")
				return null
			}

			if (path.startsWith("content://")) {
				return getFileInfoFromContentUri(path)
			}
			
			return getFileInfoFromFilePath(path)
		} catch (e: Exception) {
			Logger.error("UnifyWebViewUtil", "getFileInfo: Exception(${e.message}) occurred for path: $path")
			return null
		}
	}

	/**
	 * Takes the name and size from the first row of an OpenableColumns query and returns null when
	 * there is no row. A size of 0 or less is replaced by the file descriptor's statSize when that
	 * is positive; only if opening the descriptor throws is available() on a stream tried instead.
	 * The content type comes from the resolver, then from the name's extension through
	 * MimeTypeMap, and otherwise is an empty string.
	 */
	@JvmStatic
	fun getFileInfoFromContentUri(path: String): UnifyWebviewFileInfo? {
		var cursor: Cursor? = null
		try {
			val uri = Uri.parse(path)
			val contentResolver = AppContextHolder.getContext().getContentResolver()

			var fileSize = 0L
			var fileName: String? = null
			cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
			if (cursor != null && cursor.moveToFirst()) {
				val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
				// A missing DISPLAY_NAME column gives the name "unknown", while a present column
				// with a null value leaves fileName null.
				fileName = if (nameIndex >= 0) cursor.getString(nameIndex) else "unknown"
				
				val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
				if (sizeIndex >= 0) {
					fileSize = cursor.getLong(sizeIndex)
				}
			} else {
				Logger.warn("UnifyWebViewUtil", "getFileInfoFromContentUri: cursor is null or empty for uri: $path")
				return null
			}

			// If size is 0 or unknown, try to get size from file descriptor
			if (fileSize <= 0) {
				try {
					contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
						val size = pfd.statSize
						if (size > 0) {
							fileSize = size
						}
					}
				} catch (e: Exception) {
					Logger.warn("UnifyWebViewUtil", "getFileInfoFromContentUri: failed to get size from openFileDescriptor (${e.message}) for uri: $path")

					// If the file descriptor can't be opened, try to get size from input stream
					try {
						contentResolver.openInputStream(uri)?.use { inputStream ->
							val available = inputStream.available()
							if (available > 0) {
								fileSize = available.toLong()
							}
						}
					} catch (streamException: Exception) {
						Logger.warn("UnifyWebViewUtil", "getFileInfoFromContentUri: failed to get size from openInputStream (${streamException.message}) for uri: $path")
					}
				}
			}

			var fileContentType: String? = contentResolver.getType(uri)
			if (StringUtils.isEmpty(fileContentType)) {
				fileContentType = if (StringUtils.isEmpty(fileName!!)) {
					""
				} else {
					val fileExtension = FileUtils.getFileExtension(fileName)
					if (!StringUtils.isEmpty(fileExtension)) {
						MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
					} else {
						""
					}
				}
			}

			Logger.info("UnifyWebViewUtil", "getFileInfoFromContentUri success: $path, fileName=$fileName, size=$fileSize, contentType=$fileContentType")
			return UnifyWebviewFileInfo(uri, path, fileName, fileSize, fileContentType)
		} catch (e: Exception) {
			Logger.error("UnifyWebViewUtil", "getFileInfoFromContentUri: Exception(${e.message}) occurred for uri: $path")
			return null
		} finally {
			// The finally block closes the cursor on every exit, including the early null return
			// and the exception path; an error while closing is only logged.
			try {
				cursor?.close()
			} catch (e: Exception) {
				Logger.error("UnifyWebViewUtil", "getFileInfoFromContentUri: Error closing cursor, (${e.message})")
			}
		}
	}

	/**
	 * Returns null for a path that does not exist. For an existing path, directories included, it
	 * reports the name, File.length, the extension-based mime type and the directory flag.
	 */
	@JvmStatic
	fun getFileInfoFromFilePath(path: String): UnifyWebviewFileInfo? {
		try {
			val file = File(path)

			if (file.exists()) {
				val fileName: String? = file.name
				val fileSize = file.length()
				val isDirectory = file.isDirectory
				
				// The content type starts as an empty string, so a name without an extension, or
				// an extension MimeTypeMap does not know, gives "" rather than null.
				var fileContentType: String? = ""
				if (!StringUtils.isEmpty(fileName)) {
					val fileExtension = FileUtils.getFileExtension(fileName!!)
					if (!StringUtils.isEmpty(fileExtension)) {
						fileContentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
						if (StringUtils.isEmpty(fileContentType)) {
							fileContentType = ""
						}
					}
				}

				Logger.info("UnifyWebViewUtil", "getFileInfoFromFilePath success: $path, size=$fileSize, isDirectory=$isDirectory")
				return UnifyWebviewFileInfo(path, fileName, fileSize, fileContentType, isDirectory
				)
			} else {
				Logger.warn("UnifyWebViewUtil", "getFileInfoFromFilePath: file does not exist: $path")
				return null
			}
		} catch (e: Exception) {
			Logger.error("UnifyWebViewUtil", "getFileInfoFromFilePath: Exception(${e.message}) occurred for path: $path")
			return null
		}
	}
}
