/*
 * View binding whose root is a prism frame layout, exposing that root and an inner prism linear
 * container.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;

public final class WbFrameBinding implements ViewBinding {
    @NonNull
    public final ZMPrismFrameLayout rootView;
    @NonNull
    public final ZMPrismLinearLayout container;

    /**
     * The frame, portrait and foldable views are accepted alongside the root and container;
     * getRoot returns the rootView given here.
     */
    public WbFrameBinding(@NonNull ZMPrismFrameLayout rootView, @NonNull View frame,
                                @NonNull ZMPrismLinearLayout container, @NonNull ZMPrismView portrait,
                                @NonNull View foldable) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
