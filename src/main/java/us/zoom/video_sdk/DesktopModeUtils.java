package us.zoom.video_sdk;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

public final class DesktopModeUtils {

    private DesktopModeUtils() {
    }

    /** True when the device runs in a desk/desktop UI mode (e.g. docked to an external display). */
    public static boolean isDesktopMode(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }
}
