/*
 * Dialog that wraps any content view in a coordinator layout whose bottom sheet is driven by a
 * ZMViewPagerBottomSheetBehavior. Every setContentView variant goes through createContentLayout,
 * which inflates the wrapper, puts the content in the sheet, binds the behavior and its callback,
 * and sends outside taps to WbDialogCancelListener. The cancelable, canceledOnTouchOutside and
 * attrsLoaded flags are shared with that listener, which reads them on each outside tap. onCreate
 * then sizes the window, applies the peek height to the sheet found in the window, and pins the
 * window to the bottom at the full height.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;

public final class WbBottomSheetDialog extends AppCompatDialog {
    /**
     * Null until the first setContentView call; each call to createContentLayout replaces it with
     * the behavior of the new sheet.
     */
    public ZMViewPagerBottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * True once canceledOnTouchOutside holds a settled value, either from
     * setCanceledOnTouchOutside or from the theme read in WbDialogCancelListener.
     */
    public boolean attrsLoaded;
    public final int peekHeight;
    public final int fullHeight;
    @Nullable
    public final Window window;
    /**
     * Behavior of the sheet found through the window in onCreate, looked up only while it is still
     * null and kept apart from bottomSheetBehavior.
     */
    public ZMViewPagerBottomSheetBehavior<? extends View> contentBehavior;
    @NonNull
    public final ZMViewPagerBottomSheetBehavior.BottomSheetCallback callback;

    public WbBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        // A zero theme is replaced by the bottom sheet dialog theme before the superclass is
        // built.
        super(context, resolveThemeResId(context, theme));
        super.supportRequestWindowFeature(1);
        cancelable = true;
        canceledOnTouchOutside = true;
        callback = new ZMViewPagerBottomSheetBehavior.BottomSheetCallback() {
        };
        // Captured once; onCreate uses this copy for the sheet lookup and the final sizing.
        this.window = this.getWindow();
        // Both heights are fixed at 1000, so the positive checks in onCreate pass for every
        // instance.
        this.peekHeight = 1000;
        this.fullHeight = 1000;
    }

    // Falls back to the theme's bottom sheet dialog style when no theme is given.
    @StyleRes
    private static int resolveThemeResId(@NonNull Context context, @StyleRes int themeId) {
        int resolved;
        // Example: themeId 0 with bottomSheetDialogTheme resolvable yields that attribute's
        // resourceId, 0 without it yields the Design light bottom sheet style, and any nonzero id
        // is returned unchanged.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                resolved = outValue.resourceId;
            } else {
                resolved = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        } else {
            resolved = themeId;
        }

        return resolved;
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(this.createContentLayout(layoutResId, (View) null, (ViewGroup.LayoutParams) null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets both window dimensions to -1 first; the fullHeight block below then replaces the
        // height.
        this.getWindow().setLayout(-1, -1);
        if (this.peekHeight > 0) {
            ZMViewPagerBottomSheetBehavior<? extends View> behavior = this.contentBehavior;
            // Only the first onCreate searches the window; later calls reuse the cached
            // contentBehavior.
            if (behavior == null) {
                View bottomSheet = null;
                if (this.window != null) {
                    // This id belongs to the wrapper built in createContentLayout, so the sheet is
                    // found only if content was set before onCreate.
                    bottomSheet = this.window.findViewById(com.belrozo.whiteboard.R.id.design_bottom_sheet);
                }

                if (bottomSheet != null) {
                    this.contentBehavior = ZMViewPagerBottomSheetBehavior.from(bottomSheet);
                    behavior = this.contentBehavior;
                } else {
                    behavior = null;
                }
            }

            // With no sheet in the window, the peek height is skipped without error.
            if (behavior != null) {
                this.contentBehavior.setPeekHeight(this.peekHeight);
            }
        }

        // With fullHeight 1000 the window ends up -1 wide, 1000 px tall and placed with gravity
        // 80.
        if (this.fullHeight > 0 && this.window != null) {
            this.window.setLayout(-1, this.fullHeight);
            this.window.setGravity(80);
        }

    }

    @Override
    public final void setContentView(@NonNull View view) {
        super.setContentView(this.createContentLayout(0, view, (ViewGroup.LayoutParams) null));
    }

    public final void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(this.createContentLayout(0, view, params));
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change is passed on, keeping the sheet's hideable flag equal to cancelable;
        // before any content exists there is no behavior, and createContentLayout copies the flag
        // later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.bottomSheetBehavior != null) {
                this.bottomSheetBehavior.hideable = cancelable;
            }
        }

    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside-cancel also forces cancelable on, because WbDialogCancelListener checks
        // cancelable first; disabling it leaves cancelable as it was.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }

        this.canceledOnTouchOutside = cancel;
        // Marks the value as settled so the listener never overwrites it from the theme.
        this.attrsLoaded = true;
    }

    @NonNull
    public final CoordinatorLayout createContentLayout(int layoutResId, @Nullable View view, @Nullable ViewGroup.LayoutParams params) {
        // A new wrapper is inflated on every call, so each setContentView replaces the previous
        // sheet and its behavior.
        CoordinatorLayout coordinator = (CoordinatorLayout) View.inflate(this.getContext(), com.belrozo.whiteboard.R.layout.zm_view_pager_bottom_sheet_dialog, (ViewGroup) null);
        // A supplied view takes precedence over a layout id; the id is inflated only when view is
        // null.
        if (layoutResId != 0 && view == null) {
            // The coordinator is passed as parent only so the inflated root gets matching layout
            // params; it is not attached here.
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        FrameLayout bottomSheet = (FrameLayout) ((View) coordinator).findViewById(com.belrozo.whiteboard.R.id.design_bottom_sheet);
        this.bottomSheetBehavior = ZMViewPagerBottomSheetBehavior.from(bottomSheet);
        // The behavior takes the dialog's callback and the current cancelable flag when the
        // content is installed.
        this.bottomSheetBehavior.callback = this.callback;
        this.bottomSheetBehavior.hideable = this.cancelable;
        // Null params let addView apply the sheet's default layout params.
        if (params == null) {
            bottomSheet.addView((View) view);
        } else {
            bottomSheet.addView((View) view, params);
        }

        ((View) coordinator).findViewById(com.belrozo.whiteboard.R.id.touch_outside).setOnClickListener(new WbDialogCancelListener(this));
        return (CoordinatorLayout) coordinator;
    }
}
