/*
 * Exercises the quick-search widgets with the application context and no activity. The side bar is
 * measured at a fixed height and its visible letters are read. The list renders a header row and a
 * section row, and its long-click listener is called directly. The comparator sorts mixed-case
 * strings.
 */
package us.zoom.uicommon.widget.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import us.zoom.uicommon.widget.recyclerview.ZMQuickSearchSideBar;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // A 150dp side bar shows the medium letter set; the list renders its rows and passes long
    // clicks on section rows to its listener, consuming them on header rows without calling it.
    @Test
    public void quickSearchIndexList() {
        ZMQuickSearchSideBar bar = new ZMQuickSearchSideBar(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 40 px wide and 150dp tall, converted with the screen density; the letters shown depend
        // on this height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (150 * density), View.MeasureSpec.EXACTLY));
        StringBuilder shown = new StringBuilder();
        // Only visible children are joined, so letters hidden at this height are left out of the
        // string.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(((android.widget.TextView) bar.getChildAt(i)).getText());
            }
        }
        assertEquals("#A.IJ.RS.Z", shown.toString());

        QuickSearchListView list = new QuickSearchListView(context);
        // The adapter's items list is changed directly, so notifyDataSetChanged is needed before
        // the list lays out.
        QuickSearchAdapter adapter = (QuickSearchAdapter) list.listView.getAdapter();
        adapter.items.add(new QuickSearchAdapter.HeaderItem("A"));
        adapter.items.add(new QuickSearchAdapter.SectionItem());
        adapter.notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Measuring and laying out by hand makes the ListView create its row views, so
        // getChildCount reflects the two items.
        list.layout(0, 0, 300, 400);
        assertEquals(2, list.listView.getChildCount()); // header inflated, section row rendered
        assertEquals("A", ((android.widget.TextView) list.listView.getChildAt(0)
                .findViewById(com.belrozo.whiteboard.R.id.txtHeader)).getText().toString());
        List<Integer> reached = new ArrayList<>();
        // The listener goes into the list's own field. The one registered on the inner listView
        // receives each long click and decides whether to forward it.
        list.onItemLongClickListener = (parent, v, position, id) -> reached.add(position);
        AdapterView.OnItemLongClickListener registered = list.listView.getOnItemLongClickListener();
        // Position 0 is the header: the click is consumed, returning true, but never reaches the
        // listener. Position 1, a section row, is forwarded, so reached ends as [1].
        assertTrue(registered.onItemLongClick(list.listView, null, 0, 0));
        assertTrue(registered.onItemLongClick(list.listView, null, 1, 1));
        assertEquals(Arrays.asList(1), reached);
    }

    // Items order by their text, one UTF-16 unit at a time (upper case first); a prefix sorts first.
    @Test
    public void comparatorOrdersByCodeUnitsThenLength() {
        List<Object> names = new ArrayList<>(Arrays.asList("b", "abc", "B", "ab", "a"));
        names.sort(new QuickSearchAdapter.ItemComparator(Locale.US));
        // "B" sorts before "a" because upper-case code units are smaller (0x42 against 0x61).
        // Where one string is a prefix of another, the shorter sorts first, giving "a", "ab",
        // "abc".
        assertEquals(Arrays.asList("B", "a", "ab", "abc", "b"), names);
    }
}
