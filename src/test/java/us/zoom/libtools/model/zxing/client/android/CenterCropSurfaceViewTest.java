/*
 * Checks that the surface view centre-crops a camera preview into its slot. laidOutSurface places
 * the view in a 300x600 slot of a shown activity and drains the looper so the first layout is
 * done. Each test then sets a 1920x1080 preview size, drains the looper again, and reads the
 * measured size and the edges.
 */
package us.zoom.libtools.model.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class CenterCropSurfaceViewTest {

    // On a phone a 16:9 preview widens a 300x600 surface to 1066 px and shifts it left by half the growth.
    @Test
    public void previewSizeCentreCropsThePhoneSurface() {
        CenterCropSurfaceView surface = laidOutSurface();

        surface.setPreViewSize(new Point(1920, 1080));
        shadowOf(Looper.getMainLooper()).idle();

        // The height stays at 600 and the width is scaled by 1920/1080: 600 × 1920 / 1080 =
        // 1066.67, truncated to 1066.
        assertEquals(1066, surface.getMeasuredWidth());
        assertEquals(600, surface.getMeasuredHeight());
        // Centring moves the left edge by half the overflow: (300 − 1066) / 2 = −383.
        assertEquals(-383, surface.getLeft());
    }

    @Test
    public void aSecondPreviewSizeKeepsTheSurfaceCentred() {
        CenterCropSurfaceView surface = laidOutSurface();
        // Setting the same size twice checks that the offset is worked out from the slot each
        // time, not added onto the earlier shift.
        for (int i = 0; i < 2; i++) {
            surface.setPreViewSize(new Point(1920, 1080));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-383, surface.getLeft());
        // Right is left plus width: −383 + 1066 = 683, so the width is also unchanged.
        assertEquals(683, surface.getRight());
    }

    /** A surface laid out in a 300x600 slot of a shown activity. */
    private static CenterCropSurfaceView laidOutSurface() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        CenterCropSurfaceView surface = new CenterCropSurfaceView(activity);
        root.addView(surface, new FrameLayout.LayoutParams(300, 600));
        activity.setContentView(root);
        // Draining before returning means the view has been measured and placed in its slot before
        // any preview size is set.
        shadowOf(Looper.getMainLooper()).idle();
        return surface;
    }
}
