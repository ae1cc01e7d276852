package us.zoom.whiteboard;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.FileProviderUtils;

/**
 * Helpers of the page file choosers: the Uris a picker returned, a cache file for a camera capture,
 * and the permissions the picture picker needs.
 */
public final class FileChooserUtils {
    private FileChooserUtils() {
    }

    /** The chosen Uris (several through ClipData, one through the data), or null for none. */
    @Nullable
    public static Uri[] parseResult(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            Uri[] uris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clipData.getItemAt(i).getUri();
            }
            return uris;
        }
        Uri uri = data.getData();
        return uri == null ? null : new Uri[]{uri};
    }

    /** A FileProvider Uri of a new file in the cache folder, for the camera app to write into. */
    @NonNull
    public static Uri createCaptureUri(@NonNull Context context) {
        File dir = new File(context.getCacheDir(), "capture");
        dir.mkdirs();
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, FileProviderUtils.getAuthority(context), file);
    }

    @NonNull
    public static String[] getPicturePermissions() {
        return ZmOsUtils.isAtLeastT() ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
