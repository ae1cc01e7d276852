package us.zoom.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import us.zoom.hybrid.protos.ZmHybridProtos

/**
 * The page UI a fragment gets when it supplies none: a frame for the web view and the container's
 * own error page over it. The error view asks the refresh interceptor first when the user taps
 * refresh: true means the interceptor (the engine, through event 3001) took the refresh over,
 * otherwise the page's retry runs.
 */
open class DefaultUniteUi(fragment: Fragment, builder: BaseUiBuilder<Fragment>) : UniteBaseUi<Fragment>(fragment, builder) {
    var errorView: ErrorView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val web = FrameLayout(inflater.context)
        root.addView(web, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        frameLayout = web
        errorView = ErrorView(root)
        return root
    }

    override fun showErrorPage(errorPageParam: ZmHybridProtos.ShowErrorPageParam, onClick: Runnable) {
        errorView?.show(errorPageParam, onClick)
    }

    override fun hideErrorPage() {
        errorView?.hide()
    }

    class ErrorView(parent: ViewGroup) {
        private var refreshInterceptor: (() -> Boolean)? = null
        val page = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        val message = TextView(parent.context)
        val refresh = Button(parent.context)

        init {
            page.addView(message)
            page.addView(refresh)
            parent.addView(page, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        fun setRefreshInterceptor(interceptor: () -> Boolean) {
            refreshInterceptor = interceptor
        }

        fun show(param: ZmHybridProtos.ShowErrorPageParam, retry: Runnable) {
            message.text = listOf(param.title, param.errorInfo, param.errorCodeMsg).filter { it.isNotEmpty() }.joinToString("\n")
            refresh.text = param.buttonText
            refresh.setOnClickListener { onRefreshClicked(retry) }
            page.visibility = View.VISIBLE
        }

        fun hide() {
            page.visibility = View.GONE
        }

        fun onRefreshClicked(retry: Runnable) {
            if (refreshInterceptor?.invoke() != true) {
                retry.run()
            }
        }
    }
}
