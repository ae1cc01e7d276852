/*
 * Drives the WebView of a whiteboard canvas fragment. It builds a navigation request with custom
 * headers for the unite view model, intercepts error URLs the page navigates to, and shows or
 * hides a load-fail UI through WbCanvasUi. onCreateView connects view model streams to observers
 * and to the posted-JS handler; onDestroyView removes that subscription, dismisses the popup and
 * drops the PDF import handler. originUrl and lastLoadTimeNanos carry over between loads to
 * suppress repeated forced loads, and permission results feed the PDF import flow.
 */
package us.zoom.whiteboard

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.util.regex.Pattern
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.video_sdk.Logger
import us.zoom.video_sdk.StringUtils
import us.zoom.video_sdk.Subscription

class WbCanvasLogic(
    fragment: ZMWbCanvasFragmentKt
) : BaseWebViewModule<ZMWbCanvasFragmentKt>(
    fragment,
    WbCanvasUi(fragment)
) {
    override val uniteName: String = "WbCanvas"
    override val tag: String = "ZMWbCanvasLogic"

    override val wbType: Int = 2

    var lastLoadTimeNanos = 0L

    /**
     * Kept so that onDestroyView can unsubscribe mHandlePostJs from the same item stream it was
     * attached to in onCreateView.
     */
    var webEventSubscription: Subscription<Pair<Int?, JsResponse?>>? = null

    init {
        PdfAttachmentLauncher.registerPdfPicker(fragment)
    }

    class WbWebClient(
        val fragment: WbCanvasLogic,
        ui: WebPageCallbacks
    ) :
        BaseWebViewModule.WebViewClientImpl(fragment, ui) {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val activity = fragment.fragment.activity
            val url = request.url.toString()
            // Returning true cancels the navigation, so loads with no hosting activity or with an
            // empty URL are dropped.
            if (activity == null || StringUtils.isEmpty(url)) {
                return true
            }

            val wbCanvasLogic = fragment
            if (wbCanvasLogic is WbCanvasLogic) {
                if (url.contains("/wb/client/error")) {
                    // The lookbehind captures everything after "code=" to the end of the URL, and
                    // the split keeps the part before the first '&'. For
                    // ".../wb/client/error?code=1002&lang=en" the group is "1002&lang=en" and
                    // errorCode is "1002". With no code value, "30003" is used.
                    val pattern = Pattern.compile("(?<=code=)(.*)")
                    val matcher = pattern.matcher(url)

                    val code = if (matcher.find()) matcher.group(1) else null

                    // The error code is the part after "code=" up to the first '&'
                    val errorCode = if (!code.isNullOrEmpty()) {
                        code.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    } else {
                        "30003"
                    }

                    wbCanvasLogic.wbMemlog(
                        "loadErrorUrl mMeetWebWbType=%s, url=%s errorCode=%s",
                        2,
                        url,
                        errorCode
                    )

                    wbCanvasLogic.handleLoadFail(errorCode)
                    // Error URLs are consumed here and never loaded. Other URLs return false, so
                    // the WebView loads them itself.
                    return true
                }
            }
            return false
        }
    }

    override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
        // This is a non-forced load, so the one-second repeat check in loadUrl does not apply.
        loadUrl(false)
        WbGlobalState.eventBus.listener.value.api
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.info(
            "ZMWbCanvasLogic", "ZMWbCanvasLogic_onCreateView this=%s ",
            this.toString()
        )

        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // If mProvider is null, nothing is subscribed or observed. The LiveData observers use the
        // attached fragment as lifecycle owner, so they stop when it is destroyed.
        mProvider?.get(WebWbViewModel::class.java)?.let { webWbViewModel ->
            webEventSubscription = webWbViewModel.itemLiveData.subscribe(mHandlePostJs)

            webWbViewModel.dataLiveData.observe(mAttachedFragment, ExportFileObserver(this))
            webWbViewModel.loadingLiveData.observe(mAttachedFragment, BooleanEventObserver(this))
            webWbViewModel.enabledLiveData.observe(mAttachedFragment, WbVisibilityObserver(this))
        }

        mAttachedFragment.activity?.let {
            if (it is ZMActivity) {
                ZmDeviceUtils.isTabletNew(it)
                it.isWbCanvasShown = true
                it.lifecycle.addObserver(
                    SessionDestroyObserver()
                )
            }
        }

        WbGlobalState.eventBus.listener.value.api

        return rootView
    }

    override fun onResume() {
        super.onResume()
        (mUi as WbCanvasUi).resetFramePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(
            "ZMWbCanvasLogic", "ZMWbCanvasLogic_onDestroyView this=%s ",
            this.toString()
        )
        WbGlobalState.eventBus.listener.value.api
        // Clearing the shared import handler makes onRequestPermissionsResult ignore results that
        // arrive after the view is gone.
        PdfAttachmentLauncher.importHandler = null

        val activeAudioUnmuteReq = mUi as WbCanvasUi
        // The popup is dismissed and its reference cleared, so the UI keeps no window from the
        // destroyed view.
        activeAudioUnmuteReq.popupWindow?.also {
            it.dismiss()
            activeAudioUnmuteReq.popupWindow = null
        }

        WbGlobalState.eventBus.listener.value.api
        val listener = WbGlobalState.eventBus.listener.value
        mAttachedFragment.activity
        listener.api

        mProvider?.get(WebWbViewModel::class.java)?.let { webWbViewModel ->
            webEventSubscription?.let { sub ->
                webWbViewModel.itemLiveData.unsubscribe(sub)
            }
        }
    }

    fun loadUrl(force: Boolean) {
        // Nothing happens without a usable WebView or a non-empty URL from the listener API.
        val webView = safeWebViewWrapper.getSafeWebView() ?: return
        val url: String? =
            WbGlobalState.eventBus.listener.value.api?.getUrl()
        val instanceId: String? =
            WbGlobalState.eventBus.listener.value.api?.getInstanceId(2)
        if (url.isNullOrEmpty()) {
            Logger.error(
                "ZMWbCanvasLogic",
                "try loadurl, but it is empty"
            )
            return
        }

        // Skip reloading the same url within one second
        if (force && StringUtils.isEqual(
                originUrl,
                url
            ) && System.nanoTime() - lastLoadTimeNanos < 1000000000L
        ) {
            // Only forced loads are checked here: the URL must equal originUrl, with less than
            // 1,000,000,000 ns since the last load. A forced load of the same URL 0.4 s later is
            // skipped, while one 1.2 s later goes ahead.
            Logger.error(
                "ZMWbCanvasLogic",
                "have the same url, ignore to loadurl, url = $url"
            )
            return
        }
        val listener = WbGlobalState.eventBus.listener.value
        val webviewId = getWebviewId()
        listener.api?.setWebviewId(webviewId)
        val request: ZmHybridProtos.NavigateParam.Builder = ZmHybridProtos.NavigateParam.newBuilder().setUrl(url)
        val headers: ZmHybridProtos.HttpsHeaders.Builder = ZmHybridProtos.HttpsHeaders.newBuilder()
            .putHeaders("is-native-inmeeting", "true")
        // The instance id header is added only when the listener API returns one. deviceName is
        // empty on tablets and "Mobile" otherwise.
        instanceId?.let {
            headers.putHeaders(
                "web-view-instance-id",
                it
            )
        }
        headers.putHeaders(
            "deviceName",
            if (ZmDeviceUtils.isTabletNew()) "" else "Mobile"
        )
        WbGlobalState.eventBus.listener.value.api
        headers.putHeaders(
            "clusterName",
            StringUtils.safeString(null)
        )
        val param = request.setHeaders(headers.build()).build()
        wbMemlog(
            "loadUrl webView=%s, mMeetWebWbType=%s url=%s instanceId=%s",
            webView.toString(),
            2,
            url,
            instanceId
        )
        // originUrl and the language cookie are set before navigate is issued. lastLoadTimeNanos
        // is stamped only after that, so the next repeat check measures from this navigation.
        originUrl = url
        setLanguageCookie(url)
        getUniteViewModel().navigate(param)
        Logger.info("ZMWbCanvasLogic", " hideLoadFailUI")
        (mUi as WbCanvasUi).hideLoadFailUI()
        lastLoadTimeNanos = System.nanoTime()
    }

    override fun showLoadFailUI(errorType: String) {
        Logger.error("ZMWbCanvasLogic", " showLoadFailUI originUrl=%s,errorType=%s", originUrl, errorType)
        val currentOriginalUrl: String? =
            WbGlobalState.eventBus.listener.value.api?.getLastDocId()
        // A non-empty last document id is treated as a network failure. The retry callback reopens
        // the canvas with the id captured when the failure UI was shown.
        val isNetWorkReason = !StringUtils.isEmpty(currentOriginalUrl)
        (mUi as WbCanvasUi).showLoadFailUI(isNetWorkReason, errorType) {
            wbMemlog("load fail, click retry")
            WbGlobalState.eventBus.listener.value.api?.openCanvas(currentOriginalUrl)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.info("ZMWbCanvasLogic", "onRequestPermissionsResult requestCode=$requestCode")
        // Only request code 0x1101 is handled, and only while the current import handler has not
        // yet marked its request as handled.
        PdfAttachmentLauncher.importHandler?.let { launcher ->
            if (!launcher.isRequestHandled && requestCode == 0x1101) {
                // Storage permissions needed for write access
                val storagePermission =
                    if (StoragePermissionUtils.StorageAccess.WRITE == StoragePermissionUtils.StorageAccess.READ) {
                        StoragePermissionUtils.storagePermissions
                    } else {
                        StoragePermissionUtils.writeStoragePermissions
                    }
                // Only the first permission of the selected list is checked, and its index in
                // permissions picks the matching grantResults entry. getOrNull yields null instead
                // of throwing when the arrays differ in length, so nothing is granted then.
                storagePermission.getOrNull(0)?.let { firstPermission ->
                    permissions.forEachIndexed { index, permission ->
                        if (permission == firstPermission) {
                            val result = grantResults.getOrNull(index)
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                launcher.onStoragePermissionGranted()
                            }
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each access builds a new WbWebClient bound to this module and its UI.
     */
    override val newWebClient: WbWebViewClient
        get() = WbWebClient(this, mUi)
}
