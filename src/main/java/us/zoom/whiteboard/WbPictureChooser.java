/*
 * Picks existing images from shared media for a web page file chooser. showFileChooser builds a
 * pick intent on the external images uri, passes the page's accepted mime types, allows several
 * items when the mode is 1, sets the request code and hands off to the superclass.
 * onActivityResult delivers whatever uris parseResult extracts from the returned intent.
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

public final class WbPictureChooser extends FileChooserPermissionHandler {
    public WbPictureChooser(@NonNull FragmentPermissionHelper helper) {
        super(helper);
    }

    @Override
    public final void showFileChooser(@NonNull Fragment init,
                                   @NonNull ValueCallback<Uri[]> callback, @NonNull WebChromeClient.FileChooserParams params) {
        Uri data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.pendingIntent = (new Intent("android.intent.action.PICK", data));
        // Sets the same images uri already given to the intent constructor.
        this.pendingIntent.setData(data);
        this.pendingIntent.putExtra("android.intent.extra.MIME_TYPES", params.getAcceptTypes());
        // For any mode other than 1 the extra is left out, so the picker keeps its default.
        if (params.getMode() == 1) {
            this.pendingIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        this.requestCode = 100008;

        super.showFileChooser(init, callback, params);
    }

    @Override
    public final void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data) {
        Uri[] result = FileChooserUtils.parseResult(data);
        // The result code is not checked; the callback gets whatever parseResult yields for the
        // returned intent.
        this.deliverResult(result);
    }

    @Override
    @NonNull
    public final FileChooserHandler.FileChooserMode getType() {
        return FileChooserHandler.FileChooserMode.PICTURE;
    }

    @Override
    @NonNull
    public final String[] getRequiredPermissions() {
        return FileChooserUtils.getPicturePermissions();
    }
}
