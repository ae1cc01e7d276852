/*
 * Checks LazyLoadHelper through a fragment that counts its lazyLoadData calls. One page is put in
 * lazy mode through its arguments before being added and the other is left plain, both are resumed
 * by the activity, and showByLazy is then called directly on the lazy one.
 */
package us.zoom.uicommon.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadHelperTest {

    public static class Pager extends Fragment implements LazyLoadHelper.ILazyLoadPager {
        /**
         * Created with the fragment, so its arguments can be set before the fragment is attached.
         */
        final LazyLoadHelper helper = new LazyLoadHelper(this);
        /**
         * Number of lazyLoadData calls made by the helper.
         */
        int loads;

        @Override
        public void lazyLoadData() {
            loads++;
        }

        @NonNull
        @Override
        public LazyLoadHelper getLazyLoadHelper() {
            return helper;
        }
    }

    // A lazy-mode page loads only when shown, once, unless forced; a plain page loads on resume.
    @Test
    public void lazyPageLoadsWhenShownAndPlainPageOnResume() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        Pager lazy = new Pager();
        // Set before the commit so the lazy flag is in place when the lifecycle runs.
        lazy.getLazyLoadHelper().addArguments(true);
        Pager plain = new Pager();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, lazy).add(android.R.id.content, plain).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lazy.loads);
        assertEquals(1, plain.loads);

        lazy.getLazyLoadHelper().showByLazy(false);
        // A second non-forced show does not load again; the forced call below loads regardless.
        lazy.getLazyLoadHelper().showByLazy(false);
        assertEquals(1, lazy.loads);
        lazy.getLazyLoadHelper().showByLazy(true);
        assertEquals(2, lazy.loads);
    }
}
