/*
 * Each public method forwards to print with a fixed priority: info, log and i at INFO; error and e
 * at ERROR; warn, warning and w at WARN; debug and d at DEBUG. print formats the message, picks up
 * any Throwable and writes one line through Log.println.
 */
package us.zoom.video_sdk;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Tagged log lines through android.util.Log. The message is a String.format pattern when
 * arguments are given; a Throwable among the arguments is also logged with its stack trace.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg, Object... args) {
        print(Log.INFO, tag, null, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, null, msg, args);
    }

    public static void error(String tag, Throwable t, String msg, Object... args) {
        print(Log.ERROR, tag, t, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, null, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        print(Log.WARN, tag, null, msg, args);
    }

    public static void warning(String tag, String msg, Object... args) {
        print(Log.WARN, tag, null, msg, args);
    }

    public static void log(String tag, String msg, Object... args) {
        print(Log.INFO, tag, null, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, null, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        print(Log.WARN, tag, null, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, null, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        print(Log.INFO, tag, null, msg, args);
    }

    private static void print(int priority, String tag, @Nullable Throwable t, String msg, @Nullable Object[] args) {
        String text = String.valueOf(msg);
        if (args != null && args.length > 0) {
            // An explicit Throwable wins; otherwise only a Throwable in the last argument slot is
            // taken. It stays in args as well, so error(tag, "failed %s", e) puts e's toString in
            // the message and then appends its stack trace.
            if (t == null && args[args.length - 1] instanceof Throwable) {
                t = (Throwable) args[args.length - 1];
            }
            try {
                // Locale.US keeps numbers formatted the same on every device; with no arguments
                // the message is never formatted, so a literal '%' is printed as written.
                text = String.format(Locale.US, text, args);
            } catch (IllegalFormatException ignore) {
                // a message that is no valid pattern for its arguments is logged as written
            }
        }
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // A null tag is logged as "null" rather than passed on as null.
        Log.println(priority, String.valueOf(tag), text);
    }
}
