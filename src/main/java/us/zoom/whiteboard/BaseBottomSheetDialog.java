/*
 * The first getBehavior call builds a ZMBaseBottomSheetBehavior, copies hideable and peek height
 * from Material's behaviour, registers a callback that cancels the dialog when the sheet is
 * hidden, and installs it on the design_bottom_sheet view's CoordinatorLayout params. Later calls
 * return the cached instance.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;

/**
 * Material's bottom-sheet dialog whose sheet runs a ZMBaseBottomSheetBehavior. The behaviour is
 * put in place on first request (after the content is set); hiding the sheet cancels the dialog.
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    private ZMBaseBottomSheetBehavior<FrameLayout> zmBehavior;

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @NonNull
    @Override
    public ZMBaseBottomSheetBehavior<FrameLayout> getBehavior() {
        if (zmBehavior == null) {
            BottomSheetBehavior<FrameLayout> original = super.getBehavior();
            ZMBaseBottomSheetBehavior<FrameLayout> behavior = new ZMBaseBottomSheetBehavior<>();
            // Only hideable and peek height carry over; other settings of the original behaviour
            // are not copied.
            behavior.setHideable(original.isHideable());
            behavior.setPeekHeight(original.getPeekHeight());
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // cancel rather than dismiss, so the dialog's cancel listener also runs
                        // when the sheet is swiped away.
                        cancel();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                ViewGroup.LayoutParams params = sheet.getLayoutParams();
                // Setting the behaviour on the layout params is what makes the CoordinatorLayout
                // drive the sheet with the new behaviour.
                if (params instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
                }
            }
            zmBehavior = behavior;
        }
        return zmBehavior;
    }
}
