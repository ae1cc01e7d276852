/*
 * Overrides an activity's pending enter and exit animations only when running below API level 34
 * and given a non-null activity; otherwise it does nothing.
 */
package us.zoom.whiteboard;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.Nullable;

public final class ActivityTransitionUtils {
    public static final void overrideActivityTransition(@Nullable FragmentActivity activity, int enterAnim, int exitAnim) {
        if (Build.VERSION.SDK_INT < 34 && activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
