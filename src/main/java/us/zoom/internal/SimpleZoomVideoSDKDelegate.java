/*
 * Gives every session callback an empty body, so a listener subclass overrides only the events it
 * needs; none of these methods reads its arguments or keeps any state.
 */
package us.zoom.internal;

import java.util.List;

import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

/**
 * Session listener whose callbacks do nothing; subclasses override the events they handle.
 */
public class SimpleZoomVideoSDKDelegate {
    public void onSessionJoin() {
    }

    public void onSessionLeave() {
    }

    public void onError(int errorCode) {
    }

    public void onUserWhiteboardShareStatusChanged(ZoomVideoSDKUser user, ZoomVideoSDKWhiteboardHelper helper) {
    }

    public void onUserLeave(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList) {
    }

    public void notifyWebWBStateChanged(int status, String id, long userId) {
    }
}
