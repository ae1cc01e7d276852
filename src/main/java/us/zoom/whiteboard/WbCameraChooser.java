/*
 * Opens the camera so a web page file chooser can receive a freshly taken picture. showFileChooser
 * creates an output uri, prepares an image-capture intent that writes to it, sets the request code
 * and then hands off to the superclass. onActivityResult later asks the media scanner to index
 * that uri and delivers either the parsed result or the prepared uri. cameraUri is the state
 * carried from the first call to the second.
 */
package us.zoom.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import us.zoom.libtools.utils.ZmOsUtils;

public final class WbCameraChooser extends FileChooserPermissionHandler {
    @Nullable
    public Uri cameraUri;

    public WbCameraChooser(@NonNull FragmentPermissionHelper helper) {
        super(helper);
    }

    @Override
    @NonNull
    public final String[] getRequiredPermissions() {
        // From T on only the camera permission is asked for; from M up to T storage write access
        // is added; below M the camera permission alone is requested.
        return ZmOsUtils.isAtLeastT() ? new String[]{"android.permission.CAMERA"} : (ZmOsUtils.isAtLeastM() ? new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.CAMERA"});
    }

    @Override
    public final void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data) {
        Uri[] result = FileChooserUtils.parseResult(data);
        Context context = (FragmentActivity) activity;
        // The scan broadcast is sent whenever a capture uri was prepared; resultCode is not
        // consulted.
        if (this.cameraUri != null) {
            Intent broadcastIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            broadcastIntent.setData(this.cameraUri);
            context.sendBroadcast(broadcastIntent);
        }

        // Without returned data the captured image is at the prepared output uri.
        if (null == result && null != this.cameraUri) {
            result = new Uri[1];
            result[0] = this.cameraUri;
        }

        this.deliverResult(result);
    }

    @Override
    public final void showFileChooser(@NonNull Fragment init, @NonNull ValueCallback<Uri[]> callback, @NonNull WebChromeClient.FileChooserParams params) {
        Context context = init.getContext();
        // Without a context nothing is launched and the chooser finishes at once with a null
        // result.
        if (context == null) {
            this.deliverResult((Uri[]) null);
        } else {
            this.cameraUri = FileChooserUtils.createCaptureUri(context);
            this.pendingIntent = (new Intent("android.media.action.IMAGE_CAPTURE"));
            // The output extra tells the camera app to write the photo to cameraUri.
            this.pendingIntent.putExtra("output", this.cameraUri);
            if (ZmOsUtils.isAtLeastN()) {
                this.pendingIntent.addFlags(3);
            }
            // Differs from the request code 100008 used by WbPictureChooser.
            this.requestCode = 100010;

            super.showFileChooser(init, callback, params);
        }
    }

    @Override
    @NonNull
    public final FileChooserHandler.FileChooserMode getType() {
        return FileChooserHandler.FileChooserMode.CAPTURE_IMAGE;
    }
}
