/*
 * Tests the message queue of ContinueConfirmDialog on a built activity, finding messages and
 * buttons by their text anywhere in the dialog window's view tree. current() looks up whichever
 * dialog instance is showing by its class-name tag, so after each click and looper idle the test
 * sees the replacement dialog. The second test recreates the activity to check that a message
 * appended after showing is restored with the dialog.
 */
package us.zoom.uicommon.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class ContinueConfirmDialogTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null. contentEquals compares any CharSequence, so styled text still matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The tag is the dialog's class name, so each lookup finds the instance now attached, which
     * may differ from the one first shown.
     */
    private static ContinueConfirmDialog current(TestZMActivity activity) {
        return (ContinueConfirmDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ContinueConfirmDialog.class.getName());
    }

    // Continue closes the first message and shows the queued one; closing the last finishes
    // the activity.
    @Test
    public void queuedMessagesFollowEachOtherThenActivityFinishes() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ArrayList<ContinueConfirmDialog.ConfirmInfo> queue = new ArrayList<>();
        // Queued before the first dialog is shown, and passed to show along with the first
        // message.
        queue.add(new ContinueConfirmDialog.ConfirmInfo("Second", 2));
        ContinueConfirmDialog first = ContinueConfirmDialog.show(activity,
                new ContinueConfirmDialog.ConfirmInfo("Title", "First", 1), queue);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(first.getDialog().getWindow().getDecorView(), "First") != null);

        find(first.getDialog().getWindow().getDecorView(), "Continue").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContinueConfirmDialog second = current(activity);
        // Continue replaces the first dialog with a new instance instead of reusing it.
        assertNotSame(first, second);
        assertTrue(find(second.getDialog().getWindow().getDecorView(), "Second") != null);
        assertFalse(activity.isFinishing());

        // Cancel on the last message in the queue ends the flow, and the activity starts
        // finishing.
        find(second.getDialog().getWindow().getDecorView(), "Cancel").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // A rotation keeps the appended message: it follows the recreated dialog.
    @Test
    public void appendedMessageSurvivesRecreation() {
        // The controller is kept so that the activity can be recreated; controller.get() returns
        // the new activity afterwards.
        ActivityController<TestZMActivity> controller = Robolectric.buildActivity(TestZMActivity.class).setup();
        ContinueConfirmDialog first = ContinueConfirmDialog.show(controller.get(),
                new ContinueConfirmDialog.ConfirmInfo("First", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // Appended after showing, so it reaches the rebuilt dialog only through the state the
        // dialog saves.
        first.onNewConfirmMsg(new ContinueConfirmDialog.ConfirmInfo("Second", 2));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the restored first dialog must bring up the appended "Second" message.
        current(controller.get()).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(current(controller.get()).getDialog().getWindow().getDecorView(), "Second") != null);
    }
}
