package us.zoom.whiteboard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * What the native Delegate needs of a registered web view: its fragment and whether it is the first page.
 */
public interface DownloadCallback {
    @Nullable
    Fragment getFragment();

    boolean isFromFirstPage();
}
