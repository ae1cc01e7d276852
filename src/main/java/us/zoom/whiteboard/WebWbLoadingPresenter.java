/*
 * Abstract base UI for a web whiteboard page. onCreateView inflates the layout, passes the
 * container to setFrameLayout, and captures the loading overlay, progress bar and error tip view.
 * The overlay is shown when a WebView is inserted and when a page starts, and hidden when a page
 * finishes. The error tip is shown or hidden on request, with an optional refresh button.
 * Subclasses supply the log tag.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.webwb.view.WebWbErrorTipView;
import com.belrozo.whiteboard.R;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.video_sdk.Logger;

public  abstract class WebWbLoadingPresenter<F extends Fragment> extends UniteBaseUi<F> {
    /**
     * The three view fields stay null until onCreateView runs. Every show or hide method checks
     * for null first, so calls made earlier do nothing.
     */
    @Nullable
    protected View mLoading;
    @Nullable
    protected ProgressBar mProgressBar;
    @Nullable
    protected WebWbErrorTipView mErrorTipView;

    public WebWbLoadingPresenter(@NonNull F fragment) {
        super(fragment);
    }

    public WebWbLoadingPresenter(@NonNull F fragment, @NonNull UniteBaseUi.BaseUiBuilder<F> builder) {
        super(fragment, builder);
    }

    /**
     * Used as the log tag by the load-fail methods.
     */
    public abstract String getTag();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_meetingwb_main, container, false);
        setFrameLayout((FrameLayout) view.findViewById(R.id.real_container_webview));
        mErrorTipView = (WebWbErrorTipView) view.findViewById(R.id.mErrorTipView);
        mLoading = view.findViewById(R.id.flLoading);
        mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
        return view;
    }


    @Override
    public void insertWebViewLayout(@Nullable ZmSafeWebView webView) {
        super.insertWebViewLayout(webView);
        // The overlay is shown right at insertion, so it stays visible until onPageFinished hides
        // it.
        this.showLoading(true);
        if (webView != null) {
            // Tablets get the white background; other devices get the gray color resource.
            int bkColorId = ZmDeviceUtils.isTabletNew() ? R.color.zm_white : R.color.zm_v1_gray_1800;
            ((View) webView).setBackgroundResource(bkColorId);
        }

    }

    @Override
    public void onPageStart(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
        super.onPageStart(view, url, favicon);
        // The superclass runs first, then the overlay is shown again for each new page load.
        this.showLoading(true);
    }

    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url) {
        super.onPageFinished(view, url);
        this.showLoading(false);
    }

    public void showLoading(boolean show) {
        if (this.mLoading != null) {
            // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
            this.mLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

    public void hideLoadFailUI() {
        Logger.info(this.getTag(), " hideLoadFailUI", new Object[0]);
        if (this.mErrorTipView != null) {
            this.mErrorTipView.setVisibility(View.GONE);
        }

    }

    public void showLoadFailUI(boolean showRefresh, @NonNull String url, @Nullable View.OnClickListener refreshListener) {
        Logger.info(this.getTag(), " showLoadFailUI", new Object[0]);
        // The view is captured in a local once both null checks pass, and its context formats the
        // tip text.
        if (this.mErrorTipView != null && this.mErrorTipView.getContext() != null) {
            WebWbErrorTipView errorTipView = this.mErrorTipView;
            Context ctx = ((View) errorTipView).getContext();
            ((View) errorTipView).setVisibility(View.VISIBLE);
            if (errorTipView != null) {
                if (errorTipView.errorTipText != null) {
                    // The failing url is substituted into the formatted tip string.
                    errorTipView.errorTipText.setText(ctx.getString(R.string.zm_web_wb_load_error_tip, url));
                }

                if (errorTipView.refreshButton != null) {
                    // When the refresh button is hidden, its listener is cleared as well, so the
                    // hidden button holds no stale listener.
                    if (showRefresh) {
                        errorTipView.refreshButton.setVisibility(View.VISIBLE);
                        errorTipView.refreshButton.setOnClickListener(refreshListener);
                    } else {
                        errorTipView.refreshButton.setVisibility(View.GONE);
                        errorTipView.refreshButton.setOnClickListener(null);
                    }
                }
            }
        }

    }
}
