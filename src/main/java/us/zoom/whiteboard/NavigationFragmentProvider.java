/*
 * Supplies a fragment used for navigation, or null when there is none.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface NavigationFragmentProvider {
    @Nullable
    Fragment getNavigationFragment();
}
