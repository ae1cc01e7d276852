/*
 * View binding rooted at a prism menu view, holding a leading icon inside its container, a title
 * and subtitle, and a trailing icon inside its own container. Every view is kept as a public
 * field, and getRoot returns the menu view.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.menu.ZMPrismMenuView;
import us.zoom.prism.text.ZMPrismTextView;

public final class WbMenuBinding implements ViewBinding {
    @NonNull
    public final ZMPrismMenuView menu;
    @NonNull
    public final ZMPrismImageView icon;
    @NonNull
    public final ZMPrismFrameLayout iconContainer;
    @NonNull
    public final ZMPrismTextView subtitle;
    @NonNull
    public final ZMPrismTextView title;
    @NonNull
    public final ZMPrismImageView endIcon;
    @NonNull
    public final ZMPrismFrameLayout endContainer;

    /**
     * Each argument maps to the field of the same role; all must be non-null as annotated.
     */
    public WbMenuBinding(@NonNull ZMPrismMenuView menu,
                               @NonNull ZMPrismImageView icon, @NonNull ZMPrismFrameLayout iconContainer,
                               @NonNull ZMPrismTextView subtitle, @NonNull ZMPrismTextView title,
                               @NonNull ZMPrismImageView endIcon, @NonNull ZMPrismFrameLayout endContainer) {
        this.menu = menu;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.subtitle = subtitle;
        this.title = title;
        this.endIcon = endIcon;
        this.endContainer = endContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.menu;
    }

}
