/*
 * Tests views set as the content of a built activity: the title width of PreMeetingToolbarButton,
 * the fallback of ZMGifView after a failed load, and the fill layout of ZMIOSStyleTitlebarLayout.
 * Each test idles the main looper after setContentView so layout has run before sizes are read.
 */
package us.zoom.uicommon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.view.PreMeetingToolbarButton;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.whiteboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;

@RunWith(RobolectricTestRunner.class)
public class ViewWidgetsTest {

    // The title is held to 1.5 times the icon width, over at most two lines.
    @Test
    public void toolbarTitleFollowsIconWidth() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        PreMeetingToolbarButton button = new PreMeetingToolbarButton(activity);
        ImageView icon = button.findViewById(R.id.icon);
        // The 40x40 bitmap gives the icon content to size from, so the width read after layout has
        // something to measure.
        icon.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();
        button.setText("Schedule a very long meeting title");
        TextView title = button.findViewById(R.id.title);
        // The title's max width is 1.5 times the laid-out icon width, truncated; a 40 px icon
        // gives 60.
        assertEquals((int) (icon.getWidth() * 1.5f), title.getMaxWidth());
        assertEquals(2, title.getMaxLines());
        assertEquals("Schedule a very long meeting title", title.getText().toString());
    }

    // A GIF that cannot be loaded is retried as a static image with the error picture.
    @Test
    public void failedGifFallsBackToStaticImage() throws Exception {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ZMGifView view = new ZMGifView(activity);
        activity.setContentView(view);
        view.setGifPath("/no/such/image.gif");
        // The load finishes asynchronously. The loop polls up to 50 times at 100 ms, idling the
        // main looper each time so posted results are delivered, and stops as soon as a drawable
        // appears.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.loadTarget);
        assertNotNull(view.getDrawable());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    // A fill child with no right button reaches the right edge of the bar.
    @Test
    public void titlebarFillChildSpansBar() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ZMIOSStyleTitlebarLayout bar = new ZMIOSStyleTitlebarLayout(activity);
        bar.fillOthers = true;
        View fill = new View(activity);
        bar.addView(fill);
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // With fillOthers set and no right button, the fill child's right edge lands on the bar's
        // full width.
        assertEquals(bar.getWidth(), fill.getRight());
    }
}
