/*
 * Presenter for the whiteboard canvas screen, built on the shared web whiteboard loading
 * presenter. onCreateView caches the title bar, and when the web view is inserted the title bar is
 * hidden and the frame padding cleared. The web content then takes the whole frame in place of the
 * title.
 */
package us.zoom.whiteboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

public final class WbCanvasUi extends WebWbLoadingPresenter<ZMWbCanvasFragmentKt> {

    @Nullable
    public android.widget.PopupWindow popupWindow;

    @Nullable
    public android.view.View titleView;

    public WbCanvasUi(@NonNull ZMWbCanvasFragmentKt fragment) {
        super(fragment);
    }

    @Override
    public final String getTag() {
        return "ZMWbCanvasUI";
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This may be null if the inflated layout has no clTitle view, so later uses check for it.
        titleView = view.findViewById(R.id.clTitle);
        return view;
    }

    @Override
    public final void insertWebViewLayout(@Nullable ZmSafeWebView zmSafeWebView) {
        // The superclass inserts the web view first, and only then is the title hidden and the
        // padding cleared.
        super.insertWebViewLayout(zmSafeWebView);
        View title = titleView;
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        resetFramePadding();
    }

    /**
     * Does nothing until frameLayout exists.
     */
    public final void resetFramePadding() {
        if (getFrameLayout() == null) {
            return;
        }
        // All four sides go to zero, so the web view reaches the frame's edges.
        getFrameLayout().setPadding(0, 0, 0, 0);
    }
}
