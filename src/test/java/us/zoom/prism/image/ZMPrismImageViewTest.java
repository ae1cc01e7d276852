/*
 * Checks the prism image view and the skeleton view on a themed context. A checkable image built
 * checked from attributes describes itself as Checked, then Not checked after setChecked(false),
 * and setCornerRadius shows up as the top-left corner size of its shape appearance. The skeleton
 * test only needs a drawable to be present after construction.
 */
package us.zoom.prism.image;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Shaped, checkable image view and the skeleton placeholder. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismImageViewTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void checkableImageReportsStateAndTakesCornerRadius() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.checkable, "true")
                .addAttribute(android.R.attr.checked, "true")
                .build();
        ZMPrismImageView image = new ZMPrismImageView(context, attrs);
        assertEquals("Checked", image.getStateDescription().toString());
        image.setChecked(false);
        assertEquals("Not checked", image.getStateDescription().toString());

        image.setCornerRadius(10f);
        // The call needs a bounds rectangle, and the assert expects exactly 10 for a 100x100 box.
        assertEquals(10f, image.getShapeAppearanceModel().getTopLeftCornerSize()
                .getCornerSize(new RectF(0, 0, 100, 100)), 0f);
    }

    @Test
    public void skeletonShowsTheSubtleFill() {
        us.zoom.prism.skeleton.ZMPrismSkeletonView skeleton = new us.zoom.prism.skeleton.ZMPrismSkeletonView(context);
        // The only requirement on the skeleton is a non-null drawable right after construction.
        assertNotNull(skeleton.getDrawable());
    }
}
