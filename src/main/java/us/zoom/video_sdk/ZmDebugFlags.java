package us.zoom.video_sdk;

/**
 * Debug switch for extra diagnostics; off unless the host turns it on.
 */
public final class ZmDebugFlags {

    public static volatile boolean isDebug = false;

    private ZmDebugFlags() {
    }
}
