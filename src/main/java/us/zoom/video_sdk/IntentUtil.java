package us.zoom.video_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Starts the activity; from a context that is no Activity the intent gets its own task, as
     * Android requires. ActivityNotFoundException reaches the caller.
     */
    public static void startActivitySafely(@Nullable Context context, @NonNull Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
