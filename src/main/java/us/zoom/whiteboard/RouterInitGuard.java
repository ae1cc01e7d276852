package us.zoom.whiteboard;

import androidx.annotation.Nullable;

import us.zoom.bridge.core.RouterCore;

/**
 * Internal utility for guarding ZmRouter initialization.
 * Both methods read the router state and throw while it is not initialized (null).
 */
public final class RouterInitGuard {

    /**
     * Reads RouterCore.state and throws IllegalStateException while it is null.
     */
    public static void throwIfNotInitialized() {
        Object state = RouterCore.state;
        if (state == null) throw new IllegalStateException(
                "Please initialize the _ZmRouter at first."
        );
    }

    /**
     * Same behavior as throwIfNotInitialized.
     */
    @Nullable
    public static void throwIfNotInitializedNullable() {
        Object state = RouterCore.state;
        if (state == null) throw new IllegalStateException(
                "Please initialize the _ZmRouter at first."
        );
    }
}
