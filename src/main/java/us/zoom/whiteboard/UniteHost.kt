package us.zoom.whiteboard

import androidx.fragment.app.Fragment
import org.json.JSONObject
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * What the web-view wrapper and the page's JS handlers need of the logic hosting a page: its name and
 * fragment, its web and JS clients, window handling, the resource-domain rule, the message filters and
 * the page's navigation-bar configuration calls (no-ops for a host that shows no page, such as a
 * parked one).
 */
interface UniteHost : WindowCloseListener, WebWindowHandler {
    val uniteName: String
    val fragment: Fragment
    val jsClient: JsClient
    val newWebClient: WbWebViewClient?
    val isWindowOpenEnabled: Boolean

    fun isFromFirstPage(): Boolean = false
    fun getPermission(): FragmentPermissionHelper
    fun getUnifyHybridPermission(): PermissionGuide = PermissionGuideHelper.Holder.instance
    fun insertWebViewLayout(view: ZmSafeWebView?)
    fun setWebResourceDomains(list: List<String>, isAllowDomains: Boolean) {}
    fun defaultFilter(filterSource: String, filterName: String, jsRequest: JSONObject, delegateJsRequest: JSONObject?): UniteSafeWebViewWrapper.FilterResult =
        UniteSafeWebViewWrapper.FilterResult(false, null)
    fun interceptSinkJs(unifyJsRequest: ChainRequest): UniteSafeWebViewWrapper.FilterResult
    fun showToast(type: ErrorType)

    fun onSetNavigationBarConfig(config: JSONObject?) {}
    fun onSetDetailNavigationBarConfig(config: JSONObject?) {}
    fun onSetSubNavigationConfig(config: JSONObject?) {}
    fun onSelectSubNavigationItem(config: JSONObject?) {}
    fun onUpdateSubNavigationItem(config: JSONObject?) {}
    fun onSetFloatingActionButtonConfig(config: JSONObject?) {}
    fun onActiveSearch(config: JSONObject?) {}
    fun onCancelSearch() {}
    fun onInsertSubNavigationItem(config: JSONObject?) {}
    fun onRemoveSubNavigationItem(config: JSONObject?) {}

    enum class ErrorType {
        CREATE_WEBVIEW_ERROR
    }
}
