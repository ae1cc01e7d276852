package us.zoom.video_sdk;

import android.util.Log;

/**
 * Records an unexpected state or exception in the log without crashing the caller.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Log.e(TAG, "reported exception", t);
    }

    public static void report(String message) {
        Log.e(TAG, "reported: " + message, new Throwable(message));
    }
}
