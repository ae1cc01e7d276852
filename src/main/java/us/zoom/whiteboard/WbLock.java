/*
 * Provides a singleton and three static monitor objects, cacheLock, pageLock and stateLock, for
 * code to synchronize on; the synchronized static methods lock on the WbLock class object.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class WbLock {
    @NotNull
    public static final WbLock INSTANCE = new WbLock();
    @NotNull
    public static final Object cacheLock = new Object();
    @NotNull
    public static final Object pageLock = new Object();
    @NotNull
    public static final Object stateLock = new Object();

    @NotNull
    public static synchronized void reset() {
    }

    @NotNull
    public static synchronized void flush() {
    }

    @NotNull
    public static synchronized void release() {
    }
}
