package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Result of a permission query or request made for the page: code 0 when done, 12 when it failed; the
 * map holds each permission with its PackageManager state (PERMISSION_GRANTED or PERMISSION_DENIED).
 */
public interface PermissionCallback {
    void onResult(int code, @NonNull Map<String, Integer> result);
}
