package us.zoom.video_sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * Opens the URL in the system browser, in a new task when {@code newTask}. False when there is no
     * context or URL or no app can open it.
     */
    public static boolean openUrl(@Nullable Context context, @Nullable String url, boolean newTask) {
        if (context == null || StringUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error("BrowserUtils", e, "openUrl failed");
            return false;
        }
    }
}
