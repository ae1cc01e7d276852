/*
 * Attaches and detaches the whiteboard canvas fragment in a host activity and wires the shared
 * WbSession to that activity. addWhiteboardFragment registers the session's view model, UI proxy
 * and state observer when no activity reference is stored, and replays cached source info. It then
 * adds a canvas fragment under WB_TAG; later calls only add fragments. removeObserve undoes the
 * registration, removes the tagged fragment and clears the stored reference, so the next add
 * registers again. The add and remove methods return 0 on success, 7 for a missing argument, and 2
 * when no tagged fragment exists.
 */
package us.zoom.internal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.ActivityRef
import us.zoom.whiteboard.SafeFragmentTransaction
import us.zoom.whiteboard.TimedNotice
import us.zoom.whiteboard.WbSession
import us.zoom.whiteboard.WbStateObserver
import us.zoom.whiteboard.WebWbViewModel

/**
 * Whiteboard helper
 */
object WBHelper {
    private const val TAG = "WBHelper"
    /**
     * The same tag is used to add the canvas fragment and to find it again for removal.
     */
    private const val WB_TAG = "WBHelperWhiteboard"
    /**
     * Non-null means the observers are registered; it is set only after registration and cleared
     * by removeObserve.
     */
    private var activityWeakReference: WeakReference<FragmentActivity?>? = null

    // Result codes: 0 success, 2 fragment not found, 7 invalid parameter
    @JvmStatic
    fun  addWhiteboardFragment(activity: FragmentActivity?, container: ViewGroup?) : Int{
        if (activity == null) {
            return 7
        }
        // The fragment is added by container id, so a container without an id is rejected like a
        // missing one.
        if (container == null || container.id == View.NO_ID){
            return 7
        }
        if (activityWeakReference == null) {
            // Register the whiteboard observers on this activity
            val session = WbSession.getInstance()
            Logger.info("MeetingWebWbMgr", "addObserve")
            // ViewModelProvider returns the same activity-scoped instance on the second lookup
            // below, so the session and the proxy's dialogHelper share one view model.
            session.viewModel = ViewModelProvider(activity).get(WebWbViewModel::class.java)
            val uiProxy = ActivityRef()
            session.uiProxy = uiProxy
            Logger.info("MeetingWebWbUIProxy", "attach() called with: activity = [$activity]")
            val reference = WeakReference(activity)
            uiProxy.activityRef = reference
            val attachedActivity = reference.get()
            if (attachedActivity == null) {
                ErrorReporter.report("init")
            } else {
                val viewModel = ViewModelProvider(attachedActivity).get(WebWbViewModel::class.java)
                uiProxy.dialogHelper = viewModel
                // With the activity as lifecycle owner, LiveData drops this observer when the
                // activity is destroyed.
                viewModel.stateLiveData.observe(attachedActivity, WbStateObserver(uiProxy, attachedActivity))
            }
            // Replay the cached source info to the view model
            if (session.cachedSourceInfoList.isNotEmpty() && session.viewModel != null) {
                val cachedList = session.cachedSourceInfoList
                val size = cachedList.size
                // Each cached entry is set in list order as a TimedNotice with the same code, text
                // and user id; the list is then cleared, so a later registration does not replay
                // it.
                for (i in 0 until size) {
                    val info = cachedList[i]
                    Logger.info(
                        "MeetingWebWbMgr",
                        "triggerCachedSourceInfo state=%d, id=%s, userId=%d",
                        info.code,
                        info.text,
                        info.userId
                    )
                    session.viewModel!!.stateLiveData.value = TimedNotice(info.code, info.text, info.userId)
                }
                session.cachedSourceInfoList.clear()
            }
            activityWeakReference = WeakReference(activity)
        }
        val whiteboardFragment = ZMWbCanvasFragmentKt()
        SafeFragmentTransaction(activity.supportFragmentManager, 1) {
            addFragment(container.id, whiteboardFragment, WB_TAG)
        }.startSafeTransaction()

        // 0 is returned once the transaction is started, whether or not observers were registered
        // on this call.
        return 0
    }

    @JvmStatic
    fun removeWhiteboardFragment(activity: FragmentActivity?): Int {
        if (activity == null) {
            return 7
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag(WB_TAG)
        if (fragment == null) {
            Logger.error(TAG, "removeWhiteboardFragment fail for fragment is null")
            return 2
        }
        SafeFragmentTransaction(activity.supportFragmentManager, 1) {
            removeFragment(fragment)
        }.startSafeTransaction()
        return 0
    }

    @JvmStatic
    fun removeObserve() {
        // There is nothing to undo if no activity was registered.
        val reference = activityWeakReference ?: return
        if (reference.get() != null) {
            val session = WbSession.getInstance()
            val context = activityWeakReference?.get()
            Logger.info("MeetingWebWbMgr", "removeObserve isInitialized=${session.isInitialized}")
            if (session.isInitialized && context is FragmentActivity) {
                session.cachedSourceInfoList.clear()
                Logger.info("MeetingWebWbMgr", "clearCachedSourceInfo listSize=%d", session.cachedSourceInfoList.size)
                val uiProxy = session.uiProxy
                if (uiProxy != null) {
                    Logger.debug("MeetingWebWbUIProxy", "dettach: ")
                    uiProxy.activityRef?.clear()
                    uiProxy.activityRef = null
                }
                val viewModel = session.viewModel
                if (viewModel != null) {
                    // A final notice with code -1, empty text and user id 0 is set before the view
                    // model is dropped from the session.
                    viewModel.stateLiveData.value = TimedNotice(-1, "", 0L)
                }
                session.viewModel = null
                session.uiProxy = null
            }
            // The removal result code is ignored; if no tagged fragment remains, only an error is
            // logged.
            removeWhiteboardFragment(activityWeakReference?.get())
        }
        // Cleared even when the activity was already gone, so the next addWhiteboardFragment
        // registers afresh.
        activityWeakReference = null
    }
}
