/*
 * Hands a page's file request to the system document picker: showFileChooser turns the page's
 * FileChooserParams into the picker intent and a request code, then passes on to the base class,
 * and onActivityResult parses the returned intent and delivers the result through deliverResult.
 * getRequiredPermissions lists none.
 */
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
 * Picks any files the page accepts through the system document picker.
 */
public final class WbFileChooser extends FileChooserPermissionHandler {
    public WbFileChooser(@NonNull FragmentPermissionHelper helper) {
        super(helper);
    }

    @Override
    public final void showFileChooser(@NonNull Fragment init,
            @NonNull ValueCallback<Uri[]> callback, @NonNull WebChromeClient.FileChooserParams params) {
        this.pendingIntent = params.createIntent();
        // Only a multiple-selection request lets the picker return more than one file; otherwise
        // the intent from createIntent is used as it is.
        if (params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            this.pendingIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // Both fields are set before the base call, which receives neither of them as an argument.
        this.requestCode = 100007;
        super.showFileChooser(init, callback, params);
    }

    @Override
    public final void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data) {
        this.deliverResult(FileChooserUtils.parseResult(data));
    }

    @Override
    @NonNull
    public final FileChooserHandler.FileChooserMode getType() {
        return FileChooserHandler.FileChooserMode.FILE;
    }

    @Override
    @NonNull
    public final String[] getRequiredPermissions() {
        return new String[0];
    }
}
