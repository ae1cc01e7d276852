/*
 * Measures common widgets with the application context and no activity: the ZMRecyclerView height
 * cap, the scroll offset from ZMLinearLayoutManager, link colouring in ZMTextView and the width
 * limit of ZMDialogRootLayout. Every measurement uses EXACTLY specs, so the results come from each
 * widget's own capping and not from the parent.
 */
package us.zoom.uicommon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.whiteboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.uicommon.widget.recyclerview.ZMLinearLayoutManager;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMDialogRootLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.whiteboard.WbLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures with exact width and height and returns the height the view settles on, which a
     * widget may cap below the offered value.
     */
    private static int measureHeight(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return view.getMeasuredHeight();
    }

    // The list is capped at the menu count times the row height, never above the auto-height count.
    @Test
    public void recyclerViewHeightFollowsMenuCount() {
        ZMRecyclerView list = new ZMRecyclerView(context);
        // The minimum height ensures the uncapped height is always larger, so the measured value
        // is the cap itself.
        list.setMinimumHeight(10000); // content taller than any cap
        // One menu row's height in pixels. For example, with a 40 px row a menu count of 2.5 caps
        // the list at 100 px.
        int row = context.getResources().getDimensionPixelSize(R.dimen.zm_action_sheet_menu_min_height);
        list.setAutoHeightCount(5.5f);
        list.setMenuCount(2.5f);
        // The cap is the menu count times the row height, truncated to int.
        assertEquals((int) (2.5f * row), measureHeight(list, 400, 2000));
        list.setMenuCount(9f);
        // 9 is above the auto-height count of 5.5, so 5.5 rows sets the cap instead.
        assertEquals((int) (5.5f * row), measureHeight(list, 400, 2000));
    }

    // The scroll offset is the heights of the rows above the first visible one, less its top.
    @Test
    public void linearLayoutManagerOffsetCountsRowsAbove() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new ZMLinearLayoutManager(context));
        Rows rows = new Rows(0);
        list.setAdapter(rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
        // With no rows the offset is 0.
        assertEquals(0, list.computeVerticalScrollOffset());

        rows.count = 20; // rows of 40 and 60 px in turn
        rows.notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
        list.scrollBy(0, 250); // rows 0-4 are 240 px: row 5 is first, 10 px above the top
        assertEquals(5, ((ZMLinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The offset is 240 px for rows 0-4 plus the 10 px of row 5 above the top, which equals
        // the 250 px scrolled.
        assertEquals(250, list.computeVerticalScrollOffset());
    }

    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // The view type carries the row height in pixels, so the holder is sized once when it
            // is created.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewType));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            // Using the height as the view type keeps the RecyclerView pool from reusing a 40 px
            // holder for a 60 px row.
            return position % 2 == 0 ? 40 : 60;
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    // With links on, marked ranges get the link colour.
    @Test
    public void textViewColoursMarkedLinks() {
        ZMTextView text = new ZMTextView(context);
        text.autoLink = true;
        SpannableString s = new SpannableString("open the board");
        // The span covers characters 5 to 8, the word "the".
        s.setSpan(new WbLinkSpan(), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(s);
        // Collects every foreground colour span over the whole text; exactly one is expected,
        // starting where the link span starts.
        ForegroundColorSpan[] colours = ((Spanned) text.getText()).getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(context.getResources().getColor(R.color.zm_v2_txt_link), colours[0].getForegroundColor());
        assertEquals(5, ((Spanned) text.getText()).getSpanStart(colours[0]));
    }

    // A dialog root is never wider than 340dp.
    @Test
    public void dialogRootCapsWidth() {
        ZMDialogRootLayout root = new ZMDialogRootLayout(context);
        root.setLimitSize(true);
        root.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // 340dp converted to pixels and rounded; at density 2 this is 680 px.
        int cap = (int) (340 * context.getResources().getDisplayMetrics().density + 0.5f);
        assertTrue(root.getMeasuredWidth() + " > " + cap, root.getMeasuredWidth() <= cap);
    }
}
