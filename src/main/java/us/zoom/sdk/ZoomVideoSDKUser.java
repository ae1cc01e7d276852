package us.zoom.sdk;

/**
 * A user of the session.
 */
public interface ZoomVideoSDKUser {
    ZoomVideoSDKWhiteboardStatus getWhiteboardStatus();
}
