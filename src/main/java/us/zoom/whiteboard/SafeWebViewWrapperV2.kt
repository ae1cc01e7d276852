/*
 * Lets an already-loaded web view be handed from one host to another instead of being rebuilt.
 * bindHost decides whether a fresh view is needed and releases the old host. It then points the
 * view's handlers and the shared Delegate at the new host, or, on first use, creates and registers
 * a WebViewSession. In both cases it re-registers the locale receiver. hasLoadedPage makes combine
 * skip page initialisation after a handover, and needsReattach is read and reset by
 * createAndInitWebViewLayout, so bindHost must run before that layout call for the flag to matter.
 */
package us.zoom.whiteboard

import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.belrozo.cmmlib.MemLogEx
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.jni.Delegate
import us.zoom.unite.jni.WebViewSession
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

internal class SafeWebViewWrapperV2(base: BaseWebFragment<*>) : UniteSafeWebViewWrapper(base) {
    /**
     * Runs the base setup first, then installs a JS interface built from the same view and its
     * builder params.
     */
    override fun setupWebView(webView: ZmSafeWebView) {
        super.setupWebView(webView)
        webView.setJsInterface(AndroidJsInterface(NormalJsInterfaceImpl(webView, webView.getBuilderParams(), true)))
    }

    /**
     * Set by a handover in bindHost; while true, combine returns 0 without calling super, and it
     * is cleared when the reattach path creates a new view.
     */
    var hasLoadedPage = false
    /**
     * Written only by bindHost and consumed once by createAndInitWebViewLayout.
     */
    private var needsReattach = false
    /**
     * Holds the single receiver currently registered for this wrapper; bindHost replaces it each
     * time.
     */
    var localeReceiver: SafeWebViewManager.LocaleChangeReceiver? = null
    fun bindHost(host: UniteHost) {
        val currentHost = this.host
        // Example: an old host created 20 minutes ago with a 15-minute idle timeout gives true;
        // otherwise a last trim 5 minutes ago gives 300000 < 600000 and also true.
        if (currentHost is UniteWebHost<*>) {
            // reattach when the host has been idle too long or the registry timestamp is recent
            needsReattach = System.currentTimeMillis() - currentHost.createdAtMillis > currentHost.idleTimeoutMillis ||
                System.currentTimeMillis() - SafeWebViewManager.InstanceHolder.instance.trimTimer.lastTrimTime < 600000L
            // The reattach decision reads the old host's createdAtMillis and idleTimeoutMillis, so
            // it is taken before the host is released.
            currentHost.release()

            this.host = host
            webView?.let { webView ->
                val webClient = host.newWebClient
                uniteService?.let {
                    // The Delegate is created lazily and shared through DelegateHolder, which is
                    // what makes the following non-null assertion hold.
                    if (DelegateHolder.delegate == null) {
                        DelegateHolder.delegate = Delegate()
                    }
                    DelegateHolder.delegate!!.registerCallback(it.sessionId, this)
                }
                // Swapping the handlers on the existing view's builder params routes its page and
                // JS messages to the new host without reloading.
                webView.builderParams.primaryHandler = webClient
                webView.builderParams.messageHandler = host.jsClient
            }
            hasLoadedPage = true
        } else {
            Logger.i("UniteSafeWebViewWrapper", "init")
            // A session is created only if none exists yet; it is stored under its sessionId,
            // which is the key the save and share tasks use to find it later.
            if (uniteService == null) {
                // The registry is keyed by the session id.
                val registry = HybridRegistry.RegistryHolder.instance
                val service = WebViewSession()
                registry.entries[service.sessionId] = service
                uniteService = service
                service.bridge.init(callbackHolder)
            }
            MemLogEx.memlog(
                "2Mhkz8r90mx", 1001, 2,
                "UnifyWebView v1 wrapper init serviceId=", uniteService?.sessionId ?: ""
            )
        }
        // Any previous receiver is unregistered first so repeated binds never leave two receivers
        // active; if there is no context, nothing changes.
        AppContextHolder.getContext()?.let { context ->
            localeReceiver?.let { context.unregisterReceiver(it) }
            localeReceiver = null
            val receiver = SafeWebViewManager.LocaleChangeReceiver(::onLocaleChanged)
            localeReceiver = receiver
            context.registerReceiver(receiver, IntentFilter("android.intent.action.LOCALE_CHANGED"))
        }
    }

    /**
     * Flags loading on the WhiteboardViewModel scoped to the host fragment; nothing here resets
     * it.
     */
    fun onLocaleChanged() {
        // show loading
        val wbViewModel = ViewModelProvider(host.fragment).get(WhiteboardViewModel::class.java)
        wbViewModel.loadingState.value = true
    }

    override fun combine(para: ZmHybridProtos.UnifyWebViewInitPara): Int {
        if (hasLoadedPage) return 0
        return super.combine(para)
    }

    override fun createAndInitWebViewLayout(activity: FragmentActivity, init: Boolean) {
        // Builds a fresh view, inserts it into the host layout and clears both flags, so the next
        // combine runs the full init; the init argument is not used on this path.
        if (needsReattach) {
            val view = createSafeWebView(activity)
            webView = view
            host.insertWebViewLayout(view)
            needsReattach = false
            hasLoadedPage = false
        } else super.createAndInitWebViewLayout(activity, init)
    }

    /**
     * Holds the view through the weak base observer and reacts only to ON_DESTROY by calling
     * cleanUpView(false).
     */
    class WebViewLifecycleObserver(safeWebView: ZmSafeWebView) : ZmSafeWebView.WeakLifecycleObserver(safeWebView) {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    cleanUpView(false)
                }

                else -> {}
            }
        }
    }

}
