/*
 * STAND-IN (Robolectric shadow) for the native methods of ZmWebWbNative, which live in the meeting
 * engine's library that no machine here has. It records what Java sends (page messages, binary
 * data, load results), hands out an instance id per whiteboard type and web-view handle, and on
 * openDashboard sends the dashboard URL to the web-view sink as the engine does.
 */
package us.zoom.stubs.whiteboard;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import us.zoom.component.sdk.meetingsdk.jni.webwhiteboard.ZmWebWbNative;
import us.zoom.internal.WhiteboardEngineStandIn;

@Implements(ZmWebWbNative.class)
public class ShadowZmWebWbNative {
    /** "handle:message" of each page message received. */
    public static final List<String> jsMessages = new ArrayList<>();
    public static final List<String> binaryMessages = new ArrayList<>();
    /** "handle:url:success" of each load result. */
    public static final List<String> loadResults = new ArrayList<>();
    public static int hideClassicTipCalls;

    @Resetter
    public static void reset() {
        jsMessages.clear();
        binaryMessages.clear();
        loadResults.clear();
        hideClassicTipCalls = 0;
    }

    @Implementation
    protected void onRecvJSMessageImpl(long handle, String msg) {
        jsMessages.add(handle + ":" + msg);
    }

    @Implementation
    protected void onBinaryDataImpl(long handle, String msg, int[] data) {
        binaryMessages.add(handle + ":" + msg + ":" + data.length);
    }

    @Implementation
    protected void onUrlLoadFinishImpl(long handle, String instanceId, boolean success) {
        loadResults.add(handle + ":" + instanceId + ":" + success);
    }

    @Implementation
    protected String getInstanceIdImpl(int wbType, long handle) {
        if (handle == 0) {
            return null;
        }
        return WhiteboardEngineStandIn.instanceIds.computeIfAbsent(wbType, t -> "wb" + t + "-" + Long.toHexString(handle));
    }

    @Implementation
    protected void openDashBoardImpl() {
        if (WhiteboardEngineStandIn.webviewHandle != 0) {
            WhiteboardEngineStandIn.loadUrl(1, WhiteboardEngineStandIn.dashboardUrl());
        }
    }

    @Implementation
    protected void hideBackClassicWBTipImpl() {
        hideClassicTipCalls++;
    }
}
