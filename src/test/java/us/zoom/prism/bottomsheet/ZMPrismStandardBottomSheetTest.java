/*
 * Checks that the standard bottom sheet picks up the BottomSheetBehavior set on its
 * CoordinatorLayout params, and keeps its back-press callback in step with the sheet state. The
 * sheet is 2000 px tall with a 200 px peek, and is added to a coordinator that becomes the
 * activity's content. After each change the looper is advanced two seconds so layout and settling
 * finish. The callback is off while collapsed and on while expanded, and a click on the drag
 * handle collapses the sheet again.
 */
package us.zoom.prism.bottomsheet;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.robolectric.shadows.ShadowLooper;

/** The standard bottom sheet finds its behaviour, follows its states and the handle toggles it. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismStandardBottomSheetTest {

    @Test
    public void sheetFollowsItsBehaviourAndHandleTogglesIt() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The prism theme wraps the activity context so the sheet's themed attributes resolve.
        Context context = new ContextThemeWrapper(activity, R.style.ZMPrismTheme);
        CoordinatorLayout root = new CoordinatorLayout(context);
        ZMPrismStandardBottomSheet sheet = new ZMPrismStandardBottomSheet(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, 2000);
        // The behaviour is attached through the layout params before the view is added, so
        // getBehavior can return this same instance.
        BottomSheetBehavior<ZMPrismStandardBottomSheet> behavior = new BottomSheetBehavior<>();
        behavior.setPeekHeight(200);
        params.setBehavior(behavior);
        root.addView(sheet, params);
        activity.setContentView(root);
        // Two seconds of looper time lets the first layout and any posted settling run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertSame(behavior, sheet.getBehavior());
        // While collapsed at peek height, the back callback starts disabled.
        assertFalse(sheet.getBackPressedCallback().isEnabled());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertTrue(sheet.getBackPressedCallback().isEnabled());

        // A click on the handle moves the sheet from expanded back to collapsed, and the callback
        // turns off again.
        sheet.findViewById(R.id.dragHandleView).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        assertFalse(sheet.getBackPressedCallback().isEnabled());
    }
}
