/*
 * View binding that pairs a prism linear layout root with a single text view; getRoot returns the
 * root.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;

public final class WbLinearBinding implements ViewBinding {
    @NonNull
    public final ZMPrismLinearLayout rootView;
    @NonNull
    public final ZMPrismTextView textView;

    /**
     * Both views must be non-null and are stored exactly as given.
     */
    public WbLinearBinding(@NonNull ZMPrismLinearLayout rootView,
                                 @NonNull ZMPrismTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
