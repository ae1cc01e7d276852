/*
 * STAND-IN for the native engine's static SDK handles (see WhiteboardEngineStandIn): the handles of
 * the joined session's helpers, 0 without a session.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;

public final class IZoomVideoSDK {
    private IZoomVideoSDK() {
    }

    public static long getWhiteboardHelper() {
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        return session == null ? 0 : session.whiteboardHelperHandle;
    }

    public static long getInternalHelper() {
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        return session == null ? 0 : session.internalHelperHandle;
    }
}
