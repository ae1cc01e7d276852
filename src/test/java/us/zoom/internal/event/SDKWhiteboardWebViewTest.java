/*
 * Tests how the web-view singleton registers sinks with the native layer, using the native
 * shadows. setUp resets the SDK and the shadows and joins a session. The test initializes the
 * singleton and checks that PerformanceCounters holds one handle per whiteboard type, offset from
 * the singleton's own handle. It then sends a canvas page message through MeetingWebWbSink, reads
 * what the native shadow recorded, uninitializes, and checks that both handles are zero. tearDown
 * uninitializes again and leaves the session.
 */
package us.zoom.internal.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.stubs.whiteboard.ShadowSDKWhiteboardWebView;
import us.zoom.stubs.whiteboard.ShadowZmWebWbNative;
import us.zoom.whiteboard.MeetingWebWbSink;
import us.zoom.whiteboard.PerformanceCounters;

@RunWith(RobolectricTestRunner.class)
public class SDKWhiteboardWebViewTest {
    /**
     * getInstance returns a shared object, so this field refers to the same web view in every
     * test; the unInit in tearDown keeps its state from leaking between tests.
     */
    private final SDKWhiteboardWebView webView = SDKWhiteboardWebView.getInstance();

    @Before
    public void setUp() {
        ZoomVideoSDK.reset();
        ShadowSDKWhiteboardWebView.reset();
        ShadowZmWebWbNative.reset();
        ZoomVideoSDK.getInstance().joinSession("standup", "me");
    }

    @After
    public void tearDown() {
        webView.unInit();
        ZoomVideoSDK.getInstance().leaveSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The engine registers a sink per whiteboard type; each is kept in its own slot, and a page
    // message of the canvas (type 2) reaches native with the canvas handle.
    @Test
    public void sinkHandlesAreKeptPerTypeAndUsedForPageMessages() {
        webView.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        PerformanceCounters counters = PerformanceCounters.getInstance();
        // Both handles come from the singleton's handle: primary is +1 and secondary is +2, so a
        // handle of 100 gives 101 and 102.
        assertEquals(webView.mNativeHandle + 1, counters.primaryNativeHandle);
        assertEquals(webView.mNativeHandle + 2, counters.secondaryNativeHandle);

        new MeetingWebWbSink().onJsMessage(2, "{\"type\":\"inMeetingMessage\"}");
        // The native shadow records each message as the handle, a colon, then the JSON, so the
        // expected entry starts with the secondary handle used for type 2.
        assertEquals(Collections.singletonList(counters.secondaryNativeHandle + ":{\"type\":\"inMeetingMessage\"}"),
                ShadowZmWebWbNative.jsMessages);

        webView.unInit();
        shadowOf(Looper.getMainLooper()).idle();
        // unInit sets both slots back to zero.
        assertEquals(0, counters.primaryNativeHandle);
        assertEquals(0, counters.secondaryNativeHandle);
    }
}
