/*
 * Tests the search bar's search mode. The field's hint comes from the hint attribute, focusing the
 * edit field turns search mode on and shows the back button, and clicking back turns it off and
 * hides the button with GONE. A second test checks that the fake search bar reports the Button
 * click role to accessibility.
 */
package us.zoom.prism.searchbar;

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
import android.widget.EditText;

/** Focusing the search field enters search mode, back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismSearchBarTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void focusEntersSearchModeAndBackLeavesIt() {
        ZMPrismSearchBar bar = new ZMPrismSearchBar(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Search").build());
        View back = bar.findViewById(R.id.btnBack);
        EditText edit = bar.findViewById(R.id.editText);
        assertEquals("Search", edit.getHint().toString());

        // a tap focuses the field in touch mode, and that enters search mode
        assertTrue(edit.isInTouchMode());
        // requestFocus returning true shows the field took focus, and focus alone must switch
        // getInSearchMode to true, with no click.
        assertTrue(edit.requestFocus());
        assertTrue(bar.getInSearchMode());
        assertEquals(View.VISIBLE, back.getVisibility());
        // One click on back must both leave search mode and hide the back button again.
        back.performClick();
        assertFalse(bar.getInSearchMode());
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void fakeSearchBarActsAsAButton() {
        ZMPrismFakeSearchBar bar = new ZMPrismFakeSearchBar(context);
        // The fake bar must report the Button role, so accessibility services treat it as a button
        // rather than as a text field.
        assertEquals("Button", bar.getAccessibilityClickRole());
    }
}
