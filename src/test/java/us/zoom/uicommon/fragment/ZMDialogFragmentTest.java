/*
 * Covers dialog fragment helpers, each test on its own new activity: the duplicate check in
 * ZMDialogFragment.shouldShow, legal notices kept one per type, a container dialog that stacks
 * child pages and steps back through them, and the real resume and pause callbacks of
 * ZmBaseNewFragment. The main looper is idled after each step so posted dismissals and commits
 * land before the assertions.
 */
package us.zoom.uicommon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class ZMDialogFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentManager fm() {
        return Robolectric.buildActivity(TestZMActivity.class).setup().get().getSupportFragmentManager();
    }

    // One dialog per tag; the same parameters are not shown twice, other ones replace it.
    @Test
    public void shouldShowKeepsOneDialogPerTag() {
        FragmentManager fm = fm();
        // The test expects parameters with the same permission string to compare as equal, as the
        // next checks show.
        ZMDialogFragment.ZMDialogParam camera = new ZMDialogFragment.ZMDialogParam("android.permission.CAMERA");
        assertTrue(ZMDialogFragment.shouldShow(fm, "tag", camera));
        ZMDialogFragment first = new ZMDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ZMDialogFragment.PARAMS, camera);
        first.setArguments(args);
        // showNow commits synchronously, so shouldShow sees the dialog under "tag" on the next
        // line.
        first.showNow(fm, "tag");

        // Equal parameters give false, so the same dialog is not shown twice.
        assertFalse(ZMDialogFragment.shouldShow(fm, "tag", new ZMDialogFragment.ZMDialogParam("android.permission.CAMERA")));
        // Different parameters give true, and the dialog already shown is removed once the looper
        // is idled.
        assertTrue(ZMDialogFragment.shouldShow(fm, "tag", new ZMDialogFragment.ZMDialogParam("android.permission.RECORD_AUDIO")));
        idle();
        assertNull(fm.findFragmentByTag("tag"));
        // A null manager gives false instead of throwing.
        assertFalse(ZMDialogFragment.shouldShow(null, "tag", camera));
    }

    // One notice per type; Polling uses Continue, the others OK; dismiss by type.
    @Test
    public void legalNoticePerTypeWithItsButton() {
        FragmentManager fm = fm();
        // Shown with plain strings. getDialog is later queried with 1 and 3, the values the test
        // expects for Polling and Chat.
        ZMLegalNoticeAlertDialog.show(fm, ZMLegalNoticeAlertDialog.TYPE_Polling, "Polling", "Answers are recorded.");
        // This overload takes resource ids; 0 is passed as the title.
        ZMLegalNoticeAlertDialog.show(fm, ZMLegalNoticeAlertDialog.TYPE_Chat, 0, com.belrozo.whiteboard.R.string.zm_alert_unknown_error);
        // The test expects no dialog to exist for type 9 afterwards.
        ZMLegalNoticeAlertDialog.show(fm, 9, "x", "y");
        idle();
        AlertDialog polling = (AlertDialog) ZMLegalNoticeAlertDialog.getDialog(fm, 1).getDialog();
        assertEquals("Continue", polling.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Answers are recorded.", ((TextView) polling.findViewById(android.R.id.message)).getText().toString());
        AlertDialog chat = (AlertDialog) ZMLegalNoticeAlertDialog.getDialog(fm, 3).getDialog();
        assertEquals("OK", chat.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(ZMLegalNoticeAlertDialog.getDialog(fm, 9));

        // True because a Polling notice was found and dismissed. The repeat call below returns
        // false once it is gone.
        assertTrue(ZMLegalNoticeAlertDialog.dismiss(fm, 1));
        idle();
        assertNull(ZMLegalNoticeAlertDialog.getDialog(fm, 1));
        assertFalse(ZMLegalNoticeAlertDialog.dismiss(fm, 1));
    }

    public static class PageFragment extends Fragment {
    }

    // The container shows the named fragment as its first page; pages stack and go back one by one.
    @Test
    public void containerHostsPagesAndStepsBack() {
        FragmentManager fm = fm();
        Bundle args = new Bundle();
        args.putString("page", "first");
        // The page fragment is named by class name, and its arguments are handed through to the
        // new page.
        ZmContainerDialogFragment.showAsDialog(fm, PageFragment.class.getName(), args);
        idle();
        ZmContainerDialogFragment container = (ZmContainerDialogFragment)
                fm.findFragmentByTag(ZmContainerDialogFragment.class.getName());
        FragmentManager pages = container.getChildFragmentManager();
        // The first page sits in dialogFragmentContainer of the container's child manager and
        // keeps the passed arguments.
        Fragment first = pages.findFragmentById(com.belrozo.whiteboard.R.id.dialogFragmentContainer);
        assertTrue(first instanceof PageFragment);
        assertEquals("first", first.getArguments().getString("page"));

        PageFragment second = new PageFragment();
        second.setArguments(new Bundle());
        // After this the child back stack holds one entry, and the container stops being
        // cancelable while a stacked page is shown.
        container.appendFragment(second, false);
        idle();
        assertEquals(1, pages.getBackStackEntryCount());
        assertFalse(container.isCancelable());

        // The first onDismiss pops the stacked page and makes the container cancelable again. The
        // second, with an empty stack, removes the container itself.
        container.onDismiss();
        idle();
        assertEquals(0, pages.getBackStackEntryCount());
        assertTrue(container.isCancelable());
        container.onDismiss();
        idle();
        assertNull(fm.findFragmentByTag(ZmContainerDialogFragment.class.getName()));
    }

    public static class RealResumeFragment extends ZmBaseNewFragment {
        /**
         * Counts of onRealResume and onRealPause calls.
         */
        int resumes;
        int pauses;

        @Override
        public void onRealResume() {
            super.onRealResume();
            resumes++;
        }

        @Override
        public void onRealPause() {
            super.onRealPause();
            pauses++;
        }
    }

    // Outside multi-window, real resume/pause follow resume/pause, once each.
    @Test
    public void realResumeAndPauseFollowTheLifecycle() {
        org.robolectric.android.controller.ActivityController<TestZMActivity> controller =
                Robolectric.buildActivity(TestZMActivity.class).setup();
        RealResumeFragment fragment = new RealResumeFragment();
        // commitNow on the already resumed activity triggers exactly one real resume.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "r").commitNow();
        assertEquals(1, fragment.resumes);
        assertTrue(fragment.mResumed);
        // Pause then stop must produce a single real pause, not one per lifecycle step.
        controller.pause().stop();
        assertEquals(1, fragment.pauses);
        assertFalse(fragment.mResumed);
        assertNotNull(fragment.getFragmentResultTargetId());
    }
}
