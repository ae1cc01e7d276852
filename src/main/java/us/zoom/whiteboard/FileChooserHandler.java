package us.zoom.whiteboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One way of answering a page's {@code <input type=file>}: it shows its picker or camera, gets the
 * permissions it needs, and hands the chosen Uris (or null) back to the page.
 */
public interface FileChooserHandler {
    enum FileChooserMode {
        FILE, PICTURE, CAPTURE_IMAGE, CAPTURE_VIDEO, IllEGAL
    }

    void showFileChooser(@NonNull Fragment fragment, @NonNull ValueCallback<Uri[]> filePathCallback,
            @NonNull WebChromeClient.FileChooserParams params);

    void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data);

    void onRequestPermissionsResult(@NonNull Fragment fragment, int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults);

    void deliverResult(@Nullable Uri[] uris);

    @NonNull
    FileChooserMode getType();

    @NonNull
    String[] getRequiredPermissions();
}
