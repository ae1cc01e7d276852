/*
 * Creates each NestedScrollWebView2 directly on the supplied MutableContextWrapper, with no
 * further setup.
 */
package us.zoom.whiteboard

import android.content.MutableContextWrapper

class DefaultWebWbViewFactory : ViewFactory {
    override fun createView(context: MutableContextWrapper): NestedScrollWebView2 {
        return NestedScrollWebView2(context)
    }
}
