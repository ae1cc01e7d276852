/*
 * Stores one context in a volatile static, so every thread reads the latest setContext.
 * getApplication returns it only when it is the Application object itself.
 */
package us.zoom.video_sdk;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Keeps the process's application context; set by the SDK when a whiteboard session starts.
 */
public final class AppContextHolder {

    @Nullable
    private static volatile Context sContext;

    private AppContextHolder() {
    }

    public static void setContext(@Nullable Context context) {
        // Falls back to the given context when it has no application context; passing null clears
        // the holder.
        Context app = context == null ? null : context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getContext() {
        return sContext;
    }

    @Nullable
    public static Application getApplication() {
        Context context = sContext;
        return context instanceof Application ? (Application) context : null;
    }
}
