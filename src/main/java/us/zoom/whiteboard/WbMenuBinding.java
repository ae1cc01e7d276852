package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.menu.ZMPrismMenuView;
import us.zoom.prism.text.ZMPrismTextView;

/**
 * Binding for a menu row with optional start and end icons and texts. All seven views are kept for
 * direct access.
 */
public final class WbMenuBinding implements ViewBinding {
    @NonNull
    public final ZMPrismMenuView rootView;
    @NonNull
    public final ZMPrismImageView endIcon;
    @NonNull
    public final ZMPrismFrameLayout endContainer;
    @NonNull
    public final ZMPrismTextView endText;
    @NonNull
    public final ZMPrismTextView text;
    @NonNull
    public final ZMPrismImageView icon;
    @NonNull
    public final ZMPrismFrameLayout iconContainer;

    public WbMenuBinding(@NonNull ZMPrismMenuView rootView,
                               @NonNull ZMPrismImageView endIcon, @NonNull ZMPrismFrameLayout endContainer,
                               @NonNull ZMPrismTextView endText, @NonNull ZMPrismTextView text,
                               @NonNull ZMPrismImageView icon, @NonNull ZMPrismFrameLayout iconContainer) {
        this.rootView = rootView;
        this.endIcon = endIcon;
        this.endContainer = endContainer;
        this.endText = endText;
        this.text = text;
        this.icon = icon;
        this.iconContainer = iconContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
