/*
 * Drives the dashboard web view for its fragment. onCreateView builds the base layout, subscribes
 * the inherited JavaScript post handler to the shared WebWbViewModel, marks the host ZMActivity's
 * config as initialised and wires the top-bar buttons. executeBusinessForNavigate then calls
 * loadUrl, which reads the URL and the instance id for whiteboard type 1 from the API held by the
 * global event bus. It then navigates with extra HTTP headers. A load failure shows an error
 * screen whose retry goes through the API, while a successful loadUrl call hides that screen.
 */
package us.zoom.component.features.webwhiteboard.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.SdkUtils;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.BaseWebViewModule;
import us.zoom.whiteboard.WbGlobalState;
import us.zoom.whiteboard.WbWebCallback;
import us.zoom.whiteboard.WebPageCallbacks;
import us.zoom.whiteboard.WebWbNativeSink;
import us.zoom.whiteboard.WebWbViewModel;

public class ZMWbDashboardLogic extends BaseWebViewModule<ZMWbDashboardFragment> {

    @NonNull
    private static final String TAG = "ZMWbDashboardLogic";


    public ZMWbDashboardLogic(@NonNull ZMWbDashboardFragment attachedFragment) {
        // getUI casts mUi to ZMWbDashboardUI, so anything passed as iUi through the other
        // constructor must also be a ZMWbDashboardUI, or getUI throws ClassCastException.
        this(attachedFragment, new ZMWbDashboardUI(attachedFragment));
    }

    public ZMWbDashboardLogic(@NonNull ZMWbDashboardFragment attachedFragment, @NonNull WebPageCallbacks iUi) {
        super(attachedFragment, iUi);
    }

    private void initViewModelObservers() {
        // With no provider, mHandlePostJs is never attached, and items posted to the view model do
        // not reach this page.
        if (mProvider == null) {
            return;
        }
        WebWbViewModel callBackViewModel = mProvider.get(WebWbViewModel.class);
        // The fragment is the LifecycleOwner, so LiveData drops this observer when the fragment is
        // destroyed.
        callBackViewModel.getItemLiveData().observe(mAttachedFragment, mHandlePostJs);

    }

    private void initActivityConfigs() {
        FragmentActivity activity = mAttachedFragment.getActivity();
        if (activity instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) activity;
            // Both branches set the flag
            if (ZmDeviceUtils.isTabletNew(zmActivity)) {
                zmActivity.mConfigInited = true;
            } else {
                zmActivity.mConfigInited = true;
            }
        }
    }

    private void initReTryCallback(@Nullable View container) {
        // The click listener passed here is bound to the top-bar refresh button by the UI, so
        // refresh goes through reloadUrl.
        getUI().initView(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadUrl();
            }
        });
    }


    /**
     * Top-bar refresh path: it navigates again from scratch, unlike the error-screen retry, which
     * calls api.openDashboard().
     */
    private void reloadUrl() {
        wbMemlog("reloadUrl mMeetWebWbType=%s", getWbType());
        loadUrl();
    }

    private void loadUrl() {
        ZmSafeWebView webView = safeWebViewWrapper.getWebView();
        if (webView == null) {
            return;
        }

        // The cast requires the event bus listener value to be a WebWbNativeSink; a null API
        // leaves url null, which skips navigation below.
        WbWebCallback urlApi = ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
        String url = urlApi != null
                ? urlApi.getUrl()
                : null;
        int wbType = getWbType();
        WbWebCallback instanceApi = ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
        String instanceId = instanceApi != null
                ? instanceApi.getInstanceId(wbType)
                : null;
        // On a null or empty URL nothing happens: no navigation, originUrl is unchanged and the
        // error screen stays as it is.
        if (!StringUtils.isEmpty(url)) {
            ZmHybridProtos.NavigateParam.Builder navigateParamBuilder = ZmHybridProtos.NavigateParam.newBuilder();
            navigateParamBuilder.setUrl(url);
            ZmHybridProtos.HttpsHeaders.Builder headerParamsBuilder = ZmHybridProtos.HttpsHeaders.newBuilder();
            headerParamsBuilder.putHeaders("is-native-inmeeting", "true");
            // The instance-id header is left out when the API is missing or returns null for this
            // wbType.
            if (instanceId != null) {
                headerParamsBuilder.putHeaders("web-view-instance-id", instanceId);
            }
            // For example, on a tablet the header becomes deviceName: Pad, and on a phone it
            // becomes deviceName: Mobile.
            String deviceName = ZmDeviceUtils.isTabletNew() ? "Pad" : "Mobile";
            headerParamsBuilder.putHeaders("deviceName", deviceName);
            ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
            headerParamsBuilder.putHeaders("clusterName", SdkUtils.getClusterName(null));
            navigateParamBuilder.setHeaders(headerParamsBuilder.build());

            wbMemlog("loadUrl webView=%s, mMeetWebWbType=%s url=%s instanceId=%s", webView.toString(), getWbType(), url, instanceId);
            // originUrl is stored before navigating so that showLoadFailUI can log which URL
            // failed.
            originUrl = url;
            setLanguageCookie(url);
            getUniteViewModel().navigate(navigateParamBuilder.build());
            // Hiding the error screen after the navigate request lets a top-bar refresh clear an
            // earlier failure screen.
            hideLoadFailUI();
        }
    }

    @NonNull
    public ZMWbDashboardUI getUI() {
        return (ZMWbDashboardUI) mUi;
    }

    @Override
    public int getWbType() {
        // This fixed type is the wbType argument for getInstanceId, and it also appears in the
        // memlog lines.
        return 1;
    }

    @Override
    @NonNull
    public String getTag() {
        return TAG;
    }

    @NonNull
    @Override
    public String getUniteName() {
        return "WbDashboard";
    }

    @Override
    public void executeBusinessForNavigate() {
        // The base navigation setup runs first, then the dashboard URL is loaded.
        super.executeBusinessForNavigate();
        loadUrl();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView", new Object[0]);
        wbMemlog("onFragmentCreate mMeetWebWbType=%s", getWbType());
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViewModelObservers();
        initActivityConfigs();
        initReTryCallback(rootView);
        // The flag is reset on each view creation so a recreated view does not start with an old
        // error state.
        haveLoadError = false;
        return rootView;
    }

    @Override
    public void showLoadFailUI(@NonNull String errorCode) {
        // The retry click re-checks the API at click time, so a null API then makes the button do
        // nothing.
        Logger.error(getTag(), " showErrorUI originUrl=%s,errorType=%s", originUrl, errorCode);
        // Retry on the error screen asks the API to open the dashboard. It does not call loadUrl,
        // so originUrl and the headers are not rebuilt.
        getUI().showLoadFailUI(true, errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wbMemlog("load fail, click retry");
                WbWebCallback api = ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
                if (api != null) {
                    api.openDashboard();
                }
            }
        });
    }

    public void hideLoadFailUI() {
        Logger.info(getTag(), " hideLoadFailUI", new Object[0]);
        getUI().hideLoadFailUI();
    }

}
