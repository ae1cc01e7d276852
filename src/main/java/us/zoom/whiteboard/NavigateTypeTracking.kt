/*
 * Records what kind of navigation is pending and turns it into a numeric navigation type code when
 * a page starts. onLoad, onReload and onRedirectCheck set navigateType, and onPageStarted has to
 * run after them. onPageStarted maps the pending type to navigationTypeCode, resets the pending
 * type to None and stores the URL in lastUrl for the next comparison.
 */
package us.zoom.whiteboard

import android.os.Build
import android.webkit.WebResourceRequest
import us.zoom.video_sdk.Logger

class NavigateTypeTracking() {

    @JvmField
    var navigateType: NavigateType = NavigateType.None

    @JvmField
    var navigationTypeCode = 0

    var lastUrl = ""

    fun onLoad(
        url: String
    ) {
        val typeName = "UnifyWebViewNavigateTypeTracking"
        Logger.debug(
            typeName,
            "onLoad url=$url"
        )
        navigateType = NavigateType.Navigate
    }

    fun onReload(
        url: String?
    ) {
        val typeName = "UnifyWebViewNavigateTypeTracking"
        Logger.debug(
            typeName,
            "onReload url=$url"
        )
        navigateType = NavigateType.Reload
    }

    fun onRedirectCheck(request: WebResourceRequest) {
        // WebResourceRequest.isRedirect exists only from API level 24, so older devices never
        // record a redirect. A request that is not a redirect leaves the pending type unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            return
        }
        if(request.isRedirect){
            navigateType = NavigateType.Redirect
        }
        val typeName = "UnifyWebViewNavigateTypeTracking"
        Logger.debug(
            typeName,
            "shouldOverrideUrlLoading isRedirect=" + request.isRedirect + ", requestUrl=" + request.url
        )
    }

    fun onPageStarted(url: String) {
        val typeName = "UnifyWebViewNavigateTypeTracking"
        Logger.debug(
            typeName,
            "onPageStarted url=$url"
        )
        // Codes: 1 Others, 2 Reload_API, 3 Reload_Script, 4 BackOrForward, 5 API, 6 Script, 7 Redirect
        val navigationTypeCode = when(navigateType){
            NavigateType.Navigate -> 5
            NavigateType.Redirect -> 7
            NavigateType.Back, NavigateType.Forward -> 4
            NavigateType.Reload -> 2
            else -> {
                // With no pending event, a page start with the same URL as the previous one counts
                // as code 3. For example, two starts of one URL with nothing in between give 3,
                // while a different URL gives 1. Code 6 is never produced here.
                if(lastUrl.isNotEmpty() && lastUrl == url){
                    3
                }else{
                    1
                }
            }
        }
        this.navigationTypeCode = navigationTypeCode
        navigateType = NavigateType.None
        lastUrl = url

        val debugDescription = when(navigationTypeCode){
            1 -> {"Others"}
            2 -> {"Reload_API"}
            3 -> {"Reload_Script"}
            4 -> {"BackOrForward"}
            5 -> {"API"}
            6 -> {"Script"}
            7 -> {"Redirect"}
            else -> {"Unknown"}
        }
        Logger.info(typeName, "Final navigationType=$debugDescription")
    }
}
