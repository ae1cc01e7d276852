/*
 * Tests the navigation bar, which turns node views added to it into items inside its real
 * container. Nodes are built from text and image attributes. One test clicks the second item and
 * checks that the select listener gets its index and title. Another lays the bar out and checks
 * that the label is centred under a top icon. A third adds an item directly with its icon hidden.
 */
package us.zoom.prism.navigationbar;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import us.zoom.whiteboard.NavigationNodeView;

/** The navigation bar builds items from its nodes and tells its listener which was selected. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismNavigationBarTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    private NavigationNodeView node(String text) {
        return new NavigationNodeView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, text)
                .addAttribute(android.R.attr.src, "@drawable/zm_prism_default_avatar")
                .build());
    }

    @Test
    public void clickingAnItemTellsTheListener() {
        ZMPrismNavigationBar bar = new ZMPrismNavigationBar(context);
        bar.addView(node("Home"));
        bar.addView(node("Files"));
        List<String> selected = new ArrayList<>();
        // The listener records index:title, so one click on the second item must give exactly one
        // entry, 1:Files; indexes start at zero.
        bar.setOnNavigationItemSelectListener((index, item) -> selected.add(index + ":" + item.getTitle()));

        // Added nodes are counted in the real container, not among the bar's direct children.
        assertEquals(2, bar.getRealContainer().getChildCount());
        bar.getRealContainer().getChildAt(1).performClick();

        assertEquals(1, selected.size());
        assertEquals("1:Files", selected.get(0));
    }

    @Test
    public void itemLabelIsCentredUnderItsIcon() {
        ZMPrismNavigationBar bar = new ZMPrismNavigationBar(context);
        bar.addView(node("Home"));
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 56);
        // Each item in the container is a group whose first child is the TextView button that
        // carries both the icon and the label.
        TextView button = (TextView) ((ViewGroup) bar.getRealContainer().getChildAt(0)).getChildAt(0);

        // the icon sits in the top slot, drawn centred across the width; the label's centre matches
        assertNotNull(button.getCompoundDrawablesRelative()[1]);
        // The label's centre is its total left padding plus the midpoint of the first line's left
        // and right edges. On a button W px wide it must fall within 1 px of W/2.
        float labelCentre = button.getTotalPaddingLeft()
                + (button.getLayout().getLineLeft(0) + button.getLayout().getLineRight(0)) / 2;
        assertEquals(button.getWidth() / 2f, labelCentre, 1f);
    }

    @Test
    public void hiddenIconIsNotShown() {
        ZMPrismNavigationBar bar = new ZMPrismNavigationBar(context);
        // An item is added directly instead of through a node. Its icon is set and then hidden,
        // which must leave the top drawable slot empty.
        ZMPrismNavigationBar.NavigationItem item = new ZMPrismNavigationBar.NavigationItem();
        item.setIcon(context.getDrawable(R.drawable.zm_prism_default_avatar));
        item.setIconHidden(true);
        bar.addItem(item);
        TextView button = (TextView) ((ViewGroup) bar.getRealContainer().getChildAt(0)).getChildAt(0);

        assertNull(button.getCompoundDrawablesRelative()[1]);
    }
}
