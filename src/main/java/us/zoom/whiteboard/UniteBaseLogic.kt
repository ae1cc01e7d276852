/*
 * Base logic for a fragment-hosted web page that adds navigation handling, edge-to-edge padding
 * and keyboard-aware resizing on top of BaseWebFragment. The NavigationConfigHandler is bound to
 * this object in onCreate and unbound in onDestroy, and the page's JSON navigation callbacks
 * forward to it. When the web view layout is created, edge-to-edge padding is applied to the
 * wrapper view once per view creation. If autoResize is on, a WindowInsetsHandler also pads the
 * web view's parent by the keyboard height.
 */
package us.zoom.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.belrozo.whiteboard.R
import org.json.JSONObject
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import kotlin.math.max

abstract class UniteBaseLogic<F : Fragment> : BaseWebFragment<F>, WbNavigationProvider {

    protected val hybridNavigationHandler = NavigationConfigHandler()
    /**
     * Guards against padding the wrapper twice; onCreateView clears it so that a recreated view
     * gets padding again.
     */
    private var hasSetupEdgeToEdge = false
    /**
     * Kept only so onDestroyView can clear its listener; a new handler is made the next time the
     * layout is created.
     */
    private var autoResizeOnInsetsChange: WindowInsetsHandler? = null

    constructor(logicProxy: F, ui: WebPageCallbacks, safeWebViewWrapper: UniteSafeWebViewWrapper) : super(logicProxy, ui, safeWebViewWrapper)
    constructor(logicProxy: F, ui: WebPageCallbacks) : super(logicProxy, ui)
    constructor(logicProxy: F, ui: WebPageCallbacks, isMainProcess: Boolean) : super(logicProxy, ui, isMainProcess)

    override fun onCreate(savedInstanceState: Bundle?, flag: Boolean) {
        super.onCreate(savedInstanceState, flag)
        hybridNavigationHandler.setLogicHook(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hasSetupEdgeToEdge = false
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Runs after super.onCreateView, once the UI and its error view exist.
            setupView()
        }
    }

    override fun createAndInitWebViewLayout() {
        super.createAndInitWebViewLayout()

        setupEdgeToEdge()

        setupAutoResize()
    }


    override fun onDestroy() {
        // Unbound before the super call, which mirrors onCreate, where it is bound after the super
        // call.
        hybridNavigationHandler.setLogicHook(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        autoResizeOnInsetsChange?.apply {
            listener = null
        }
        autoResizeOnInsetsChange = null
        super.onDestroyView()
    }

    private fun setupView() {
        (getUniteUi() as? DefaultUniteUi)?.errorView?.apply {
            // If the wrapper has a unite listener, the refresh returns that listener's result for
            // event 3001; with no listener, it returns false.
            setRefreshInterceptor {
                safeWebViewWrapper.getUniteListener()?.let { return@setRefreshInterceptor it.onUnifyWebViewEvent(3001, null) }
                false
            }
        }
    }

    private fun setupEdgeToEdge() {
        if (disableSetupEdgeToEdge) {
            Logger.i(TAG, "setupEdgeToEdge, disable")
            return
        }
        if (hasSetupEdgeToEdge) {
            Logger.w(TAG, "setupEdgeToEdge, has set before, ignore, inst=$uniteName")
            return
        }
        val edgeToEdgeWrapperView: View? = getUniteUi().getEdgeToEdgeWrapperView()
        if (edgeToEdgeWrapperView == null) {
            Logger.w(TAG, "setupEdgeToEdge, edgeToEdgeWrapperView is null!!!")
            return
        }
        EdgeToEdgeHelper().apply {
            topInsetCondition = EdgeToEdgeHelper.alwaysTrue
        }.applyEdgeToEdgePadding(edgeToEdgeWrapperView, true)
        // Set only after the padding is applied, so an early return above leaves a later call free
        // to try again.
        hasSetupEdgeToEdge = true
    }

    private fun setupAutoResize() {
        if (!autoResize) {
            Logger.i(TAG, "setupAutoResize, disable")
            return
        }

        val webView = getWebView()
        if (webView == null) {
            Logger.w(TAG, "setupAutoResize, webView is null!!!")
            return
        }
        // The handler is stored before it is attached, so onDestroyView can always reach it.
        WindowInsetsHandler { handleAutoResize(webView, it) }.also { autoResizeOnInsetsChange = it }.attach(webView)
    }


    fun handleAutoResize(webView: ZmSafeWebView, insets: WindowInsetsCompat) {
        (webView.parent as? ViewGroup)?.apply {
            // The keyboard height above the navigation bar, never below zero. Example: an IME
            // inset of 900 and a navigation bar of 120 give 780. With the keyboard hidden, 0 minus
            // 120 gives 0. The padding goes on the web view's parent, and its other sides are set
            // to 0.
            var bottom = max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom, 0)
            if (bottom < 0) bottom = 0
            setPadding(0 , 0, 0, bottom)
        }
    }


    override fun createCapture(): BaseWebFragment.UniteCapture? {
        return null
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        (getUniteUi().getEdgeToEdgeWrapperView() as? SystemBarColorHost)?.apply {
            setStatusBarColor(color)
        } ?: Logger.w(TAG, "setStatusBarColor, but EdgeToEdgeWrapper View not ZMPrismSystemBarDrawerView")
    }

    override fun getPermission(): FragmentPermissionHelper {
        return FragmentPermissionHelper.Holder.instance
    }

    override fun getUnifyHybridPermission(): PermissionGuide {
        return PermissionGuideHelper.Holder.instance
    }

    override fun getNavigationFragment(): Fragment {
        return fragment
    }

    fun getWebView(): ZmSafeWebView? {
        return safeWebView
    }

    fun getUniteUi(): WebPageCallbacks {
        return mUi
    }

    fun getNavigationUniteHandler(): NavigationConfigHandler {
        return hybridNavigationHandler
    }

    /**
     * Only CREATE_WEBVIEW_ERROR shows a message, as a long toast, and it is skipped when no app
     * context is available; every other type is ignored.
     */
    override fun showToast(type: UniteHost.ErrorType) {
        when (type) {
            UniteHost.ErrorType.CREATE_WEBVIEW_ERROR -> {
                val context = AppContextHolder.getContext() ?: return
                ToastUtils.showToast(context.resources.getString(R.string.zm_alert_unknown_error), Toast.LENGTH_LONG, null)
            }
            else -> Unit
        }
    }

    /**
     * This and the navigation callbacks below pass non-null configs to hybridNavigationHandler and
     * ignore null ones.
     */
    override fun onSetNavigationBarConfig(config: JSONObject?) {
        config?.let { hybridNavigationHandler.setNavigationBarConfig(it) }
    }

    override fun onSetDetailNavigationBarConfig(config: JSONObject?) {
        config?.let { hybridNavigationHandler.setDetailNavigationBarConfig(it) }
    }

    override fun onSetSubNavigationConfig(config: JSONObject?) {
        config?.let { hybridNavigationHandler.setSubNavigationConfig(it) }
    }

    override fun onSelectSubNavigationItem(config: JSONObject?) {
        config?.let { hybridNavigationHandler.onSetSelectedSubNavigationItem(it) }
    }

    override fun onUpdateSubNavigationItem(config: JSONObject?) {
        config?.let { hybridNavigationHandler.updateSubNavigationItem(it) }
    }

    override fun onSetFloatingActionButtonConfig(config: JSONObject?) {
        config?.let { hybridNavigationHandler.setFloatingActionButtonConfig(it) }
    }

    override fun onActiveSearch(config: JSONObject?) {
        config?.let { hybridNavigationHandler.activateSearch(it) }
    }

    /**
     * Takes no config, so it always clears the search.
     */
    override fun onCancelSearch() {
        Logger.d("NavigationHandler", "[Navigation_Web] onCancelSearch")
        hybridNavigationHandler.clearSearch()
    }

    override fun onInsertSubNavigationItem(config: JSONObject?) {
        config?.let { hybridNavigationHandler.onInsertSubNavigationItem(it) }
    }

    override fun onRemoveSubNavigationItem(config: JSONObject?) {
        config?.let { hybridNavigationHandler.onRemoveSubNavigationItem(it) }
    }


    companion object {
        private const val TAG = "UniteBaseLogic"

    }
}
