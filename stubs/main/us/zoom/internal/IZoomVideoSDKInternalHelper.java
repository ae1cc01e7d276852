/*
 * STAND-IN for the native engine's meeting-whiteboard state calls (see WhiteboardEngineStandIn):
 * presenting, the expected/active doc ids, and opening a canvas, which makes the engine send the
 * canvas URL to the web-view sink.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSession;

public final class IZoomVideoSDKInternalHelper {
    public static int customizedFeatureUpdates;

    private IZoomVideoSDKInternalHelper() {
    }

    public static boolean isPresentingWhiteboard(long helper) {
        ZoomVideoSDKSession session = WhiteboardEngineStandIn.session(helper);
        return session != null && WhiteboardEngineStandIn.isSharing(session.getMySelf());
    }

    public static void openCanvas(String docId, long helper) {
        if (WhiteboardEngineStandIn.session(helper) == null || docId == null || docId.isEmpty()) {
            return;
        }
        WhiteboardEngineStandIn.openedDocId = docId;
        if (WhiteboardEngineStandIn.webviewHandle != 0) {
            WhiteboardEngineStandIn.loadUrl(2, WhiteboardEngineStandIn.canvasUrl(docId));
        }
    }

    public static String getExpectDocID(long helper) {
        return WhiteboardEngineStandIn.session(helper) == null ? null : WhiteboardEngineStandIn.sharedDocId;
    }

    public static String getActiveDocID(long helper) {
        return WhiteboardEngineStandIn.session(helper) == null ? null : WhiteboardEngineStandIn.openedDocId;
    }

    /** Records the doc id the UI reports as active. */
    public static void setActiveDocId(String docId) {
        WhiteboardEngineStandIn.activeDocId = docId;
    }

    public static void updateWhiteBoardCustomizedFeature(long helper) {
        if (WhiteboardEngineStandIn.session(helper) != null) {
            customizedFeatureUpdates++;
        }
    }
}
