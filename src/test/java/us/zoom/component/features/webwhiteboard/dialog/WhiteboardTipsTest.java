/*
 * Robolectric tests of the whiteboard tip dialogs on a test activity: each test shows a tip
 * through its static showTip, finds the dialog fragment by its tag, and checks its texts, buttons
 * and what a click does. setUp initialises the video SDK, builds its whiteboard helper and joins a
 * session before the activity is created. tearDown leaves the session, drains the main looper and
 * resets the whiteboard engine, so no state reaches the next test.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.whiteboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.stubs.whiteboard.ShadowZmWebWbNative;
import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.whiteboard.LinkSpan;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardTipsTest {
    private FragmentActivity activity;
    private ZoomVideoSDKSession session;

    @Before
    public void setUp() {
        ZoomVideoSDK.reset();
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
        ZoomVideoSDK.getInstance().getWhiteboardHelper();
        // The session is kept for the switch-tip test, which starts a whiteboard share as the
        // local user.
        session = ZoomVideoSDK.getInstance().joinSession("standup", "me");
        activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ZoomVideoSDK.getInstance().leaveSession();
        shadowOf(Looper.getMainLooper()).idle();
        WhiteboardEngineStandIn.reset();
    }

    /**
     * Idles the main looper first so a pending show or dismiss has been committed; returns null
     * when no fragment has the tag, which is how the tests detect a dismissed tip.
     */
    private Dialog shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return tip == null ? null : tip.getDialog();
    }

    // Every known type gets its message; types 1 and 3 ask Continue/Cancel, the others say OK.
    @Test
    public void tipTypesShowTheirMessageAndButtons() {
        ZmOpenWhiteboardTipDialog.showTip(activity, 3);
        AlertDialog tip = (AlertDialog) shown("ZmOpenWhiteboardTipDialog");
        assertEquals(activity.getString(R.string.zm_dashboard_open_tip_wb_to_wb_host_296308),
                ((TextView) tip.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.zm_btn_cancel),
                tip.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Cancel sits in the neutral slot; clicking it dismisses the tip, so the fragment is gone
        // once the looper idles.
        tip.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertNull(shown("ZmOpenWhiteboardTipDialog"));

        ZmOpenWhiteboardTipDialog.showTip(activity, 9);
        tip = (AlertDialog) shown("ZmOpenWhiteboardTipDialog");
        assertEquals(activity.getString(R.string.zm_msg_host_disable_web_wb_623182),
                ((TextView) tip.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Type 9 shows a different message and no neutral button is shown, so there is no Cancel
        // choice for it.
        assertFalse(tip.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
    }

    // An unknown type gets the empty dialog, which closes itself.
    @Test
    public void unknownTipTypeClosesAtOnce() {
        // Type 13 is not a known type; its dialog dismisses itself before the test looks, so no
        // fragment with the tag remains.
        ZmOpenWhiteboardTipDialog.showTip(activity, 13);
        assertNull(shown("ZmOpenWhiteboardTipDialog"));
    }

    // The switch tip links to the whiteboard settings, and "don't show again" hides the tip in
    // the engine while a whiteboard is presented.
    @Test
    public void switchTipOpensSettingsAndHidesTheClassicTip() {
        // The share is started first because the hide call is expected only while a whiteboard is
        // presented; the shadow native counts those calls.
        WhiteboardEngineStandIn.startShare(session.getMySelf());
        ZmSwitchOldWbTipDialog.showTip(activity);
        AlertDialog tip = (AlertDialog) shown("ZmSwitchOldWbTipDialog");

        Spanned message = (Spanned) ((TextView) tip.findViewById(android.R.id.message)).getText();
        // The message must carry exactly one LinkSpan; clicking it starts a VIEW intent on the
        // application with the settings path as its data.
        LinkSpan[] links = message.getSpans(0, message.length(), LinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(tip.findViewById(android.R.id.message));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("/profile/setting?tab=meeting#whiteboard"), browser.getData());

        // The positive button carries the don't-show-again text; one click dismisses the tip and
        // makes exactly one hide-classic-tip call.
        assertEquals(activity.getString(R.string.zm_sip_hide_my_caller_id_may_not_work_dialog_show_btn_155207),
                tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(shown("ZmSwitchOldWbTipDialog"));
        assertEquals(1, ShadowZmWebWbNative.hideClassicTipCalls);
    }
}
