/*
 * View binding rooted at a prism fake search bar, built together with a search text view and a
 * cancel button.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.searchbar.ZMPrismFakeSearchBar;
import us.zoom.prism.text.ZMPrismTextView;

public final class WbSearchBarBinding implements ViewBinding {
    @NonNull
    public final ZMPrismFakeSearchBar rootView;

    /**
     * getRoot returns the search bar passed here as rootView.
     */
    public WbSearchBarBinding(@NonNull ZMPrismFakeSearchBar rootView,
                                    @NonNull ZMPrismTextView searchText, @NonNull ZMPrismButton cancelButton) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
