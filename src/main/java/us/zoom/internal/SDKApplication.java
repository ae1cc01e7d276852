/*
 * Keeps one process-wide wrapper around the application context; each initialize call replaces it,
 * and getInstance returns null until the first call.
 */
package us.zoom.internal;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context the SDK was initialized with.
 */
public class SDKApplication extends ContextWrapper {
    private static SDKApplication instance;

    private SDKApplication(Context base) {
        super(base);
    }

    public static synchronized void initialize(Context context) {
        instance = new SDKApplication(context.getApplicationContext());
    }

    public static SDKApplication getInstance() {
        return instance;
    }
}
