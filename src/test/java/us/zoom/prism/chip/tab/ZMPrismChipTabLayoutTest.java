/*
 * Checks that the chip tab layout turns each StabilityMarker2 child added here into a chip, keeps
 * the chips in order, selects a chip when its inner button is clicked, and passes its badge style
 * down to the chip. A plain View child is rejected with IllegalArgumentException.
 */
package us.zoom.prism.chip.tab;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import us.zoom.whiteboard.BadgeStyle;
import us.zoom.whiteboard.ChipTabItem;
import us.zoom.whiteboard.StabilityMarker2;

/** Chip tabs built from their XML nodes, selected by a click, with the parent badge style. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismChipTabLayoutTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    /**
     * Builds a child node carrying only a text attribute, as an XML tag would.
     */
    private StabilityMarker2 node(String text) {
        return new StabilityMarker2(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, text).build());
    }

    @Test
    public void nodesBecomeChipsAndAClickSelectsOne() {
        ZMPrismChipTabLayout layout = new ZMPrismChipTabLayout(context);
        layout.addView(node("All"));
        layout.addView(node("Mine"));
        // Chips keep the order they were added in, so index 1 is the second node.
        assertEquals(2, layout.getChips().size());
        assertEquals("Mine", layout.getChips().get(1).getText().toString());

        // The chip's view is reached through the reference held by the chip entry.
        ChipTabItem mine = layout.getChips().get(1).getViewRef().get();
        // the chip's click goes to its inner button
        mine.getChildAt(0).performClick();
        // Clicking the second chip makes its index, 1, the selected one.
        assertEquals(1, layout.getSelectedIndex());

        layout.setBadgeStyle(BadgeStyle.DOT);
        // The layout's style is pushed down to the chip as its parent badge style.
        assertEquals(BadgeStyle.DOT, mine.getParentBadgeStyle());
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherChildrenAreRejected() {
        new ZMPrismChipTabLayout(context).addView(new android.view.View(context));
    }
}
