package us.zoom.whiteboard

import java.io.Serializable
import us.zoom.hybrid.protos.ZmHybridProtos

/**
 * Param for the unified web view dialog
 */
class WebViewDialogParam(proto: ZmHybridProtos.UnifyWebViewDialogParam) : Serializable {
    /**
     * The url required to load
     */
    val openUrl: String = proto.openUrl
    /**
     * Whether to display the top title bar navigation
     */
    val isShowTitleBar: Boolean = proto.isShowTitleBar
    /**
     * The text displayed in the top navigation title bar of the web page
     */
    val title: String = proto.title
    /**
     * Whether to load local resources
     */
    val isLocalLoad: Boolean = proto.isLocalLoad
    /**
     * Whether to display the loading
     */
    val isNeedShowLoading: Boolean = proto.isNeedShowLoading
    /**
     * This is just an attribute of the dialog, not obtained from the global configuration information.
     *
     * The minimum height of the dialog.
     */
    var minHeight: Int = 0
        /**
         * Only code in this module may set the dialog height; other callers read it.
         */
        internal set
    /**
     * This is just an attribute of the dialog, not obtained from the global configuration information.
     *
     * The maximum height of the dialog.
     */
    var maxHeight: Int = 0
        internal set

    /**
     * Logs under the label UnifyWebViewDialogParam rather than the class name, and include the
     * full openUrl.
     */
    override fun toString(): String {
        return "UnifyWebViewDialogParam(openUrl='$openUrl', isShowTitleBar=$isShowTitleBar, title='$title', isLocalLoad=$isLocalLoad, isNeedShowLoading=$isNeedShowLoading, minHeight=$minHeight, maxHeight=$maxHeight)"
    }
}
