/*
 * Reads a string resource through the application context from AppContextHolder, so callers need
 * no context of their own.
 */
package us.zoom.video_sdk;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** A string of the application's resources. */
    @NonNull
    public static String getString(@StringRes int resId) {
        return AppContextHolder.getContext().getString(resId);
    }
}
