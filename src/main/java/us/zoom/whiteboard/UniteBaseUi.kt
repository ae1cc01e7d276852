/*
 * Abstract base for a web page UI hosted in a fragment; it gives empty implementations of the page
 * callbacks, places a web view into frameLayout and closes its host. Subclasses must assign
 * frameLayout before inserting a view, since both insert methods silently do nothing while it or
 * the view is null. Each insertion clears the container first, so it holds at most one view, sized
 * to match its parent in both directions.
 */
package us.zoom.whiteboard

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unify.webview.UnifyWebView

/*
 * 抽象类 基本实现{
 *  1.对视图控制器实现了空实现
 *  2.提供了fragment相关的操作
 * }
 */
abstract class UniteBaseUi<F : Fragment> : WebPageCallbacks {
    protected val mAttachedFragment: F

    protected var builder: BaseUiBuilder<F>

    protected var frameLayout: FrameLayout? = null

    protected var detailTopBar: View? = null

    @JvmField
    protected var detailSubNavigationBar: View? = null

    @JvmOverloads
    constructor(fragment: F, builder: BaseUiBuilder<F> = BaseUiBuilder(fragment)) {
        mAttachedFragment = fragment
        this.builder = builder
    }

    open fun initTitle() {}

    /**
     * 安全加载的webview
     */
    override fun insertWebViewLayout(webView: ZmSafeWebView?) {
        if (frameLayout == null) {
            return
        }
        if (webView == null) {
            return
        }
        // Clearing before adding keeps a single view in the container.
        frameLayout!!.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        frameLayout!!.addView(webView, params)
    }

    /**
     * 非安全加载的webview
     */
    open fun insertWebViewLayout(webView: UnifyWebView?) {
        if (frameLayout == null) {
            return
        }
        if (webView == null) {
            return
        }
        frameLayout!!.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // A view already attached elsewhere is detached first, because addView throws
        // IllegalStateException for a child that already has a parent; the ZmSafeWebView variant
        // above skips this step.
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
        frameLayout!!.addView(webView, params)
    }

    override fun showErrorPage(errorPageParam: ZmHybridProtos.ShowErrorPageParam, onClick: Runnable) {
    }

    /*---------- start webViewClient  ----------*/
    override fun onPageStart(webView: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onProgressChanged(webView: WebView, newProgress: Int) {
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    /*---------- end webViewClient  ----------*/
    open fun updateBackButtonVisible(isShow: Boolean) {
    }

    open fun updateCloseLoadingButtonVisible(isShow: Boolean) {
    }

    /**
     * Returns true, which reports the lost render process as handled.
     */
    override fun onRenderProcessGone(webView: WebView, detail: RenderProcessGoneDetail): Boolean {
        return true
    }

    override fun dismiss() {
        // A dialog fragment that still has a dialog is dismissed with state loss allowed, so this
        // works even after state has been saved. Otherwise the host activity is finished, and
        // nothing happens if the fragment has no activity.
        if (mAttachedFragment is DialogFragment && mAttachedFragment.getDialog() != null) {
            mAttachedFragment.dismissAllowingStateLoss()
        } else {
            mAttachedFragment.getActivity()?.finish()
        }
    }

    open fun getDetailNavigationBar(): View? {
        return detailTopBar
    }

    open fun getDetailSubNavigationBar(): View? {
        return detailSubNavigationBar
    }

    /**
     * Each builder creates its own four config holders; toString joins the fragment class name
     * with their fixed descriptions.
     */
    class BaseUiBuilder<F : Fragment>(val fragment: F) {
        val viewVisible: ViewVisibleConfig = ViewVisibleConfig()
        val viewEvent: ViewEventConfig<F> = ViewEventConfig()
        val viewContent: ViewContentConfig = ViewContentConfig()
        val viewProgressBar: ViewProgressBarConfig = ViewProgressBarConfig()

        override fun toString(): String {
            return "Builder{" +
                    "fragment=" + fragment.javaClass.name +
                    ", viewVisible=" + viewVisible +
                    ", viewEvent=" + viewEvent +
                    ", viewContent=" + viewContent +
                    ", viewProgressBar=" + viewProgressBar +
                    '}'
        }

        /**
         * Holds no fields; toString returns a fixed description.
         */
        class ViewVisibleConfig {
            override fun toString(): String {
                return "ViewVisible{isTitleShow=true, isCloseShow=false, isProgressBarShow=true}"
            }
        }

        class ViewEventConfig<F : Fragment> {
            override fun toString(): String {
                return "ViewEvent{hasRefresh=true}"
            }
        }

        class ViewContentConfig {
            override fun toString(): String {
                return "ViewContent{titleId=0}"
            }
        }

        class ViewProgressBarConfig {
            override fun toString(): String {
                return "ViewProgressBar{isLine=true}"
            }
        }
    }

    class ProgressBarHolder(val progressBar: ProgressBar)

    companion object {
        private const val TAG = "UniteBaseUI"
    }
}
