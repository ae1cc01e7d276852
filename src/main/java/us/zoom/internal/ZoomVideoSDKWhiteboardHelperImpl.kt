/*
 * Implements the whiteboard helper: share queries and commands go to the native helper through
 * static calls, and viewers attach or detach a whiteboard fragment. Creating an instance registers
 * an SDK listener. That listener builds the shared whiteboard state on session join, tears it down
 * on leave, and rebuilds it on error 2007. It also tracks the current presenter in companion state
 * and clears it when sharing stops or the presenter leaves. The companion's init and unInit check
 * WbSession.isInitialized, so init is skipped until unInit has run.
 */
package us.zoom.internal

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.cancelChildren

import us.zoom.internal.event.SDKWhiteboardWebView
import us.zoom.sdk.ZoomVideoSDK
import us.zoom.sdk.ZoomVideoSDKExportFormat
import us.zoom.sdk.ZoomVideoSDKUser
import us.zoom.sdk.ZoomVideoSDKUserHelper
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper
import us.zoom.sdk.ZoomVideoSDKWhiteboardStatus
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.PerformanceCounters
import us.zoom.whiteboard.ServiceLocator
import us.zoom.whiteboard.ViewState
import us.zoom.whiteboard.WbStabilityStub
import us.zoom.whiteboard.WbGlobalState
import us.zoom.whiteboard.WbSession
import us.zoom.whiteboard.WebWbDelegateHolder

class ZoomVideoSDKWhiteboardHelperImpl : ZoomVideoSDKWhiteboardHelper {

    init {
        val listener = object : SimpleZoomVideoSDKDelegate() {
            override fun onSessionJoin() { init() }

            override fun onSessionLeave() { unInit() }

            override fun onError(errorCode: Int) {
                // Error 2007 forces the whiteboard to be set up again
                if (errorCode == 2007) {
                    // unInit must run first to clear WbSession.isInitialized; otherwise init would
                    // return early and nothing would be rebuilt.
                    unInit()
                    init()
                }
            }

            override fun onUserWhiteboardShareStatusChanged(
                user: ZoomVideoSDKUser?,
                helper: ZoomVideoSDKWhiteboardHelper?
            ) {
                // Any status other than Started clears the presenter, and so does a null user,
                // whose status reads as null.
                if (user?.whiteboardStatus == ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started) {
                    mPresenter = user
                } else {
                    mPresenter = null
                    WBHelper.removeObserve()
                }
            }

            override fun onUserLeave(helper: ZoomVideoSDKUserHelper?, users: MutableList<ZoomVideoSDKUser>?) {
                // With no presenter set, the leaving users are not examined; otherwise the
                // presenter is cleared only if it is in the leaving batch.
                mPresenter?.let {
                    if (users!!.contains(it)) {
                        mPresenter = null
                        WBHelper.removeObserve()
                    }
                }
            }
        }

        ZoomVideoSDK.getInstance().addListener(listener)
    }

    override fun canStartShareWhiteboard(): Boolean {
        return IZoomVideoSDKWhiteboardHelper.canStartShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun canStopShareWhiteboard(): Boolean {
        return IZoomVideoSDKWhiteboardHelper.canStopShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun startShareWhiteboard(): Int {
        return IZoomVideoSDKWhiteboardHelper.startShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun stopShareWhiteboard(): Int {
        return IZoomVideoSDKWhiteboardHelper.stopShareWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun isOtherSharingWhiteboard(): Boolean {
        return IZoomVideoSDKWhiteboardHelper.isOtherSharingWhiteboard(IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun exportWhiteboard(format: ZoomVideoSDKExportFormat?): Int {
        // The enum's ordinal is the value sent, so reordering ZoomVideoSDKExportFormat's constants
        // changes which format is requested.
        return IZoomVideoSDKWhiteboardHelper.exportWhiteboard(format!!.ordinal, IZoomVideoSDK.getWhiteboardHelper())
    }

    override fun subscribeWhiteboard(activity: FragmentActivity?, layout: ViewGroup?): Int {
        // Returns 3 with no session and 2 with no mySelf. It returns 1 when nobody is sharing.
        // Otherwise it returns what addWhiteboardFragment returns. For example, if self is Started
        // and no one else shares, the fragment is still added.
        val ret = ZoomVideoSDK.getInstance().session?.let {
            it.mySelf?.let {
                if (isOtherSharingWhiteboard() || (it.whiteboardStatus == ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started)) {
                    WBHelper.addWhiteboardFragment(activity, layout)
                } else {
                    1
                }
            } ?: 2
        } ?: 3
        // Every outcome, including the codes 1 to 3, is reported before returning.
        RTCConfVBHelper.trackingVSDKInteractEvent("ZoomVideoSDKWhiteboardHelperImpl", "subscribeWhiteboard", ret)
        return ret
    }

    override fun unSubscribeWhiteboard(activity: FragmentActivity?): Int {
        val ret = WBHelper.removeWhiteboardFragment(activity)
        RTCConfVBHelper.trackingVSDKInteractEvent("ZoomVideoSDKWhiteboardHelperImpl", "unSubscribeWhiteboard", ret)
        return ret
    }

    companion object {

        /**
         * This sits in the companion, so one presenter value is shared by all instances and by the
         * static init and unInit.
         */
        private var mPresenter: ZoomVideoSDKUser? = null

        private fun init() {
            // The web view is initialized on every call, even when the session check below returns
            // early.
            SDKWhiteboardWebView.getInstance().initialize()
            val session = WbSession.getInstance()
            Logger.info("MeetingWebWbMgr", "wbInitialize,isInitialized = " + session.isInitialized)
            if (session.isInitialized) {
                return
            }
            AppContextHolder.setContext(SDKApplication.getInstance())
            // The flag is set before the setup below and set again at its end.
            session.isInitialized = true
            // A new ViewState is made on each full init. unInit reads it back from
            // session.dependencyManager to undo its registration.
            val manager = ViewState()
            session.dependencyManager = manager
            Logger.debug("ZmPListDependencyMgr", "initialize called")
            if (!manager.isReady) {
                WbGlobalState.sdkApplication = SDKApplication.getInstance()
                val api = manager.store
                Logger.debug("ZmWebWbMgr", "registerAPI called")
                WbGlobalState.api = api
                // The page controller registers itself only once per global state. unInit removes
                // it and resets this flag.
                if (!WbGlobalState.isInitialized) {
                    Logger.debug("ZmWebWbMgr", "initialize called")
                    val pageController = WbGlobalState.eventBus.listener.value
                    Logger.info("ZmWebWbPageController", "initialize")
                    // The page controller observes its own observer list
                    pageController.dispatcher.jobs.add(pageController)
                    WbGlobalState.isInitialized = true
                }
                val delegate = if (WbGlobalState.isInitialized) {
                    WbGlobalState.eventBus.controllerHelper.value
                } else {
                    null
                }
                if (delegate != null) {
                    // The wrapped delegate is added as an SDK listener below, so whiteboard
                    // callbacks receive SDK events. unInit removes this same delegate.
                    manager.listener = WebWbDelegateHolder(delegate)
                }
                manager.listener?.let {
                    Logger.debug("ZmWebWbCallback", "startListening")
                    ZoomVideoSDK.getInstance().addListener(it.delegate)
                }
                manager.isReady = true
            }
            // unInit sets this handler back to null.
            session.handler = WbStabilityStub()
            session.isInitialized = true
        }

        private fun unInit() {
            // The web view teardown and removeObserve run even when the session is not
            // initialized. Only the block below depends on the flag.
            SDKWhiteboardWebView.getInstance().unInit()
            WBHelper.removeObserve()
            val session = WbSession.getInstance()
            Logger.info("MeetingWebWbMgr", "wbUnInitialize")
            if (session.isInitialized) {
                session.handler = null
                session.isInitialized = false
                val manager = session.dependencyManager
                Logger.debug("ZmPListDependencyMgr", "release called")
                if (manager.isReady) {
                    // The SDK listener is removed before manager.listener is cleared, because
                    // removal needs that reference.
                    manager.listener?.let {
                        Logger.debug("ZmWebWbCallback", "stopListening")
                        ZoomVideoSDK.getInstance().removeListener(it.delegate)
                    }
                    manager.listener = null
                    if (WbGlobalState.isInitialized) {
                        Logger.debug("ZmWebWbMgr", "release called")
                        // Child coroutines of the main scope are cancelled before the event bus is
                        // replaced. The next init then reads its page controller and helper from a
                        // new ServiceLocator.
                        WbGlobalState.eventBus.mainScope.value.coroutineContext.cancelChildren()
                        val pageController = WbGlobalState.eventBus.listener.value
                        Logger.info("ZmWebWbPageController", "unInitialize")
                        // This undoes the self-registration that init added to the dispatcher's
                        // jobs.
                        pageController.dispatcher.jobs.remove(pageController)
                        WbGlobalState.eventBus = ServiceLocator()
                        WbGlobalState.isInitialized = false
                    }
                    manager.isReady = false
                }
                val sink = PerformanceCounters.getInstance()
                Logger.info("MeetingWebWbEventSink", "clearNativeHandle")
                // Both native handles are reset to 0 only when a session was initialized.
                sink.primaryNativeHandle = 0L
                sink.secondaryNativeHandle = 0L
            }
            // The presenter is cleared on every unInit, whether or not the session was
            // initialized.
            mPresenter = null
        }
    }
}
