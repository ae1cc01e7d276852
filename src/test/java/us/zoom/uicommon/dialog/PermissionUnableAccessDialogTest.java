/*
 * Tests the dialog shown when the app cannot use a permission. The texts helper walks a view tree
 * depth first and collects the text of each visible TextView, so the test can find the title,
 * message and button label anywhere in the dialog's decor view. One test passes the storage
 * permission in ZMDialogParam arguments. The other shows the fragment with no arguments and
 * expects it to be gone from the fragment manager.
 */
package us.zoom.uicommon.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class PermissionUnableAccessDialogTest {

    /**
     * Appends to the given list and returns the same list, so a caller can start from a new list
     * and use the result directly. Visibility gates only the text collection: children of a group
     * are visited whatever the group's visibility.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    // Shown from an activity as the file chooser does, the dialog names the storage permission.
    @Test
    public void showsTitleAndMessageOfThePermission() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        Bundle args = new Bundle();
        // The permission name travels inside a ZMDialogParam under the dialog_fragment_parameters
        // key.
        args.putParcelable("dialog_fragment_parameters",
                new ZMDialogFragment.ZMDialogParam("android.permission.READ_EXTERNAL_STORAGE"));
        PermissionUnableAccessDialog fragment = new PermissionUnableAccessDialog();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "PermissionUnableAccessDialog");
        // The main looper is idled so the show transaction runs and the dialog is created before
        // it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        // Passing the collected texts as the message means a failure prints everything the dialog
        // showed.
        assertTrue(shown.toString(), shown.contains("Cannot access storage"));
        assertTrue(shown.contains("Allow storage access for this app in the system settings."));
        assertTrue(shown.contains("OK"));
    }

    // Without parameters the fragment falls back to an empty dialog and removes itself.
    @Test
    public void missingParametersCloseTheDialog() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        PermissionUnableAccessDialog fragment = new PermissionUnableAccessDialog();
        fragment.show(activity.getSupportFragmentManager(), "PermissionUnableAccessDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no fragment is left under the tag it was shown with.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PermissionUnableAccessDialog") == null);
    }
}
