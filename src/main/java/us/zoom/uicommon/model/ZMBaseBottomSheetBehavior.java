/*
 * Wraps Material's bottom-sheet behaviour so its hideable, skip-collapsed and draggable switches
 * can be written as plain fields, and sends its state and slide events to a list of callbacks.
 * init copies Material's current values into the fields and registers one Material callback that
 * passes each event to every list entry. Before each state change, layout, touch or nested-scroll
 * start, applyFields pushes any field that differs from Material's value into the superclass. The
 * overriding setters keep the field and the superclass in step.
 */
package us.zoom.uicommon.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Material's bottom-sheet behaviour with the switches as public fields and a plain callback list.
 * Fields written directly take effect at the next state change, layout or touch.
 */
public class ZMBaseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    @NonNull
    public final List<BottomSheetCallback> callbacks = new ArrayList<>();
    public boolean skipCollapsed;
    public boolean hideable;
    public boolean draggable;

    public ZMBaseBottomSheetBehavior() {
        super();
        init();
    }

    public ZMBaseBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * init runs after the superclass constructor, so with the attribute constructor the fields
     * start from the values Material read from XML.
     */
    private void init() {
        hideable = isHideable();
        skipCollapsed = getSkipCollapsed();
        draggable = isDraggable();
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Iterating a copy lets a callback add or remove callbacks during dispatch without
                // a ConcurrentModificationException.
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    /**
     * Calls the superclass setters directly so the fields are not written back, and only for
     * values that differ. For example, hideable set to false while Material holds true calls
     * super.setHideable(false) once, and later calls change nothing.
     */
    private void applyFields() {
        if (isHideable() != hideable) {
            super.setHideable(hideable);
        }
        if (getSkipCollapsed() != skipCollapsed) {
            super.setSkipCollapsed(skipCollapsed);
        }
        if (isDraggable() != draggable) {
            super.setDraggable(draggable);
        }
    }

    @Override
    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        super.setHideable(hideable);
    }

    @Override
    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
        super.setSkipCollapsed(skipCollapsed);
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        super.setDraggable(draggable);
    }

    @Override
    public void setState(int state) {
        // The switches are pushed first so Material checks the requested state against the current
        // values, such as a hide request made after hideable was set to true by direct field
        // write.
        applyFields();
        super.setState(state);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        applyFields();
        return super.onLayoutChild(parent, child, layoutDirection);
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

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }
}
