/*
 * Drives FragmentNavExecutor over a path list in which each entry is one step: a fragment class
 * name, several names joined by commas, or a "tab:" entry. navigate opens the step at the given
 * index and stores the whole list and the next index in the arguments of what it opens.
 * continueNavigation reads those two values back from a fragment and opens the step they point at.
 * Fragments are tagged with their class names and commits are posted, so every check first idles
 * the main looper and then looks fragments up by tag.
 */
package us.zoom.whiteboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.uicommon.fragment.ZMFragment;

/** A navigation plan walked over its path list from a ZMActivity. */
@RunWith(RobolectricTestRunner.class)
public class FragmentNavExecutorTest {

    /**
     * These fragments are empty; only their class names matter, because steps name fragments by
     * class and tag them the same way.
     */
    public static class First extends ZMFragment {
    }

    public static class Second extends ZMFragment {
    }

    public static class Third extends ZMFragment {
    }

    /**
     * The list has two steps: step 0 opens First, and step 1 opens Second and Third together.
     */
    private static final String[] PATHS = {First.class.getName(),
            Second.class.getName() + "," + Third.class.getName()};

    @Test
    public void navigateOpensFirstStepAndContinueOpensTheNextUntilTheEnd() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        // Starting at index 0 with no host fragment opens First.
        FragmentNavExecutor.navigate(activity, null, PATHS, 0, new Bundle(), null);
        // The transaction is posted, so the looper must run before First can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = fm.findFragmentByTag(First.class.getName());
        assertNotNull(first);
        // Step 0 opened, so the stored index is 1, the next step to run.
        assertEquals(1, NavigationArgs.getCurrentIndex(first.requireArguments()));
        assertArrayEquals(PATHS, NavigationArgs.getNavigatePaths(first.requireArguments()));

        // Continuing from First reads index 1 and opens both classes of the comma-joined step.
        FragmentNavExecutorKt.continueNavigation(activity, null, fm, first);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = fm.findFragmentByTag(Second.class.getName());
        assertNotNull(second);
        assertNotNull(fm.findFragmentByTag(Third.class.getName()));
        // Step 1 opened, so Second stores 2, which equals PATHS.length.
        assertEquals(2, NavigationArgs.getCurrentIndex(second.requireArguments()));

        // The index is past the last step now: the plan ends and nothing more opens.
        FragmentNavExecutorKt.continueNavigation(activity, null, fm, second);
        shadowOf(Looper.getMainLooper()).idle();
        // Only First, Second and Third remain, so the final continue added nothing.
        assertEquals(3, fm.getFragments().size());
    }

    // A tab step continues once the tab that was handed the step's bundle resumes, with or
    // without a host fragment.
    @Test
    public void tabStepContinuesWhenItsTabResumes() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The tab steps are at 0 and 2, and fragment steps follow each of them.
        String[] paths = {"tab:home", Second.class.getName(), "tab:files", Third.class.getName()};

        Bundle toTab = new Bundle();
        // For a tab step, the bundle passed in is what must reach the tab: a fragment holding it
        // as arguments is what lets the plan go on to Second.
        FragmentNavExecutor.navigate(activity, null, paths, 0, toTab, null);
        Fragment tab = new First();
        tab.setArguments(toTab);
        // commitNow adds the tab at once, and its resume makes the plan continue to step 1.
        fm.beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = fm.findFragmentByTag(Second.class.getName());
        assertNotNull(second);

        Bundle toNextTab = new Bundle();
        // The same pattern starts again at index 2 with Second as the host fragment, and once the
        // next tab resumes, step 3 opens Third.
        FragmentNavExecutor.navigate(activity, second, paths, 2, toNextTab, null);
        Fragment nextTab = new First();
        nextTab.setArguments(toNextTab);
        fm.beginTransaction().add(android.R.id.content, nextTab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag(Third.class.getName()));
    }

    @Test
    public void indexStoredAsStringStillContinues() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Bundle args = new Bundle();
        // These are the argument keys NavigationArgs reads.
        args.putStringArray("navigatePaths", PATHS);
        // The index is a String here, and the test shows it is still read as step 1.
        args.putString("currentIndex", "1");
        Fragment host = new First();
        host.setArguments(args);

        // The host is never added to the FragmentManager; continueNavigation only needs its
        // arguments.
        FragmentNavExecutorKt.continueNavigation(activity, null, fm, host);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag(Second.class.getName()));
    }

    @Test
    public void oneEntryStepAfterTheFirstStillOpens() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Bundle args = new Bundle();
        // In a two-entry list, index 1 points at a single class name with no comma, so a one-entry
        // step after the first must still open.
        args.putStringArray("navigatePaths", new String[]{First.class.getName(), Second.class.getName()});
        args.putInt("currentIndex", 1);
        Fragment host = new First();
        host.setArguments(args);

        FragmentNavExecutorKt.continueNavigation(activity, null, fm, host);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag(Second.class.getName()));
    }
}
