/*
 * Connects a web fragment host to its safe web view wrapper and unite view model. Every bind
 * rebuilds the view-model wrapper, points the wrapper's callback holder at the view model, and
 * registers the wrapper with a process-wide Delegate under its session id. On the first bind it
 * also sets up the wrapper: V2 wrappers through bindHost, and others by creating and registering a
 * WebViewSession. It then builds the init parameters from fragment arguments or host values, hands
 * them to combine and starts live-data observation. The session must exist before delegate
 * registration, because registration is skipped when uniteService is null.
 */
package us.zoom.whiteboard

import com.belrozo.cmmlib.MemLogEx

import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.jni.Delegate
import us.zoom.unite.jni.WebViewSession
import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.StringUtils
import us.zoom.video_sdk.Logger

class WebViewBinder(val host: BaseWebFragment<*>) {
    var initDone: Boolean = false
    var reuse: Boolean = false
    var webViewLifecycle: ZmSafeWebView.WeakLifecycleObserver? = null

    /**
     * Pass true only on the first bind; later binds only refresh the view-model wrapper and the
     * callback registration.
     */
    fun bind(firstInit: Boolean) {
        val viewModel: UniteViewModel = host.getUniteViewModel()
        viewModel.unifyHybridBusinessName = host.getUnifyHybridBusinessName()
        // The same new wrapper is stored on both the host and the view model, replacing any
        // earlier one.
        host.viewModelWrapper = host.buildUniteViewModelWrapper(viewModel)
        viewModel.wrapper = host.viewModelWrapper
        if (firstInit) {
            val wrapper: UniteSafeWebViewWrapper = host.safeWebViewWrapper
            // V2 wrappers skip session creation here and rely on bindHost.
            if (wrapper is SafeWebViewWrapperV2) {
                wrapper.bindHost(host)
            } else {
                Logger.i("UniteSafeWebViewWrapper", "init")
                // A session is created once per wrapper and registered by its id.
                if (wrapper.uniteService == null) {
                    // create a session and register it with the service manager
                    val serviceManager = HybridRegistry.RegistryHolder.instance
                    // The session is registered under its id before its bridge is initialised with
                    // the wrapper's callback holder.
                    val session = WebViewSession()
                    serviceManager.entries.put(session.sessionId, session)
                    wrapper.uniteService = session
                    session.bridge.init(wrapper.callbackHolder)
                }
                val tag = "2Mhkz8r90mx"
                val currentSession = wrapper.uniteService
                // Logs "" when no session is bound.
                val serviceId = if (currentSession != null) currentSession.sessionId else ""
                MemLogEx.memlog(tag, 1001, 2, "UnifyWebView v1 wrapper init serviceId=", serviceId)
            }
        }
        val wrapper: UniteSafeWebViewWrapper = host.safeWebViewWrapper
        Logger.i("UniteSafeWebViewWrapper", "bindRealUniteBridgeAndDynamicInit")
        wrapper.callbackHolder.delegate = viewModel
        val boundSession = wrapper.uniteService
        if (boundSession != null) {
            // Created lazily and shared by all binders; each bind registers its wrapper under the
            // session id.
            if (DelegateHolder.delegate == null) {
                DelegateHolder.delegate = Delegate()
            }
            DelegateHolder.delegate!!.registerCallback(boundSession.sessionId, wrapper)
        }
        if (firstInit) {
            val arguments = host.mAttachedFragment.arguments
            val builder: ZmHybridProtos.UnifyWebViewInitPara.Builder =
                ZmHybridProtos.UnifyWebViewInitPara.newBuilder()
            // Arguments take precedence: "module_type" falls back to host.moduleType and
            // "inst_name" to "". Without arguments, the app type is set only when it is non-zero
            // and the name only when it is not empty, so otherwise the proto defaults stay.
            if (arguments != null) {
                val uniteType = arguments.getInt("module_type", host.moduleType)
                val name = arguments.getString("inst_name", "")
                builder.setUnifyWebViewAppType(uniteType).setInstName(name)
            } else {
                if (host.moduleType != 0) {
                    builder.setUnifyWebViewAppType(host.moduleType)
                }
                if (!StringUtils.isEmpty(host.uniteName)) {
                    builder.setInstName(host.uniteName)
                }
            }
            val homeUrl = host.getHomeUrl()
            if (!StringUtils.isEmpty(homeUrl)) {
                builder.setHomeUrl(homeUrl)
            }
            val userAgentStr = host.getUserAgentStr()
            if (!StringUtils.isEmpty(userAgentStr)) {
                builder.setUserAgentSuffix(userAgentStr)
            }
            builder.setEnableVerifySourceURL(true)
                .setIsWindowOpenEnabled(host.isWindowOpenEnabled)
                .setIsBlankPageDetectionEnabled(host.isBlankPageDetectionEnabled)
                .setInMeetingState(host.inMeetingState)
            var themeMode: Int = host.getThemeMode()
            // 0 follows the system: 2 for dark, 1 for light
            if (themeMode == 0) {
                // Falls back to the application context when the fragment is detached.
                val context = host.mAttachedFragment.context ?: AppContextHolder.getContext()
                themeMode = if (UnifyWebViewUtil.isDarkThemeMode(context)) 2 else 1
            }
            builder.setThemeMode(themeMode)
            val featureName = host.featureName
            if (!StringUtils.isEmpty(featureName)) {
                builder.setFeatureName(featureName)
            }
            // Live-data observation starts only after the wrapper has received the built init
            // parameters.
            wrapper.combine(builder.build())
            host.viewModelWrapper?.observeLiveData()
        }
    }
}
