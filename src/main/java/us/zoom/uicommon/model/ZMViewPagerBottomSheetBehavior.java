/*
 * Makes Material's bottom sheet drag with the scrolling view of a ViewPager's current page.
 * onLayoutChild records the sheet and lets Material lay it out, then searches the sheet with
 * findScrollingChild, whose ViewPager branch descends only into the page aligned with the pager's
 * scroll. applyFields writes that child into Material's private nestedScrollingChildRef through
 * reflection, along with the public hideable flag. It runs again before every touch and
 * nested-scroll callback, so a child swapped in from outside takes effect. State and slide events
 * go to one optional callback.
 */
package us.zoom.uicommon.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Material's bottom-sheet behaviour whose nested scrolling child is the scrolling view of the
 * ViewPager's current page, not the first one found. The child is public, so a page-change
 * listener can point it at the new page.
 */
public class ZMViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Shared by all instances once a lookup succeeds; while it stays null, each applyFields
     * retries the lookup.
     */
    @Nullable
    private static Field sNestedChildField;

    @Nullable
    public WeakReference<V> viewRef;
    /**
     * Replaced on every layout, and wraps null when the sheet holds no nested-scrolling view.
     */
    @Nullable
    public WeakReference<View> nestedScrollingChildRef;
    public boolean hideable;
    @Nullable
    public BottomSheetCallback callback;

    public ZMViewPagerBottomSheetBehavior() {
        super();
        init();
    }

    public ZMViewPagerBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        hideable = isHideable();
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (callback != null) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (callback != null) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> ZMViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws unless the view's layout params are CoordinatorLayout's and carry this behaviour
        // type; the cast to V is unchecked because the type argument is erased.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ZMViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ZMViewPagerBottomSheetBehavior");
        }
        return (ZMViewPagerBottomSheetBehavior<V>) behavior;
    }

    /**
     * The first nested-scrolling view under view; inside a ViewPager only the current page counts.
     */
    @Nullable
    public static View findScrollingChild(@Nullable View view) {
        if (view == null) {
            return null;
        }
        // A view with nested scrolling enabled is returned before its children are looked at, so a
        // scrolling container wins over any scroller inside it.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            // Other pages are never searched; if no page lines up with the scroll position, the
            // result is null and the pager's other children are not tried.
            return findScrollingChild(currentPage((ViewPager) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched depth first in child order, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /** The page laid out at the pager's scroll position. */
    @Nullable
    private static View currentPage(@NonNull ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Decor views such as tab strips are pager children but not pages, so they are
            // skipped.
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // For example, with no left padding and scrollX 2160, only the page whose left edge is
            // 2160 matches; mid-swipe, when scrollX lies between page edges, no page matches.
            if (child.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    /** Hands the public fields to Material's behaviour before it acts on them. */
    private void applyFields() {
        // Only a differing value is pushed, and through the superclass so the field keeps what the
        // caller set.
        if (isHideable() != hideable) {
            super.setHideable(hideable);
        }
        // Material's own layout sets its nested child, so this write must follow it, and it is
        // repeated before later callbacks to hold the child in place.
        try {
            if (sNestedChildField == null) {
                Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
                field.setAccessible(true);
                sNestedChildField = field;
            }
            sNestedChildField.set(this, nestedScrollingChildRef);
        } catch (Exception ignored) {
            // Material keeps the child it found itself.
        }
    }

    @Override
    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        super.setHideable(hideable);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        // Runs after Material's layout so that the child found here, not Material's, is the one
        // applied for this pass.
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        applyFields();
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        applyFields();
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        applyFields();
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        applyFields();
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Pre-scroll and stop reapply the fields too, so a child swapped during a gesture is seen
        // before Material handles these steps.
        applyFields();
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        applyFields();
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /** Both methods do nothing unless overridden. */
    public static class BottomSheetCallback {
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }

        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    }
}
