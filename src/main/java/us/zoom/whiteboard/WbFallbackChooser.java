/*
 * File chooser reported as the IllEGAL mode: it prepares no intent, needs no permissions and
 * answers every result with null.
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

public final class WbFallbackChooser extends FileChooserPermissionHandler {
    public WbFallbackChooser(@NonNull FragmentPermissionHelper helper) {
        super(helper);
    }

    @Override
    public final void showFileChooser(@NonNull Fragment init,
                                   @NonNull ValueCallback<Uri[]> callback, @NonNull WebChromeClient.FileChooserParams params) {
        // Clearing pendingIntent ensures no intent from an earlier call reaches the superclass.
        this.pendingIntent = null;
        super.showFileChooser(init, callback, params);
    }

    @Override
    public final void onActivityResult(@NonNull Activity activity, int resultCode, @Nullable Intent data) {
        // Data and result code are ignored, so the callback always receives null.
        this.deliverResult(null);
    }

    @Override
    @NonNull
    public final FileChooserHandler.FileChooserMode getType() {
        return FileChooserHandler.FileChooserMode.IllEGAL;
    }

    @Override
    @NonNull
    public final String[] getRequiredPermissions() {
        // Empty, so this mode asks for no permissions.
        return new String[0];
    }
}
