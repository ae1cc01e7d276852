/*
 * One static helper that derives a FileProvider authority from the context's package name; it
 * keeps no state.
 */
package us.zoom.video_sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public final class FileProviderUtils {

    private FileProviderUtils() {
    }

    /** Authority of the app's FileProvider: "<package>.fileprovider". */
    @NonNull
    public static String getAuthority(@NonNull Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
