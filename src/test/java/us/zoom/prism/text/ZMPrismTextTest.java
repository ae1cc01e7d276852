/*
 * Checks two prism text widgets. A text view reads its font weight and text size from attributes,
 * and a radio button adds start padding only once it has a label.
 */
package us.zoom.prism.text;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.util.AttributeSet;
import us.zoom.prism.radiobutton.ZMPrismRadioButton;

/** Prism text widgets apply the prism typography and their own spacing. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismTextTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void textViewTakesFontWeightFromItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prismFontWeight, "700")
                .addAttribute(android.R.attr.textSize, "20px")
                .build();
        ZMPrismTextView view = new ZMPrismTextView(context, attrs);
        // A weight of 700 must yield a typeface whose style is BOLD. The size is given in px, so
        // getTextSize returns exactly 20 with no scaling.
        assertEquals(android.graphics.Typeface.BOLD, view.getTypeface().getStyle());
        assertEquals(20f, view.getTextSize(), 0f);
    }

    @Test
    public void radioButtonPadsItsLabelOnlyWhenItHasText() {
        ZMPrismRadioButton radio = new ZMPrismRadioButton(context);
        // While it has no text, the radio button's start padding is zero. Setting text adds the
        // zm_prism_radio_button_icon_padding dimension as a whole pixel count.
        assertEquals(0, radio.getPaddingStart());
        radio.setText("Option");
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.zm_prism_radio_button_icon_padding),
                radio.getPaddingStart());
    }
}
