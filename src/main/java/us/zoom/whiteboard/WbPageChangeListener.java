/*
 * Keeps a bottom sheet behavior's nested scrolling target in step with the selected ViewPager
 * page. When a page is selected, it posts a task to the pager that finds the scrolling child under
 * the sheet view and stores it, weakly held, as the behavior's nested scrolling child. The
 * behavior is obtained once from the sheet view in the constructor.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;

public final class WbPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager viewPager;
    @NonNull
    public final ZMViewPagerBottomSheetBehavior<View> behavior;

    public WbPageChangeListener(ViewPager viewPager, @NonNull View view) {
        this.viewPager = viewPager;
        this.behavior = ZMViewPagerBottomSheetBehavior.from(view);
    }

    public final void onPageSelected(int position) {
        ((View) this.viewPager).post((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ZMViewPagerBottomSheetBehavior<View> behavior = WbPageChangeListener.this.behavior;
                View scrollingChild = ZMViewPagerBottomSheetBehavior.findScrollingChild((View) behavior.viewRef.get());
                behavior.nestedScrollingChildRef = new WeakReference<>(scrollingChild);
            }
        }));
    }
}
