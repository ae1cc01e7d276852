/*
 * Receives whiteboard callbacks through WbWebCallback and routes them either to UI state in
 * WbSession, WbGlobalState and SDKWhiteboardWebView or to ZmWebWbNative and the IZoomVideoSDK
 * internal helpers. State notices go to the session's view model once it is initialized and are
 * queued in cachedSourceInfoList before that. JS messages, binary data and URL-load results pick a
 * native handle from PerformanceCounters by a code of 1 or 2, and are dropped with a warning when
 * that handle is 0. The last document id is read from WbSession.textHolder, which WbStateObserver
 * writes.
 */
package us.zoom.whiteboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Locale
import us.zoom.component.sdk.meetingsdk.jni.webwhiteboard.ZmWebWbNative
import us.zoom.internal.IZoomVideoSDK
import us.zoom.internal.IZoomVideoSDKInternalHelper
import us.zoom.internal.event.SDKWhiteboardWebView
import us.zoom.video_sdk.LocaleProvider
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

class MeetingWebWbSink : WbWebCallback {

  override fun notifyWebWbStateChanged(code: Int, text: String?, userId: Long) {
    Logger.info("MeetingWebWbContainerSink", "notifyWebWBStateChanged state=%s,id=%s,userId=%s", code, text, userId)
    val viewModel = WbSession.getInstance().run {
      if (isInitialized) viewModel else null
    }
    if (viewModel != null) {
      viewModel.stateLiveData.value = TimedNotice(code, text, userId)
    } else {
      // No view model yet: keep the state until the UI is ready
      val session = WbSession.getInstance()
      session.cachedSourceInfoList.add(TimedNotice(code, text, userId))
      Logger.info(
        "MeetingWebWbMgr", "cacheSourceInfo state=%d, id=%s, userId=%d, listSize=%d",
        code, text, userId, session.cachedSourceInfoList.size
      )
    }

    // Since && binds before ||, this reads as (code 0, 2 or 3 with non-empty text) or code 9, so
    // code 2 with empty text does nothing, while code 9 with null text still notifies.
    if ((code == 0 || code == 2 || code == 3) && !StringUtils.isEmpty(text) || code == 9) {
      val eventBus = WbGlobalState.eventBus
      val listener = eventBus.listener.value
      listener.onVisibilityChanged(true)
    }
  }

  override fun showCloudWhiteboardUi(show: Boolean) {
    Logger.info("MeetingWebWbContainerSink", "showCloudWhiteboardUI")
    // Without an initialized view model the request is dropped, not cached as state notices are.
    val viewModel = WbSession.getInstance().run {
      if (isInitialized) viewModel else null
    } ?: return
    viewModel.enabledLiveData.value = show
  }

  override fun getLanguageTag(): String {
    val defaultLocale = LocaleProvider.getLocale()
    val language = defaultLocale.language
    if (StringUtils.isEmpty(language)) return "en-US"
    // Characters up to the space are trimmed before lower-casing, so " FR" maps to fr-FR, while "
    // " becomes empty and falls back to en-US.
    val lowerCase = language.trim { it <= ' ' }.lowercase(Locale.getDefault())
    // Each listed language maps to a fixed tag, and any other, such as sv, falls back to en-US.
    val result = when (lowerCase) {
      "de" -> "de-DE"
      "es" -> "es-ES"
      "fr" -> "fr-FR"
      "in" -> "id-ID"
      "it" -> "it-IT"
      "ja" -> "jp-JP"
      "ko" -> "ko-KO"
      "nl" -> "nl-NL"
      "pl" -> "pl-PL"
      "pt" -> "pt-PT"
      "ru" -> "ru-RU"
      "tr" -> "tr-TR"
      "vi" -> "vi-VN"
      "zh" -> {
        // Chinese is split by country only: CN in any case gives zh-CN, and every other country,
        // including an empty one, gives zh-TW.
        val lowerCase2 = defaultLocale.country.lowercase(Locale.getDefault())
        if (lowerCase2 == "cn") "zh-CN" else "zh-TW"
      }

      else -> "en-US"
    }
    return result
  }

  override fun memlog(msg: String) {
  }

  override fun getLastDocId(): String? {
    val textHolder = WbSession.getInstance().textHolder
    // With no text holder this returns null; otherwise its current value, which WbStateObserver
    // sets to null for code 1.
    if (textHolder == null) {
      return null
    }
    val lastDocId = textHolder.value
    Logger.info("MeetingWebWbUtils", "getLastDocId id=%s", lastDocId)
    return lastDocId
  }

  override fun isReady(): Boolean {
    val flagSource =
        RouteServiceLocator.getService(FlagSource::class.java)
    // With no FlagSource registered in RouteServiceLocator this reports false, and isFinished
    // below follows the same rule.
    if (flagSource != null) {
      return flagSource.isEnabled()
    }
    return false
  }

  override fun isFinished(): Boolean {
    val flagSource =
        RouteServiceLocator.getService(FlagSource::class.java)
    if (flagSource != null) {
      return flagSource.isVisible()
    }
    return false
  }

  override fun onJsMessage(code: Int, text: String?) {
    val counters = PerformanceCounters.getInstance()
    // Code 1 selects the primary handle and code 2 the secondary; any other code yields 0, which
    // is treated as no handle.
    val cachedHandle = when (code) {
      1 -> counters.primaryNativeHandle
      2 -> counters.secondaryNativeHandle
      else -> 0L
    }
    // A zero handle leaves the message undeliverable, so it is dropped after a warning.
    if (cachedHandle == 0L) {
      Logger.warn("ZmWebWbAPI", "onBinaryData, nativeHandle is null")
      return
    }
    val instance = ZmWebWbNative.getInstance()
    instance.recvJsMessage(cachedHandle, text)
  }

  override fun onBinaryData(code: Int, header: String, pixels: IntArray) {
    val counters = PerformanceCounters.getInstance()
    val cachedHandle = when (code) {
      1 -> counters.primaryNativeHandle
      2 -> counters.secondaryNativeHandle
      else -> 0L
    }
    if (cachedHandle == 0L) {
      Logger.warn("ZmWebWbAPI", "onBinaryData, nativeHandle is null")
      return
    }
    val instance = ZmWebWbNative.getInstance()
    instance.recvBinaryData(cachedHandle, header, pixels)
  }

  override fun getInstanceId(code: Int): String? {
    val instance = ZmWebWbNative.getInstance()
    val instanceId = instance.getInstanceId(code)
    Logger.info("ZmWebWbAPI", "getInstanceIdImpl, result=" + instanceId)
    return instanceId
  }

  override fun openCanvas(docId: String?) {
    Logger.info("ZmWebWbAPI", "openCanvas, docId=" + docId);

    ZmWebWbNative.getInstance();
    IZoomVideoSDKInternalHelper.openCanvas(docId, IZoomVideoSDK.getInternalHelper());
  }

  override fun openDashboard() {
    Logger.info("ZmWebWbAPI", "openDashBoard");

    val instance = ZmWebWbNative.getInstance();
    instance.openDashboard();
  }

  override fun hideBackClassicWbTip() {
    Logger.info("ZmWebWbAPI", "hideBackClassicWBTip");

    val instance = ZmWebWbNative.getInstance();
    instance.hideBackClassicWbTip();
  }

  override fun isPresentingWhiteboard(): Boolean {
    Logger.info("ZmWebWbAPI", "isPresentingWhiteboard");

    ZmWebWbNative.getInstance();
    val presentingWhiteboard = IZoomVideoSDKInternalHelper.isPresentingWhiteboard(
      IZoomVideoSDK.getInternalHelper());
    Logger.info("ZmWebWbAPI", "isPresentingWhiteboard, result=" + presentingWhiteboard);
    return presentingWhiteboard;
  }

  override fun shareExistedWhiteboard() {
    Logger.info("ZmWebWbAPI", "shareExistedWhiteboard");
    ZmWebWbNative.getInstance();
  }

  override fun getUrl(): String? {
    ZmWebWbNative.getInstance();
    val webView = SDKWhiteboardWebView.getInstance();
    val url = webView.url;
    Logger.info("ZmWebWbAPI", "getUrl, result=" + url);
    return url;
  }

  override fun saveExportFile(fragment: Fragment) {
    // Saves the export file registered for the fragment (ExportFileObserver) while its activity lives.
    val saver = FragmentRegistry.fragmentWrappers.remove(fragment) ?: return
    val activity = fragment.activity ?: return
    // The save runs in the activity's lifecycleScope, so it is cancelled if the activity is
    // destroyed first.
    activity.lifecycleScope.launch { SaveFileCoroutine(activity, saver)() }
  }

  override fun setWebviewId(webviewId: String) {
    SDKWhiteboardWebView.getInstance().setWebviewId(webviewId);
  }

  override fun onUrlLoadFinish(url: String?, succeeded: Boolean, wbType: Int) {
    val counters = PerformanceCounters.getInstance()
    val cachedHandle = when (wbType) {
      1 -> counters.primaryNativeHandle
      2 -> counters.secondaryNativeHandle
      else -> 0L
    }
    Logger.info("ZmWebWbAPI", "onUrlLoadFinish, nativeHandle=%s, url=%s succ=%s", cachedHandle, url, succeeded)
    if (cachedHandle == 0L) {
      Logger.warn("ZmWebWbAPI", "onUrlLoadFinish, nativeHandle is null")
      return
    }

    // Customized features are refreshed before native learns the load result, and only when a
    // handle exists.
    IZoomVideoSDKInternalHelper.updateWhiteBoardCustomizedFeature(
      IZoomVideoSDK.getInternalHelper());
    val instance = ZmWebWbNative.getInstance()
    instance.recvUrlLoadFinish(cachedHandle, url, succeeded)
  }
}
