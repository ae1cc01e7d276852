package us.zoom.unify.webview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.UnifyWebViewController
import us.zoom.whiteboard.WebViewDialogParam
import us.zoom.whiteboard.WebViewRegistryHolder

/**
 * The dialog native asks for (createWebViewDialog), made by UnifyWebViewUtil.openWebViewDialog: it
 * shows a UnifyWebView bound to its own controller within the dialog param's heights, follows its
 * owner's lifecycle, and releases the web view when it closes.
 */
class UnifyWebViewDialog(
    context: Context,
    private val webView: UnifyWebView,
    private val controller: UnifyWebViewController,
    private val param: WebViewDialogParam,
) : Dialog(context) {
    private var webViewId = ""
    private var owner: LifecycleOwner? = null

    // The dialog closes with its owner.
    private val ownerObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /**
     * Shows the dialog over owner and returns the web view id of the dialog's page.
     */
    fun show(owner: LifecycleOwner): String {
        webViewId = controller.configurator.getWebViewId()
        if (param.isShowTitleBar) setTitle(param.title) else requestWindowFeature(Window.FEATURE_NO_TITLE)
        webView.minimumHeight = param.minHeight
        setContentView(
            webView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (param.maxHeight > 0) param.maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        this.owner = owner
        controller.lifecycleObserver.bindLifecycleOwner(owner)
        owner.lifecycle.addObserver(ownerObserver)
        setOnDismissListener { release() }
        openDialogs[webViewId] = this
        Logger.info(TAG, "show dialog webViewId=$webViewId, $param")
        show()
        return webViewId
    }

    // Detaches the web view from its controller (native hears the close), forgets it and destroys it.
    private fun release() {
        Logger.info(TAG, "release dialog webViewId=$webViewId")
        openDialogs.remove(webViewId)
        owner?.lifecycle?.removeObserver(ownerObserver)
        owner = null
        controller.detachWebView(webView)
        WebViewRegistryHolder.registry.entries.remove(webViewId)
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.getRealWebView()?.destroy()
    }

    companion object {
        private const val TAG = "UnifyWebViewDialog"
        private val openDialogs = HashMap<String, UnifyWebViewDialog>()

        /**
         * Closes the open dialog whose page has webViewId; false when there is none.
         */
        @JvmStatic
        fun close(webViewId: String): Boolean {
            val dialog = openDialogs[webViewId] ?: return false
            dialog.dismiss()
            return true
        }
    }
}
