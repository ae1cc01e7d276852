/*
 * View binding for a screen made of a root group, a retry button, two view stubs, an exception
 * title, an error toast layout and a flow helper. getRoot returns the root group passed to the
 * constructor.
 */
package us.zoom.whiteboard;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;

public final class WbLayoutBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    public WbLayoutBinding(@NonNull ViewGroup rootView,
                                 @NonNull ZMPrismButton btnRetry, @NonNull ViewStub topRightStub,
                                 @NonNull ViewStub topLeftStub, @NonNull ZMPrismTextView tvExceptionTitle,
                                 @NonNull ZMPrismConstraintLayout clErrorToast, @NonNull Flow flow) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
