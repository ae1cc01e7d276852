/*
 * STAND-IN for the native engine's whiteboard share calls (see WhiteboardEngineStandIn): they answer
 * from the stand-in session's state and fire the status events. 0 is success.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;

/**
 * Any handle other than the joined session's two helper handles counts as no session; starting
 * needs no presenter at all, stopping needs my user to be the presenter, and exporting needs any
 * presenter, mine or another's.
 */
public final class IZoomVideoSDKWhiteboardHelper {
    public static final int ERROR_WRONG_USAGE = 1;
    public static final int ERROR_NO_SESSION = 2;

    private IZoomVideoSDKWhiteboardHelper() {
    }

    public static boolean canStartShareWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        return session != null && WhiteboardEngineStandIn.presenter(session) == null;
    }

    public static boolean canStopShareWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        return session != null && WhiteboardEngineStandIn.isSharing(session.getMySelf());
    }

    public static int startShareWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        if (session == null) {
            return ERROR_NO_SESSION;
        }
        if (!canStartShareWhiteboard(helper)) {
            return ERROR_WRONG_USAGE;
        }
        WhiteboardEngineStandIn.startShare(session.getMySelf());
        return 0;
    }

    public static int stopShareWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        if (session == null) {
            return ERROR_NO_SESSION;
        }
        if (!canStopShareWhiteboard(helper)) {
            return ERROR_WRONG_USAGE;
        }
        WhiteboardEngineStandIn.stopShare(session.getMySelf());
        return 0;
    }

    public static boolean isOtherSharingWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        if (session == null) {
            return false;
        }
        ZoomVideoSDKUser presenter = WhiteboardEngineStandIn.presenter(session);
        return presenter != null && presenter != session.getMySelf();
    }

    public static int exportWhiteboard(int format, long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        if (session == null) {
            return ERROR_NO_SESSION;
        }
        if (WhiteboardEngineStandIn.presenter(session) == null) {
            return ERROR_WRONG_USAGE;
        }
        WhiteboardEngineStandIn.exportedFormats.add(format);
        return 0;
    }
}
