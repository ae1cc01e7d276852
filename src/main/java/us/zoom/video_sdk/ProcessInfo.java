/*
 * Tells whether a context can still be used by unwrapping it down to an Activity and checking that
 * activity's state.
 */
package us.zoom.video_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

public final class ProcessInfo {

    private ProcessInfo() {
    }

    /** False for no context or one whose activity is finishing or destroyed. */
    public static boolean isContextValid(@Nullable Context context) {
        // Unwrapping stops at a null or self-referencing base so it cannot loop; a non-Activity
        // context left at the end counts as valid.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
