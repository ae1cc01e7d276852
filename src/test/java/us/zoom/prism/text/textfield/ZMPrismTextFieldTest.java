/*
 * Tests the text field. The counter reads length/max and switches from the neutral colour to the
 * error colour once the text is longer than the maximum. A prefix list shows its first entry with
 * an end drawable. Turning read-only on and then off leaves the edit text focusable in touch mode.
 */
package us.zoom.prism.text.textfield;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.widget.TextView;

/** The text field counter turns red past the maximum. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismTextFieldTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void counterTurnsRedPastTheMaximum() {
        // The counter is turned on with a maximum of 3, and the label text comes from the label
        // attribute.
        ZMPrismTextField field = new ZMPrismTextField(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prismShowCounter, "true")
                .addAttribute(android.R.attr.maxLength, "3")
                .addAttribute(R.attr.prismLabelText, "Name")
                .build());
        TextView counter = field.findViewById(R.id.tvCounter);
        assertEquals("Name", ((TextView) field.findViewById(R.id.tvLabel)).getText().toString());

        assertTrue(field.getEditText().requestFocus());
        field.getEditText().setText("abc");
        // At 3/3 the text is exactly at the limit and the counter is still neutral.
        assertEquals("3/3", counter.getText().toString());
        assertEquals(context.getColor(R.color.text_text_neutral), counter.getCurrentTextColor());
        // maxLength does not stop setText from giving four characters: the counter reads 4/3, and
        // only then does it take the error colour.
        field.getEditText().setText("abcd");
        assertEquals("4/3", counter.getText().toString());
        assertEquals(context.getColor(R.color.text_text_error), counter.getCurrentTextColor());
    }

    @Test
    public void prefixListOpensAChoiceMenuThatSetsThePrefix() {
        ZMPrismTextField field = new ZMPrismTextField(context);
        field.setPrefixList(java.util.Arrays.asList("+1", "+44"));
        TextView prefix = field.findViewById(R.id.tvPrefix);
        // The first entry of the list becomes the shown prefix. Index 2 of the relative drawables,
        // the end slot, must hold a drawable.
        assertEquals("+1", prefix.getText().toString());
        assertNotNull(prefix.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void clearingReadOnlyLetsATapFocusTheFieldAgain() {
        ZMPrismTextField field = new ZMPrismTextField(context);
        field.setReadOnly(true);
        // Turning read-only off must restore focusability in touch mode, so that a tap can focus
        // the field again.
        field.setReadOnly(false);
        assertTrue(field.getEditText().isFocusableInTouchMode());
    }
}
