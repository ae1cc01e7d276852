package us.zoom.whiteboard;

/**
 * The host's capture policy, handed to CapturePreventerMgrImpl.initialize: while it is off no
 * window flag is changed.
 */
public interface CapturePreventerApi {
    boolean isEnabled();
}
