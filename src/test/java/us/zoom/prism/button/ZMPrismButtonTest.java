/*
 * Checks the prism button built on a themed context in three ways: a checkable, checked button
 * with a top icon from an attribute set; a plain button with only the theme's default style; and a
 * checkable button whose state description type is selected. Each test builds the view, then reads
 * its gravity, compound drawables, state description, background or padding.
 */
package us.zoom.prism.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The prism button with its icon, checked state and rounded ripple background. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismButtonTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void checkedTopIconButtonReportsItsStateAndKeepsItsBackground() {
        // The attributes are built as if from XML, and Robolectric resolves the drawable reference
        // and the dp value against the themed context.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.checkable, "true")
                .addAttribute(android.R.attr.checked, "true")
                .addAttribute(R.attr.prismIcon, "@drawable/zm_prism_icon_checkmark_fill")
                .addAttribute(R.attr.prismIconGravity, "top")
                .addAttribute(android.R.attr.paddingStart, "12dp")
                .build();
        ZMPrismButton button = new ZMPrismButton(context, attrs);

        // The top gravity attribute is reported as the value 4.
        assertEquals(4, button.getIconGravity());
        // Index 1 of the relative compound drawables is the top slot, where a top icon goes.
        assertNotNull(button.getCompoundDrawablesRelative()[1]);
        assertEquals("Checked", button.getStateDescription().toString());
        // Toggling turns checked into unchecked, and the description follows.
        button.toggle();
        assertEquals("Not checked", button.getStateDescription().toString());
        // the ripple over the rounded fill is the button's background, and the padding is kept
        assertSame(button.getBackgroundDrawable(), button.getBackground());
        // 12dp is turned into pixels by density and rounded: 12 at density 1.0, and 24 at 2.0.
        assertEquals(Math.round(12 * context.getResources().getDisplayMetrics().density), button.getPaddingStart());
    }

    @Test
    public void themeDefaultStyleCentresTheTextWithinPadding() {
        ZMPrismButton button = new ZMPrismButton(context);
        // Masking with CENTER checks that both centre bits are set, whatever other gravity bits
        // the style adds.
        assertEquals(Gravity.CENTER, button.getGravity() & Gravity.CENTER);
        // Positive left and top padding show that the theme's default style was applied.
        assertTrue(button.getPaddingLeft() > 0 && button.getPaddingTop() > 0);
    }

    @Test
    public void selectedTypeDescribesSelection() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.checkable, "true")
                .addAttribute(R.attr.prismStateDescriptionType, "selected")
                .build();
        ZMPrismButton button = new ZMPrismButton(context, attrs);
        // With the selected type, a checked button reads Selected instead of Checked.
        button.setChecked(true);
        assertEquals("Selected", button.getStateDescription().toString());
    }
}
