package us.zoom.video_sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** Starts the activity for a result to the fragment; a missing target activity is logged. */
    public static void startActivityForResult(@NonNull Fragment fragment, @NonNull Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | IllegalStateException e) {
            Logger.error("ActivityLauncher", e, "startActivityForResult failed: %s", intent);
        }
    }
}
