/*
 * Drives the video SDK's whiteboard helper through session join and leave, error recovery,
 * sharing, subscription and engine notices, under Robolectric. setUp resets the SDK singleton and
 * both native shadows, initializes the SDK, gets the helper and builds a FragmentActivity. Its
 * content is a FrameLayout with a generated id, which is the container the canvas fragment goes
 * into. Most tests join a session, let a remote user start sharing through the engine, call the
 * helper, and then read results from WbSession, PerformanceCounters, the shadows and the engine's
 * recorded fields. findWebView is also used by the dashboard test.
 */
package us.zoom.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.stubs.whiteboard.ShadowZmWebWbNative;
import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;
import us.zoom.stubs.whiteboard.ShadowSDKWhiteboardWebView;
import us.zoom.whiteboard.PerformanceCounters;
import us.zoom.whiteboard.TimedNotice;
import us.zoom.whiteboard.WbGlobalState;
import us.zoom.whiteboard.WbSession;

@RunWith(RobolectricTestRunner.class)
public class ZoomVideoSDKWhiteboardHelperImplTest {
    private ZoomVideoSDK sdk;
    private ZoomVideoSDKWhiteboardHelper helper;
    private FragmentActivity activity;
    private FrameLayout layout;

    @Before
    public void setUp() {
        ZoomVideoSDK.reset();
        // The shadows keep their call records in static fields; resetting them stops one test's
        // calls from showing up in the next.
        ShadowSDKWhiteboardWebView.reset();
        ShadowZmWebWbNative.reset();
        sdk = ZoomVideoSDK.getInstance();
        sdk.initialize(RuntimeEnvironment.getApplication());
        helper = sdk.getWhiteboardHelper();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        layout = new FrameLayout(activity);
        // The layout needs an id, because subscribe answers 7 for a layout without one, as
        // subscribeRefusesWithItsCodes shows.
        layout.setId(View.generateViewId());
        activity.setContentView(layout);
    }

    @After
    public void tearDown() {
        // Every test leaves here, so whiteboard setup made by a join does not carry over into the
        // next test's reset.
        sdk.leaveSession();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment canvas() {
        // The helper commits the canvas fragment under this tag; null means no canvas is shown.
        return activity.getSupportFragmentManager().findFragmentByTag("WBHelperWhiteboard");
    }

    /**
     * Adds a remote user and has the engine mark that user as sharing, then drains the looper so
     * the share notice is delivered before the caller subscribes.
     */
    private ZoomVideoSDKUser remoteSharer(ZoomVideoSDKSession session) {
        ZoomVideoSDKUser ann = session.addRemoteUser("ann");
        WhiteboardEngineStandIn.startShare(ann);
        idle();
        return ann;
    }

    // Joining sets the whiteboard up (web-view sinks, state listener), leaving tears it down.
    @Test
    public void joinSetsUpTheWhiteboardAndLeaveTearsItDown() {
        sdk.joinSession("standup", "me");
        idle();
        assertTrue(WbSession.getInstance().isInitialized());
        assertTrue(WbGlobalState.INSTANCE.isInitialized());
        // A nonzero secondary handle shows that the canvas web-view sink was registered with
        // native.
        assertNotEquals(0, PerformanceCounters.getInstance().secondaryNativeHandle);
        // A type 0 state notice is cached in the session's source info list as one TimedNotice
        // with the same type, id and time.
        sdk.notifyWebWBStateChanged(0, "doc-9", 5L);
        assertEquals(Collections.singletonList(new TimedNotice(0, "doc-9", 5L)),
                WbSession.getInstance().getCachedSourceInfoList());

        sdk.leaveSession();
        idle();
        assertFalse(WbSession.getInstance().isInitialized());
        assertEquals(0, PerformanceCounters.getInstance().secondaryNativeHandle);
        assertTrue(ShadowSDKWhiteboardWebView.calls.contains("nativeUninit"));
        // After leave, the new notice is not added and the earlier entry is still there, so the
        // size stays 1.
        sdk.notifyWebWBStateChanged(0, "doc-10", 5L);
        assertEquals(1, WbSession.getInstance().getCachedSourceInfoList().size());
    }

    // Error 2007 rebuilds the whiteboard with a new web-view handle.
    @Test
    public void error2007SetsTheWhiteboardUpAgain() {
        sdk.joinSession("standup", "me");
        idle();
        // Saving the handle before the error lets the test tell a rebuilt sink from the old one.
        long first = PerformanceCounters.getInstance().secondaryNativeHandle;
        sdk.fireError(2007);
        idle();
        assertTrue(WbSession.getInstance().isInitialized());
        // The handle both changes and stays nonzero, so the old sink was replaced and not just
        // cleared.
        assertNotEquals(first, PerformanceCounters.getInstance().secondaryNativeHandle);
        assertNotEquals(0, PerformanceCounters.getInstance().secondaryNativeHandle);
    }

    // Share, export and stop answer from the session, export passes the format's ordinal.
    @Test
    public void shareCallsFollowTheSession() {
        ZoomVideoSDKSession session = sdk.joinSession("standup", "me");
        // With nobody sharing, starting is allowed. After a start, stopping is allowed and
        // starting is not, until stop clears it.
        assertTrue(helper.canStartShareWhiteboard());
        assertEquals(0, helper.startShareWhiteboard());
        assertTrue(helper.canStopShareWhiteboard());
        assertFalse(helper.canStartShareWhiteboard());
        assertFalse(helper.isOtherSharingWhiteboard());
        // The PDF format's ordinal, 0, is the value the engine records in exportedFormats.
        assertEquals(0, helper.exportWhiteboard(ZoomVideoSDKExportFormat.ZoomVideoSDKExportFormat_PDF));
        assertEquals(Collections.singletonList(0), WhiteboardEngineStandIn.exportedFormats);
        assertEquals(0, helper.stopShareWhiteboard());
        assertFalse(helper.canStopShareWhiteboard());
        // Another user's share sets isOtherSharingWhiteboard, which the local share left false.
        remoteSharer(session);
        assertTrue(helper.isOtherSharingWhiteboard());
    }

    // With someone sharing, the canvas goes into the layout and loads the engine's URL with the
    // in-meeting headers.
    @Test
    public void subscribeShowsTheCanvasWithTheEngineUrl() {
        remoteSharer(sdk.joinSession("standup", "me"));
        // 0 means the canvas was accepted. The idle lets the fragment transaction commit and
        // create its view before the lookup.
        assertEquals(0, helper.subscribeWhiteboard(activity, layout));
        idle();
        Fragment canvas = canvas();
        assertTrue(canvas instanceof ZMWbCanvasFragmentKt);
        // The canvas view's parent is the layout that was passed in, so the helper attached the
        // fragment inside that container.
        assertEquals(layout, canvas.getView().getParent());
        WebView webView = findWebView(canvas.getView());
        assertNotNull(webView);
        assertEquals(WhiteboardEngineStandIn.canvasUrl(WhiteboardEngineStandIn.sharedDocId),
                shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("true", headers.get("is-native-inmeeting"));
        // The engine's instance id stored under key 2, the canvas type, is the one sent as the
        // header.
        assertEquals(WhiteboardEngineStandIn.instanceIds.get(2), headers.get("web-view-instance-id"));
    }

    // The codes for no session, nobody sharing and a layout without an id.
    @Test
    public void subscribeRefusesWithItsCodes() {
        // With no session at all, subscribe returns 3.
        assertEquals(3, helper.subscribeWhiteboard(activity, layout));
        ZoomVideoSDKSession session = sdk.joinSession("standup", "me");
        // In a session where nobody shares, it returns 1.
        assertEquals(1, helper.subscribeWhiteboard(activity, layout));
        remoteSharer(session);
        // Once someone shares, a layout without an id and a null activity both return 7.
        assertEquals(7, helper.subscribeWhiteboard(activity, new FrameLayout(activity)));
        assertEquals(7, helper.subscribeWhiteboard(null, layout));
        idle();
        // None of the refused calls left a canvas behind.
        assertNull(canvas());
    }

    // Unsubscribe removes the canvas (then 2: nothing to remove); the presenter leaving removes it too.
    @Test
    public void unsubscribeAndPresenterLeaveRemoveTheCanvas() {
        ZoomVideoSDKSession session = sdk.joinSession("standup", "me");
        ZoomVideoSDKUser ann = remoteSharer(session);
        helper.subscribeWhiteboard(activity, layout);
        idle();
        // The first call removes the canvas and returns 0. A second call has nothing to remove and
        // returns 2, and a null activity returns 7, as with subscribe.
        assertEquals(0, helper.unSubscribeWhiteboard(activity));
        idle();
        assertNull(canvas());
        assertEquals(2, helper.unSubscribeWhiteboard(activity));
        assertEquals(7, helper.unSubscribeWhiteboard(null));

        helper.subscribeWhiteboard(activity, layout);
        idle();
        assertNotNull(canvas());
        // The sharer leaving removes the canvas without any unsubscribe call.
        sdk.userLeave(ann);
        idle();
        assertNull(canvas());
    }

    // Notice 2 opens the engine's expected doc, the one it stores as the last doc id.
    @Test
    public void notice2OpensTheExpectedDoc() {
        remoteSharer(sdk.joinSession("standup", "me"));
        helper.subscribeWhiteboard(activity, layout);
        idle();
        // The doc id is changed after subscribing, so notice 2 must read the engine's current
        // value, not the one used at subscribe time.
        WhiteboardEngineStandIn.sharedDocId = "doc-7";
        // The notice carries an empty id, so the opened doc can only come from the engine.
        sdk.notifyWebWBStateChanged(2, "", 5L);
        idle();
        assertEquals("doc-7", WhiteboardEngineStandIn.openedDocId);
    }

    /** The first WebView in a view tree (depth first), or null. */
    public static WebView findWebView(View view) {
        // The view itself is checked first, so a WebView that is also a ViewGroup is returned
        // rather than searched.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched in index order and the first hit returns at once, which gives
            // depth-first, first-found order.
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Any other leaf, or a group with no WebView under it, gives null.
        return null;
    }
}
