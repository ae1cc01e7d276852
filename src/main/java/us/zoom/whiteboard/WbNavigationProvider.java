package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Gives the fragment that shows a hybrid page's navigation bar.
 */
public interface WbNavigationProvider {
    @NonNull
    Fragment getNavigationFragment();
}
