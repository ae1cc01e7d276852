package us.zoom.sdk;

/**
 * Handed to user events beside the users concerned.
 */
public interface ZoomVideoSDKUserHelper {
}
