package us.zoom.sdk;

/**
 * Whether a user shares a whiteboard.
 */
public enum ZoomVideoSDKWhiteboardStatus {
    WhiteboardStatus_Started,
    WhiteboardStatus_Stopped
}
