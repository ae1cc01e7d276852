/*
 * Answers a page's video-capture request with the camera app: showFileChooser sets a capture
 * intent and request code before the base class runs, and onActivityResult parses the returned
 * intent and delivers the result through deliverResult. CAMERA is listed as the one required
 * permission.
 */
package us.zoom.whiteboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Records a video with the camera app for a page that asked for video capture.
 */
public final class WbVideoChooser extends FileChooserPermissionHandler {
    public WbVideoChooser(@NonNull FragmentPermissionHelper helper) {
        super(helper);
    }

    @Override
    public final void showFileChooser(@NonNull Fragment init,
            @NonNull ValueCallback<Uri[]> callback, @NonNull WebChromeClient.FileChooserParams params) {
        // The page's params are not read here, so its accept types and selection mode have no
        // effect on the capture intent.
        this.pendingIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        this.requestCode = 100011;
        super.showFileChooser(init, callback, params);
    }

    @Override
    public final void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data) {
        this.deliverResult(FileChooserUtils.parseResult(data));
    }

    @Override
    @NonNull
    public final FileChooserHandler.FileChooserMode getType() {
        return FileChooserHandler.FileChooserMode.CAPTURE_VIDEO;
    }

    @Override
    @NonNull
    public final String[] getRequiredPermissions() {
        return new String[]{"android.permission.CAMERA"};
    }
}
