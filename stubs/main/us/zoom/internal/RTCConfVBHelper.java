/*
 * STAND-IN for the SDK's telemetry face: keeps the interaction events it is given.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

public final class RTCConfVBHelper {
    public static final List<String> trackedEvents = new ArrayList<>();

    private RTCConfVBHelper() {
    }

    public static void trackingVSDKInteractEvent(String className, String method, int result) {
        trackedEvents.add(className + "." + method + "=" + result);
    }
}
