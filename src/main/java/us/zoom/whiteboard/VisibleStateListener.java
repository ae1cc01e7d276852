package us.zoom.whiteboard;

/**
 * Told when the web view becomes visible-and-resumed or stops being so.
 */
public interface VisibleStateListener {
    void onVisibleStateChanged(boolean visible);
}
