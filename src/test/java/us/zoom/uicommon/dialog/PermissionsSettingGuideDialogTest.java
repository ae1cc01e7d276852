/*
 * Tests the settings guide that PermissionGuideHelper shows for refused permissions. showGuide
 * asks the helper for a guide, finds the PermissionsSettingGuideDialog it added under the
 * PermissionsSettingDlg tag, and returns its AlertDialog after the looper has run. The dismissed
 * counter counts calls to the callback passed in. The positive button opens the app's details
 * settings screen and the callback runs once; if no activity can take that intent, the text is
 * shown as a toast instead. A list that holds a permission with no guide is refused and adds no
 * fragment.
 */
package us.zoom.uicommon.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.whiteboard.PermissionGuideHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsSettingGuideDialogTest {

    /**
     * The counter is fed by dismissed::incrementAndGet. JUnit creates a new instance for each
     * test, so the counter starts at zero every time.
     */
    private final AtomicInteger dismissed = new AtomicInteger();

    private AlertDialog showGuide(TestZMActivity activity, String... permissions) {
        assertTrue(PermissionGuideHelper.Holder.instance.showPermissionGuide(activity, permissions, dismissed::incrementAndGet));
        PermissionsSettingGuideDialog fragment = (PermissionsSettingGuideDialog)
                activity.getSupportFragmentManager().findFragmentByTag("PermissionsSettingDlg");
        // Idling after the lookup lets the guide finish showing before its dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) fragment.getDialog();
    }

    // The camera guide opens the app's settings page and tells the caller when it closes.
    @Test
    public void settingsButtonOpensAppDetailsAndDismissNotifiesCaller() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        AlertDialog dialog = showGuide(activity, "android.permission.CAMERA");
        assertEquals("Turn on camera access in Settings to use this feature.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        // The data URI names the app's own package, so the details screen opens for this app.
        assertEquals("package:com.belrozo.whiteboard", started.getDataString());
        // The click also closes the guide, which calls the caller's callback exactly once.
        assertEquals(1, dismissed.get());
    }

    // Without a settings screen the text is shown as a toast instead.
    @Test
    public void missingSettingsScreenFallsBackToToast() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        // checkActivities(true) makes starting an intent that no activity can resolve fail, which
        // forces the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        AlertDialog dialog = showGuide(activity, "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Longer than 50 characters: the toast uses the zm_toast/zm_long_toast view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.belrozo.whiteboard.R.id.text);
        // With two permissions, the toast joins a title naming both with the guide text in
        // parentheses.
        assertEquals("Camera and microphone(Turn on camera and microphone access in Settings to use this feature.)",
                text.getText().toString());
    }

    // Only camera and microphone have a guide; nothing is shown for others.
    @Test
    public void otherPermissionsAreRefused() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        // READ_CONTACTS has no guide, so the whole request is refused even though CAMERA has one;
        // a null callback is accepted without error.
        assertFalse(PermissionGuideHelper.Holder.instance.showPermissionGuide(activity,
                new String[]{"android.permission.CAMERA", "android.permission.READ_CONTACTS"}, null));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionsSettingDlg"));
    }
}
