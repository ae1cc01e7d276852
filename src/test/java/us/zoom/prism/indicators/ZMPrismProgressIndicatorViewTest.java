/*
 * Checks that the progress indicator's stop dot follows the prismEnableStopIndicator attribute. A
 * view built with the attribute set to true shows the dot, and one built with no attribute set
 * hides it with GONE.
 */
package us.zoom.prism.indicators;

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

/** The progress indicator shows its stop dot when asked to. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismProgressIndicatorViewTest {
    /**
     * Views are built on a context that carries the prism theme, so attributes they read from the
     * theme resolve against it.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void stopDotFollowsTheAttribute() {
        ZMPrismProgressIndicatorView withDot = new ZMPrismProgressIndicatorView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.prismEnableStopIndicator, "true").build());
        assertEquals(View.VISIBLE, withDot.findViewById(R.id.stopDot).getVisibility());
        // Built with no attribute set, the dot must be GONE, not just INVISIBLE, so it takes no
        // space.
        ZMPrismProgressIndicatorView plain = new ZMPrismProgressIndicatorView(context);
        assertEquals(View.GONE, plain.findViewById(R.id.stopDot).getVisibility());
    }
}
