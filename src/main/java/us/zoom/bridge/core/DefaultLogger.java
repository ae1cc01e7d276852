/*
 * A logger that forwards calls to a wrapped WbLogger. Log messages are dropped unless init has run
 * and the wrapped logger reports debug as enabled. The debug flag itself is read from and written
 * to the wrapped logger. With no wrapped logger, debug() returns false and every call does
 * nothing.
 */
package us.zoom.bridge.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import us.zoom.whiteboard.RouterInitGuard;
import us.zoom.whiteboard.WbLogger;

@SuppressLint("LogWithinDebug")
@Keep
public class DefaultLogger implements WbLogger {

    @Nullable
    private WbLogger logger;
    private boolean isInited = false;

    @Override
    public void debug(boolean enabled) {
        if (logger != null) {
            logger.debug(enabled);
        }
    }

    @Override
    public boolean debug() {
        if (logger != null) {
            return logger.debug();
        }
        return false;
    }

    @Override
    public void d(String tag, String msg) {
        // This is the same gate the other log methods use. Init must have succeeded, and debug()
        // is already false whenever logger is null.
        if (isInited && debug() && logger != null) {
            logger.d(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (isInited && debug() && logger != null) {
            logger.i(tag, msg);
        }
    }

    @Override
    public void e(String tag, Throwable e, String msg) {
        if (isInited && debug() && logger != null) {
            logger.e(tag, e, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (isInited && debug() && logger != null) {
            logger.e(tag, msg);
        }
    }

    /**
     * The guard runs before the flag is set. If it throws, isInited stays false and every log call
     * remains a no-op.
     */
    public void init(Context context) {
        RouterInitGuard.throwIfNotInitializedNullable();
        isInited = true;
    }
}
