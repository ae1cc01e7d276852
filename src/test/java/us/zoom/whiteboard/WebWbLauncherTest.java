package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import us.zoom.component.features.webwhiteboard.dialog.ZmOpenWhiteboardTipDialog;
import us.zoom.model.ZmRouterInfo;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class WebWbLauncherTest {
    private FragmentActivity activity;

    /** A host's router service telling whether a whiteboard may open. */
    public static class HostFlags implements FlagSource {
        static boolean enabled;
        static boolean visible;

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }
    }

    @Before
    public void setUp() {
        ZoomVideoSDK.reset();
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
        ZoomVideoSDK.getInstance().getWhiteboardHelper();
        ZoomVideoSDK.getInstance().joinSession("standup", "me");
        activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RouteRegistry.routeInfos.clear();
        RouteRegistry.serviceCache.clear();
        ZoomVideoSDK.getInstance().leaveSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog shownTip() {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ZmOpenWhiteboardTipDialog");
        return (AlertDialog) tip.getDialog();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    // With no router flags registered, launching shows tip 7 (sharing not allowed), OK only.
    @Test
    public void launchShowsTheBanShareTip() {
        WebWbLauncher.WebWbLaunchHelper.launch(activity);

        AlertDialog tip = shownTip();
        assertEquals(activity.getString(com.belrozo.whiteboard.R.string.zm_dashboard_open_tip_ban_share_296308), title(tip));
        assertEquals(activity.getString(com.belrozo.whiteboard.R.string.zm_btn_ok),
                tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    // A registered flag source that is enabled and visible gives tip 11 instead.
    @Test
    public void readyAndFinishedFlagsShowTip11() {
        HostFlags.enabled = true;
        HostFlags.visible = true;
        RouteRegistry.routeInfos.put(FlagSource.class.getName(), new ZmRouterInfo(HostFlags.class, null, null));

        WebWbLauncher.WebWbLaunchHelper.launch(activity);

        assertEquals(activity.getString(com.belrozo.whiteboard.R.string.zm_docs_nonhost_share_wb_while_sharing_806694),
                title(shownTip()));
    }

    // Continue on tip 1 answers the launch, which goes on to share the whiteboard.
    @Test
    public void continueOnTip1ReachesOnContinue() {
        WebWbLauncher.WebWbLaunchHelper.launch(activity);
        shownTip().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();

        ZmOpenWhiteboardTipDialog.showTip(activity, 1);
        AlertDialog tip = shownTip();
        assertEquals(activity.getString(com.belrozo.whiteboard.R.string.zm_btn_continue),
                tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("WebWbLauncher").stream().anyMatch(l -> l.msg.equals("stopAllNormalShare")));
        assertTrue(ShadowLog.getLogsForTag("ZmWebWbAPI").stream().anyMatch(l -> l.msg.equals("shareExistedWhiteboard")));
    }
}
