/*
 * Exercises the prism container views and the swipe row under Robolectric. A rounded linear layout
 * is checked for its background margin, its own padding and its status bar colour. A frame layout
 * is checked for the order in which its children reach accessibility services. The swipe row is
 * checked for option positions after layout, for a drag that reveals the end option, and for
 * dropSwipe closing it again. The swipe tests share three helpers: addOption attaches an option
 * child, layOut measures and places the row at 300 by 100, and settle runs frames until the scroll
 * animation has played out.
 */
package us.zoom.prism.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import us.zoom.whiteboard.MarginProvider;
import us.zoom.whiteboard.SystemBarColorHost;

/** Prism containers and the swipe row. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismLayoutTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void roundedContainerKeepsPaddingAndPaintsStatusBarColour() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prismCornerRadius, "8px")
                .addAttribute(R.attr.prismFillColor, "#FF00FF00")
                .addAttribute(android.R.attr.padding, "6px")
                .build();
        ZMPrismLinearLayout layout = new ZMPrismLinearLayout(context, attrs);

        assertTrue(layout.getBackground() instanceof MarginProvider);
        // The background reports a left margin equal to the 8px corner radius, while the 6px
        // padding stays on the view itself and is not replaced by the background.
        assertEquals(8f, ((MarginProvider) layout.getBackground()).getMarginLeft(), 0f);
        assertEquals(6, layout.getPaddingLeft());
        // the host call UniteBaseLogic makes through SystemBarColorHost
        ((SystemBarColorHost) layout).setStatusBarColor(Color.RED);
        assertEquals(Color.RED, layout.getStatusBarColor());
    }

    @Test
    public void accessibilityOrderReordersChildren() {
        ZMPrismFrameLayout layout = new ZMPrismFrameLayout(context);
        View first = new View(context);
        first.setContentDescription("first");
        View second = new View(context);
        second.setContentDescription("second");
        ZMPrismFrameLayout.LayoutParams firstParams = new ZMPrismFrameLayout.LayoutParams(10, 10);
        // The child added first gets order 2 and the one added second gets order 1, so any correct
        // result must reverse the insertion order.
        firstParams.setAccessibilityOrder(2);
        ZMPrismFrameLayout.LayoutParams secondParams = new ZMPrismFrameLayout.LayoutParams(10, 10);
        secondParams.setAccessibilityOrder(1);
        layout.addView(first, firstParams);
        layout.addView(second, secondParams);

        // The layout is set as an activity's content so that it and its children are attached to a
        // window before the node info is built.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(layout);

        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        layout.onInitializeAccessibilityNodeInfo(info);

        assertEquals(2, info.getChildCount());
        // the child with the lower order comes first
        assertEquals(second.getAccessibilityViewId(), (int) info.getChildId(0));
        assertEquals(first.getAccessibilityViewId(), (int) info.getChildId(1));
    }

    @Test
    public void swipeRevealsTheEndOptionAndDropSwipeClosesIt() {
        // The row gets one 300 px content child, then a 60 px option and an 80 px option, in that
        // order.
        ZMPrismSwipeLayout row = new ZMPrismSwipeLayout(context);
        row.addView(new View(context), new ViewGroup.LayoutParams(300, 100));
        addOption(row, ZMPrismSwipeLayout.Lite_L2R, 60);
        View end = addOption(row, ZMPrismSwipeLayout.Lite_R2L, 80);
        layOut(row);
        // Before any swipe, the end option lies just past the 300 px content at left 300, out of
        // view.
        assertEquals(300, end.getLeft());

        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 250 and moves left to 200 and then 180, a 70 px drag in all,
        // then lifts at 180.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 180, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 180, 50, 0));
        settle(row);
        // Although the drag was only 70 px, the row settles fully open at scrollX 80, the end
        // option's width, so release snaps to the open position rather than staying where the
        // finger stopped.
        assertEquals(80, row.getScrollX());

        row.dropSwipe();
        settle(row);
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void rowWithOneOptionLaysOutItsContent() {
        ZMPrismSwipeLayout row = new ZMPrismSwipeLayout(context);
        View content = new View(context);
        row.addView(content, new ViewGroup.LayoutParams(300, 100));
        // With only an end option and no option on the other side, the content still takes the
        // full 300 px and the end option still starts at 300.
        View end = addOption(row, ZMPrismSwipeLayout.Lite_R2L, 80);
        layOut(row);
        assertEquals(300, content.getWidth());
        assertEquals(300, end.getLeft());
    }

    /**
     * Adds a Space of the given width as a swipe option. The option value is set on the swipe
     * params as passed, and it tells the row which option slot the child fills.
     */
    private View addOption(ZMPrismSwipeLayout row, int option, int width) {
        View view = new android.widget.Space(context);
        // The minimum width and the params width are both set to the same value, so measuring
        // gives the option exactly that width.
        view.setMinimumWidth(width);
        ZMPrismSwipeLayout.SwipeLayoutParams params =
                new ZMPrismSwipeLayout.SwipeLayoutParams(new ViewGroup.LayoutParams(width, 100));
        params.setOption(option);
        row.addView(view, params);
        return view;
    }

    private static void layOut(ZMPrismSwipeLayout row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 100);
    }

    /**
     * Steps the main looper 16 ms at a time for 100 frames, 1.6 s in all, and calls computeScroll
     * after each step so the row's scroll advances. The loop never stops early, so any animation
     * shorter than that finishes.
     */
    private static void settle(ZMPrismSwipeLayout row) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            row.computeScroll();
        }
    }
}
