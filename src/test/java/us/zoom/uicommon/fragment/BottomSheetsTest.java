/*
 * Drives bottom-sheet fragments and dialogs on a freshly built activity, idling the main looper
 * after each show, click or page change so that committed transactions and posted work run before
 * the assertions. ContentSheet supplies a single text view as its content. MenuSheet builds its
 * own list and cancel button, fills a two-row menu adapter and records the clicked item. The last
 * test puts a ViewPager inside a WbBottomSheetDialog and checks that the behavior's nested
 * scrolling child follows the selected page.
 */
package us.zoom.uicommon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.whiteboard.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.whiteboard.BaseBottomSheetDialog;
import us.zoom.whiteboard.WbBottomSheetDialog;
import us.zoom.whiteboard.WhiteboardMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetsTest {

    /**
     * Runs the tasks queued on the main looper. show() and dismissal commit their fragment
     * transactions asynchronously, so without this the lookups by tag would still see the old
     * state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds and sets up a new activity, so no two tests share fragments or retained
     * state.
     */
    private static FragmentManager fm() {
        return Robolectric.buildActivity(TestZMActivity.class).setup().get().getSupportFragmentManager();
    }

    public static class ContentSheet extends ZMNewBaseBottomSheetFragment {
        @Nullable
        @Override
        public View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
            // The sheet test later reads this view back as child 1 of the sheet's root, after the
            // top bar image at index 0.
            TextView text = new TextView(inflater.getContext());
            text.setText("content");
            return text;
        }
    }

    // The sheet opens expanded with its content under the top bar, cannot be swiped away and
    // closes on a configuration change.
    @Test
    public void bottomSheetOpensExpandedAndClosesOnConfigChange() {
        FragmentManager fm = fm();
        ContentSheet sheet = new ContentSheet();
        // Turning the top bar off is what the later GONE check on zm_bottom_sheet_top_img relies
        // on.
        sheet.setTopbar(false);
        sheet.show(fm, "sheet");
        idle();
        BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) sheet.getDialog();
        ZMBaseBottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // The dialog's own behavior must be the same instance that Material attaches to its
        // design_bottom_sheet frame. If it were not, state set through getBehavior would not reach
        // the visible sheet.
        assertSame(behavior, BottomSheetBehavior.from(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertFalse(behavior.isHideable());
        assertTrue(behavior.getSkipCollapsed());
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.zm_bottom_sheet_top_img).getVisibility());
        assertEquals("content", ((TextView) ((ViewGroup) sheet.requireView()).getChildAt(1)).getText().toString());

        // A default Configuration is enough, since the test only checks that the sheet fragment is
        // gone after the looper is idled.
        sheet.onConfigurationChanged(new Configuration());
        idle();
        assertNull(fm.findFragmentByTag("sheet"));
    }

    public static class MenuSheet extends ZmBaseActionSheet {
        /**
         * Null until onActionClick runs, and then the clicked menu item.
         */
        Object clicked;

        @Override
        public void initDataSet() {
            setData(requireContext());
        }

        @Override
        public int onGetlayout() {
            // The base layout id is 0 because onCreateView below builds the views in code.
            return 0;
        }

        /** The subclass's layout: the list and the cancel button the base looks up. */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            ZMRecyclerView list = new ZMRecyclerView(context);
            list.setId(R.id.menu_list);
            Button cancel = new Button(context);
            cancel.setId(R.id.btnCancel);
            // -1 is MATCH_PARENT; the fixed 600 px height leaves room for both rows when the test
            // lays the list out.
            root.addView(list, new LinearLayout.LayoutParams(-1, 600));
            root.addView(cancel);
            // Calls setData, so mMenuAdapter holds both items before the view is returned to the
            // base class.
            initDataSet();
            return root;
        }

        @Override
        public void setData(@NonNull Context context) {
            mMenuAdapter = new us.zoom.whiteboard.MenuAdapter2<>();
            mMenuAdapter.items.add(new WhiteboardMenuItem("New whiteboard", 154, -1, 0));
            // The int 155 is the value the click test reads back as itemId.
            mMenuAdapter.items.add(new WhiteboardMenuItem("Existing whiteboard", 155, -1, 0));
        }

        @Override
        public boolean onActionClick(@NonNull Object item) {
            clicked = item;
            return true;
        }
    }

    // The menu rows show in the sheet; a row click reaches onActionClick and closes the sheet.
    @Test
    public void actionSheetRowClickRunsActionAndCloses() {
        FragmentManager fm = fm();
        MenuSheet sheet = new MenuSheet();
        sheet.show(fm, "menu");
        idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.menu_list);
        // The list is measured and laid out by hand at 800x600 so the RecyclerView creates its row
        // views; both rows fit, giving a child count of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        assertEquals(2, list.getChildCount());
        // Child 1 is the second item added in setData, "Existing whiteboard" with id 155.
        View row = list.getChildAt(1);
        assertEquals("Existing whiteboard", ((TextView) row.findViewById(R.id.menu_text)).getText().toString());
        assertFalse(((BaseBottomSheetDialog) sheet.getDialog()).getBehavior().isDraggable());

        // The click goes through the row's own listener. After idling, clicked holds the item and
        // the dismissal has removed the fragment.
        row.performClick();
        idle();
        assertEquals(155, ((WhiteboardMenuItem) sheet.clicked).itemId);
        assertNull(fm.findFragmentByTag("menu"));
    }

    // The retained task manager is found again under the tag it was added with.
    @Test
    public void actionSheetFindsItsRetainedFragment() {
        FragmentManager fm = fm();
        MenuSheet sheet = new MenuSheet();
        sheet.show(fm, "menu");
        idle();
        // The tag is the sheet's class name, a colon, then the RetainFragment class name, so every
        // sheet of the same class looks up the same retained fragment.
        assertTrue(fm.findFragmentByTag(MenuSheet.class.getName() + ":"
                + ZmBaseActionSheet.RetainFragment.class.getName()) instanceof ZmBaseActionSheet.RetainFragment);
        MenuSheet again = new MenuSheet();
        // commitNow adds a second sheet of the same class at once. It should find the fragment
        // retained by the first sheet and return the same task manager.
        fm.beginTransaction().add(again, "again").commitNow();
        assertSame(sheet.getEventTaskManager(), again.getEventTaskManager());
        assertNotNull(again.getEventTaskManager());
    }

    // In a ViewPager sheet the nested scrolling child follows the selected page.
    @Test
    public void viewPagerSheetTracksCurrentPage() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // Two distinct RecyclerViews, compared by identity against nestedScrollingChildRef below.
        RecyclerView[] pages = {new RecyclerView(activity), new RecyclerView(activity)};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // right match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Adds the page to the pager; no destroyItem is given, which two pages never need.
                container.addView(pages[position]);
                return pages[position];
            }
        });
        WbBottomSheetDialog dialog = new WbBottomSheetDialog(activity, 0);
        dialog.setContentView(pager);
        dialog.show();
        // The fragment is never added to a manager. The assertions depend only on what
        // setupViewPager does with the pager already inside the shown dialog.
        new ZMViewPagerBottomSheetDialogFragment().setupViewPager(pager);
        idle();
        ZMViewPagerBottomSheetBehavior<FrameLayout> behavior = dialog.bottomSheetBehavior;
        assertSame(pages[0], behavior.nestedScrollingChildRef.get());

        // Passing false for smoothScroll switches the page at once, so a single idle is enough
        // before checking the reference.
        pager.setCurrentItem(1, false);
        idle();
        assertSame(pages[1], behavior.nestedScrollingChildRef.get());
        assertTrue(behavior.hideable);
    }
}
