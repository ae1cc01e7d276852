package us.zoom.bridge.core;

import androidx.annotation.Nullable;

import us.zoom.whiteboard.WbLogger;

/**
 * Router-wide state: the logger route lookups report to, and the init state (null until the
 * router is initialized).
 */
public final class RouterCore {
    public static WbLogger logger = new DefaultLogger();

    @Nullable
    public static volatile Object state;

    private RouterCore() {
    }
}
