/*
 * View binding rooted at a prism main screen top bar, built with an end side flow, an avatar icon
 * inside its wrapper, three view stubs, a trailing text view and a wrapper layout. getRoot returns
 * the top bar passed as rootView.
 */
package us.zoom.whiteboard;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.avatar.ZMPrismAvatarView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismMainScreenTopBar;

public final class WbTopBarBinding implements ViewBinding {
    @NonNull
    public final ZMPrismMainScreenTopBar rootView;

    /**
     * All nine arguments must be non-null as annotated.
     */
    public WbTopBarBinding(@NonNull ZMPrismMainScreenTopBar rootView,
                                 @NonNull Flow endSideWrapper, @NonNull ZMPrismAvatarView iconView,
                                 @NonNull ZMPrismFrameLayout iconWrapper, @NonNull ViewStub topBarTitleViewStub,
                                 @NonNull ViewStub searchViewStub, @NonNull ViewStub topBarViewStub,
                                 @NonNull ZMPrismTextView trailingText, @NonNull ZMPrismConstraintLayout wrapperView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
