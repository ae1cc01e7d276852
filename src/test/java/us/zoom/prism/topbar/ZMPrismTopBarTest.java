/*
 * Tests three top bar variants. The default top bar takes its title from the text attribute. Given
 * the dialog back listener, it dismisses a showing dialog when its navigation button is clicked.
 * With a search hint and a search bar state attribute, it places the search bar no higher than the
 * title bar's bottom. The main screen and search top bars are only checked for their inflated
 * title and search hint.
 */
package us.zoom.prism.topbar;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import us.zoom.whiteboard.UniteDefaultUi;

/** Top bars show their title and the back button dismisses the hosting dialog. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismTopBarTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void defaultTopBarShowsTitleAndBackDismissesDialog() {
        ZMPrismDefaultTopBar bar = new ZMPrismDefaultTopBar(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Files").build());
        assertEquals("Files", ((TextView) bar.findViewById(R.id.title)).getText().toString());

        // A dialog needs an activity context to show, so an activity is built and set up first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        bar.setActionListener(new UniteDefaultUi.BackListener(dialog));
        bar.findViewById(R.id.navigation).performClick();
        // The main looper is drained before isShowing is checked, so any dismissal that was posted
        // has already run.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void defaultTopBarPutsTheSearchBarBelowTheTitle() {
        ZMPrismDefaultTopBar bar = new ZMPrismDefaultTopBar(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Files")
                .addAttribute(R.attr.prismSearchHint, "Search files")
                .addAttribute(R.attr.prismTopSearchBarState, "2").build());
        // Height is left UNSPECIFIED so the bar can size itself around the title and the search
        // bar, and it is then laid out at its measured height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 600, bar.getMeasuredHeight());
        // The search bar's top must be at or below the title bar's bottom, so the two never
        // overlap.
        assertTrue(bar.getSearchBar().getTop() >= bar.findViewById(R.id.titleBar).getBottom());
    }

    @Test
    public void mainScreenAndSearchTopBarsInflateTheirParts() {
        ZMPrismMainScreenTopBar main = new ZMPrismMainScreenTopBar(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Home").build());
        assertEquals("Home", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // The search top bar takes the hint attribute onto its prismEditText field.
        ZMPrismSearchTopBar search = new ZMPrismSearchTopBar(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Search").build());
        assertEquals("Search", ((TextView) search.findViewById(R.id.prismEditText)).getHint().toString());
    }
}
