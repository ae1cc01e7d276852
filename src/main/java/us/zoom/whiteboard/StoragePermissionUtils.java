/*
 * Checks and requests Android runtime permissions, and holds constant arrays for the read, write
 * and read-write storage permission sets. hasPermissions only reports status, while
 * requestPermissions also asks for the missing ones through FragmentPermissionRequester. Both
 * methods treat devices below Android M as already granted.
 */
package us.zoom.whiteboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.video_sdk.CollectionHelper;

/**
 * Utility methods for handling Android Storage permissions.
 */
public final class StoragePermissionUtils {

    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns false at the first permission not granted. An empty array yields true.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String[] permissions) {

        // Before Android M, permissions are granted at install, so the loop is skipped and true is
        // returned.
        if (ZmOsUtils.isAtLeastM()) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Check the given permissions, and ask for those not already granted.
     *
     * @param fragment    the fragment to use when asking for permissions.
     * @param permissions the permissions to check.
     * @return whether permissions already granted.
     */
    @Deprecated
    public static boolean requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions) {
        // Every request made here passes this same fixed code.
        int code = 0x1101;
        FragmentActivity activity = fragment.getActivity();
        // Returns false without asking when the fragment is not attached to a ZMActivity. This
        // includes a detached fragment, because instanceof is false for null.
        if (!(activity instanceof ZMActivity)) {
            return false;
        }

        // 判断是否有权限
        if (ZmOsUtils.isAtLeastM()) {
            // A LinkedHashSet drops duplicate permissions and keeps the caller's order.
            Set<String> requestPermissions = new LinkedHashSet<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permission);
                }
            }
            if (!CollectionHelper.isEmpty(requestPermissions)) {
                FragmentPermissionRequester.requestPermissions(fragment, requestPermissions.toArray(new String[requestPermissions.size()]), code);
                // False here means a request has started, so the caller must wait for the
                // permission result.
                return false;
            }
        }

        return true;
    }

    public enum StorageAccess {
        READ,
        WRITE,
        READ_AND_WRITE,
    }

    public static final String[] writeStoragePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] readWriteStoragePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

}
