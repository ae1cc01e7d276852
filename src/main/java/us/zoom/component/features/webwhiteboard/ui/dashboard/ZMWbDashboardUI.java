/*
 * Shows the dashboard's loading and error states on top of WebWbLoadingPresenter. When the web
 * view is inserted, it swaps the progress spinner drawable on non-tablet devices. initView
 * attaches handlers to the close and refresh buttons found in the given layout. Close dismisses
 * through the presenter, and refresh hands the click to the listener the logic supplies, which
 * reloads the URL.
 */
package us.zoom.component.features.webwhiteboard.ui.dashboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.whiteboard.WebWbLoadingPresenter;

public class ZMWbDashboardUI extends WebWbLoadingPresenter<ZMWbDashboardFragment> {

    private static final String TAG = "ZMWbDashboardUI";

    public ZMWbDashboardUI(@NonNull ZMWbDashboardFragment fragment) {
        super(fragment);
    }


    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void insertWebViewLayout(@Nullable ZmSafeWebView webView) {
        super.insertWebViewLayout(webView);
        // Only phones get the white loading drawable; on tablets the base spinner drawable is
        // kept.
        if (mProgressBar != null && !ZmDeviceUtils.isTabletNew()) {
            mProgressBar.setIndeterminateDrawable(mProgressBar.getContext().getDrawable(R.drawable.zm_ui_loading_white));
        }
    }

    public void initView(@Nullable View container, @NonNull final View.OnClickListener clickListener) {
        // A null container, or a layout without btnClose or ibRefresh, is skipped quietly and
        // leaves that button without a handler.
        if (container != null) {
            View closeButton = container.findViewById(R.id.btnClose);
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            View reTryButton = container.findViewById(R.id.ibRefresh);
            if (reTryButton != null) {
                reTryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view is passed through unchanged to the logic's listener.
                        clickListener.onClick(v);
                    }
                });
            }
        }

    }
}
