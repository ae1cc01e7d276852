/*
 * Checks the whiteboard dashboard dialog end to end under Robolectric. Each test starts from a
 * reset video SDK that has joined a session, with a test activity's fragment manager to host the
 * dialog. The test asks the engine's API to open the dashboard, shows the fragment, finds its
 * WebView and reads the URL and headers that Robolectric's WebView shadow recorded. It then clicks
 * the refresh and close buttons, draining the main looper after each step so posted work runs
 * before the asserts.
 */
package us.zoom.component.features.webwhiteboard.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.internal.ZoomVideoSDKWhiteboardHelperImplTest.findWebView;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.whiteboard.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.whiteboard.WbGlobalState;

@RunWith(RobolectricTestRunner.class)
public class ZMWbDashboardFragmentTest {
    private FragmentManager fm;

    @Before
    public void setUp() {
        // Resetting the singleton first keeps SDK state left by an earlier test in the same JVM
        // out of this one.
        ZoomVideoSDK.reset();
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
        ZoomVideoSDK.getInstance().getWhiteboardHelper();
        ZoomVideoSDK.getInstance().joinSession("standup", "me");
        // setup() drives the activity through create, start and resume, so its fragment manager is
        // ready to commit the dialog.
        fm = Robolectric.buildActivity(TestZMActivity.class).setup().get().getSupportFragmentManager();
        idle();
    }

    @After
    public void tearDown() {
        // Leaving the session and then draining the looper lets any teardown work posted by the
        // leave run inside this test, not the next.
        ZoomVideoSDK.getInstance().leaveSession();
        idle();
    }

    /**
     * Robolectric's paused main looper holds posted tasks until they are run; this runs every task
     * queued so far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Asking the engine for the dashboard, then showing it, loads the dashboard URL with the
    // in-meeting headers; refresh loads it again and close dismisses the dialog.
    @Test
    public void showDashboardLoadsTheEngineUrlAndCloses() {
        WbGlobalState.eventBus.listener.getValue().getApi().openDashboard();
        idle();
        ZMWbDashboardFragment.showDashboard(fm);
        idle();
        // The lookup uses the tag string; if the tag used by showDashboard changes, this returns
        // null and the next line fails.
        ZMWbDashboardFragment dashboard = (ZMWbDashboardFragment) fm.findFragmentByTag("ZMWbDashboardFragment");
        WebView web = findWebView(dashboard.requireView());
        assertEquals(WhiteboardEngineStandIn.dashboardUrl(), shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("true", headers.get("is-native-inmeeting"));
        assertEquals("Mobile", headers.get("deviceName"));
        // Only the prefix of the instance id is fixed by this assert.
        assertTrue(headers.get("web-view-instance-id").startsWith("wb1-"));

        // The engine moves dashboard view 1 to a folder URL, so refresh has to reload that current
        // URL; a refresh that reloaded the first URL would fail the assert below.
        WhiteboardEngineStandIn.loadUrl(1, WhiteboardEngineStandIn.dashboardUrl() + "?folder=2");
        idle();
        dashboard.requireView().findViewById(R.id.ibRefresh).performClick();
        idle();
        assertEquals(WhiteboardEngineStandIn.dashboardUrl() + "?folder=2", shadowOf(web).getLastLoadedUrl());

        dashboard.requireView().findViewById(R.id.btnClose).performClick();
        idle();
        // After close, and once the looper runs the removal, the tag lookup finds nothing.
        assertNull(fm.findFragmentByTag("ZMWbDashboardFragment"));
    }
}
