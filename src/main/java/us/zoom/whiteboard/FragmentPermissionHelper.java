package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions on behalf of a fragment (the file choosers of the web container); the
 * answer comes back to the fragment's onRequestPermissionsResult.
 */
public final class FragmentPermissionHelper {

    public static void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static final class Holder {
        public static final FragmentPermissionHelper instance = new FragmentPermissionHelper();
    }
}
