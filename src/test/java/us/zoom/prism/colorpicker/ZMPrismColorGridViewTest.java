/*
 * Checks the colour grid. A list of hex strings becomes swatch children and reads back unchanged,
 * and a click on a swatch passes its colour int to the listener. A second test sets the list and
 * clicks twice, and checks that the earlier swatches no longer show a foreground tick.
 */
package us.zoom.prism.colorpicker;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

/** The colour grid shows its swatches and reports the one picked. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismColorGridViewTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void swatchesReportTheirColour() {
        ZMPrismColorGridView grid = new ZMPrismColorGridView(context);
        // #0000FF parses to Color.BLUE, which is what the click on child 1 reports.
        grid.setColorHexList(Arrays.asList("#FF0000", "#0000FF"));
        assertEquals(Arrays.asList("#FF0000", "#0000FF"), grid.getColorList());
        List<Integer> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        grid.setOnColorSelectedListener(color -> { picked.add(color); return Unit.INSTANCE; });

        grid.getChildAt(1).performClick();
        assertEquals(Arrays.asList(Color.BLUE), picked);
    }

    @Test
    public void onlyOneSwatchKeepsTheTick() {
        ZMPrismColorGridView grid = new ZMPrismColorGridView(context);
        // The two equal reds are duplicates, and neither red swatch may keep a tick once the blue
        // one is picked.
        List<Integer> colors = Arrays.asList(Color.RED, Color.RED, Color.BLUE);
        grid.setColorList(colors);
        grid.getChildAt(0).performClick();
        // The same list is set again between the two clicks.
        grid.setColorList(colors);
        grid.getChildAt(2).performClick();

        assertNull(grid.getChildAt(0).getForeground());
        assertNull(grid.getChildAt(1).getForeground());
    }
}
