/*
 * Reacts to each whiteboard state notice by its code, driving dialogs, the last document id in
 * WbSession, and canvas or sharing calls on the SDK internal helpers. Before any code is handled,
 * the old-whiteboard tip dialog is dismissed whenever no whiteboard is being presented. Codes 0
 * and 2 store a document id and open its canvas, 1 stops sharing and clears the id, 5 closes the
 * dashboard and 9 shows the page, while other codes get only the common step.
 */
package us.zoom.whiteboard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import us.zoom.component.features.webwhiteboard.ui.dashboard.ZMWbDashboardFragment
import us.zoom.component.sdk.meetingsdk.jni.webwhiteboard.ZmWebWbNative
import us.zoom.internal.IZoomVideoSDK
import us.zoom.internal.IZoomVideoSDKInternalHelper
import us.zoom.internal.IZoomVideoSDKWhiteboardHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmBaseActionSheet
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils

class WbStateObserver(
  private val host: ActivityRef,
  private val activity: FragmentActivity
) : Observer<TimedNotice?> {
  override fun onChanged(value: TimedNotice?) {
    val notice = value
    // A null notice is reported and ignored before any dialog is touched.
    if (notice == null) {
      ErrorReporter.report("getLoadUrl")
      return
    }
    Logger.info("MeetingWebWbUIProxy", "getStateChanged onChanged: state=${notice.code} id=${notice.text}")
    var data: String?
    ZmWebWbNative.getInstance()
    // This runs for every non-null notice, including codes with no branch below.
    if (!IZoomVideoSDKInternalHelper.isPresentingWhiteboard(IZoomVideoSDK.getInternalHelper())) {
      ZMDialogFragment.dismiss(activity.supportFragmentManager, "ZmSwitchOldWbTipDialog")
    }
    when (notice.code) {
      0 -> {
        data = notice.text
        val textHolder = WbSession.getInstance().textHolder
        // Without a text holder the id is not stored, but the canvas is still opened.
        if (textHolder != null) {
          Logger.info("MeetingWebWbUtils", "setLastDocId, id=%s", data)
          textHolder.value = data
        }
        // An empty id only closes the tip dialog and the open-type action sheet, and the holder,
        // if any, already holds that empty value.
        if (StringUtils.isEmpty(data)) {
          activity.apply {
            ZMDialogFragment.dismiss(supportFragmentManager, "ZmSwitchOldWbTipDialog")
            ZmBaseActionSheet.dismiss(supportFragmentManager, "ZmOpenWbTypeActionSheet")
          }

          WbSession.getInstance().textHolder
        } else {
          val data = notice.text
          val instance = ZmWebWbNative.getInstance()
          IZoomVideoSDKInternalHelper.openCanvas(data, IZoomVideoSDK.getInternalHelper())
        }
      }

      2 -> {
        val instance = ZmWebWbNative.getInstance()
        // The expected ID becomes the last doc id and is also the canvas opened.
        // Nothing happens when the ID is empty.
        val result = IZoomVideoSDKInternalHelper.getExpectDocID(IZoomVideoSDK.getInternalHelper())
        if (!StringUtils.isEmpty(result)) {
          val textHolder = WbSession.getInstance().textHolder
          if (textHolder != null) {
            Logger.info("MeetingWebWbUtils", "setLastDocId, id=%s", result)
            textHolder.value = result
          }

          val data = result
          val instance = ZmWebWbNative.getInstance()
          IZoomVideoSDKInternalHelper.openCanvas(data, IZoomVideoSDK.getInternalHelper())
        }
      }

      5 -> {
        // The host's stored activity is used here, not the constructor's, and when it is gone
        // nothing is dismissed.
        val fragmentActivity = host.activityRef?.get() as FragmentActivity?
        if (fragmentActivity != null) {
          ZMWbDashboardFragment.dismiss(fragmentActivity.supportFragmentManager)
        }
      }

      9 -> {
        val eventBus = WbGlobalState.eventBus
        val value = eventBus.listener.value
        (value as WbPageListener).onVisibilityChanged(true)
      }

      1 -> {
        Logger.info("MeetingWebWbUtils", "stopCloudWhiteboardAndUI, includeOthers=false")
        ZmWebWbNative.getInstance()
        if (IZoomVideoSDKInternalHelper.isPresentingWhiteboard(IZoomVideoSDK.getInternalHelper())) {
          val instance = ZmWebWbNative.getInstance()
          val result = IZoomVideoSDKInternalHelper.getActiveDocID(IZoomVideoSDK.getInternalHelper())
          // A missing active id is stored as an empty string, so setActiveDocId always gets a
          // non-null value before sharing stops.
          if (result == null) {
            data = ""
          } else {
            data = result
          }
          ZmWebWbNative.getInstance()
          IZoomVideoSDKInternalHelper.setActiveDocId(data)
          IZoomVideoSDKWhiteboardHelper.stopShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
        }
        Logger.info("MeetingWebWbUtils", "onHideCloudDocumentUI")
        // The last doc id is cleared whether or not a share was stopped.
        val textHolder = WbSession.getInstance().textHolder
        if (textHolder != null) {
          Logger.info("MeetingWebWbUtils", "setLastDocId, id=%s", null)
          textHolder.value = null
        }
      }
    }
  }
}
