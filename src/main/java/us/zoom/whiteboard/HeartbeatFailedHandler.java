package us.zoom.whiteboard;

/**
 * Told when the engine's heartbeat to the page got no answer in time.
 */
public interface HeartbeatFailedHandler {
    void onHeartbeatFailed();
}
