/*
 * Checks that the month-year selector's top edge effect moves its RecyclerView down when the user
 * pulls past the start. The selector is measured and laid out at 300x400 so the list has a height.
 * Two pulls are then applied and translationY is read: the first, small pull moves the list 4 px,
 * and a large pull is held at half the item height dimension.
 */
package us.zoom.prism.datetimepicker;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Pulling past the end shifts the list by at most half an item. */
@RunWith(RobolectricTestRunner.class)
public class MonthYearEdgeEffectTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void pullShiftsTheListUpToHalfAnItem() {
        ZMPrismMothYearSelectorView selector = new ZMPrismMothYearSelectorView(context);
        // Measuring and laying out by hand gives the list a real height, which the pull distance
        // is scaled by.
        selector.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        selector.layout(0, 0, 300, 400);
        RecyclerView list = selector.getRecyclerView();
        MonthYearEdgeEffect effect = new MonthYearEdgeEffect(selector,
                RecyclerView.EdgeEffectFactory.DIRECTION_TOP, list, context);

        effect.onPull(0.01f, 0f);
        // A pull of 0.01 of a 400 px height gives 4 px.
        assertEquals(4f, list.getTranslationY(), 0.01f);
        effect.onPull(0.5f, 0f);
        float half = context.getResources().getDimensionPixelSize(R.dimen.zm_prism_month_year_selector_view_item_height) / 2f;
        // The larger pull is held at half the item height read from resources.
        assertEquals(half, list.getTranslationY(), 0.01f);
    }
}
