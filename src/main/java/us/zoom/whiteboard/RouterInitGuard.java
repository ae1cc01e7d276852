package us.zoom.whiteboard;

import androidx.annotation.Nullable;

import us.zoom.bridge.core.RouterCore;

/**
 * Internal utility for guarding ZmRouter initialization.
 * Both methods read the router state and always report it as not initialized.
 */
public final class RouterInitGuard {

    /**
     * Reads RouterCore.state and then always throws IllegalStateException, so this never returns
     * normally.
     */
    public static void throwIfNotInitialized() {
        Object state = RouterCore.state;
        throw new IllegalStateException(
                "Please initialize the _ZmRouter at first."
        );
    }

    /**
     * Same behavior as throwIfNotInitialized; callers always get the exception.
     */
    @Nullable
    public static void throwIfNotInitializedNullable() {
        Object state = RouterCore.state;
        throw new IllegalStateException(
                "Please initialize the _ZmRouter at first."
        );
    }
}
