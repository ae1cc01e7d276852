/*
 * Replaces the default bottom-sheet dialog with a rounded BaseBottomSheetDialog sized from the
 * visible screen, and opens it expanded with hiding turned off. onCreateDialog computes mMaxHeight
 * and the width. onViewCreated takes the behaviour from that dialog into mBehavior, and onResume
 * and onPause then add and remove a no-op callback on it. When the context is missing, an
 * exception occurs or the dialog has another type, mNeedDismissWhenShow is set.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrozo.whiteboard.R;

import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.DisplayUtil;
import us.zoom.whiteboard.BaseBottomSheetDialog;
import us.zoom.whiteboard.WindowInsetsUtils;

public abstract class ZMNewBaseBottomSheetFragment extends ZMBaseBottomSheetFragment {

    private static final String TAG = "ZMNewBaseBottomSheetFragment";
    /**
     * Window height set in onCreateDialog: visible height minus a tenth of the shorter screen
     * side.
     */
    protected int mMaxHeight;


    @Nullable
    private ZMBaseBottomSheetBehavior<FrameLayout> mBehavior;
    /**
     * No-op callback, registered only between onResume and onPause.
     */
    @NonNull
    private ZMBaseBottomSheetBehavior.BottomSheetCallback mCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int i) {

        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Logger.info(TAG, "onCreateDialog, object=" + this);
        try {
            Dialog dialog;
            Context context = getContext();
            if (context != null) {
                // For example, on a 1080 by 2400 visible screen, width is 1080 and mMaxHeight is
                // 2400 - 108 = 2292.
                int width = Math.min(WindowInsetsUtils.getVisibleScreenHeight(context), WindowInsetsUtils.getVisibleScreenWidth(context));
                mMaxHeight = WindowInsetsUtils.getVisibleScreenHeight(context) - (width / 10);
                boolean b = DisplayUtil.shouldFillWidth(context);
                // -1 lets the dialog fill the whole window width
                final int maxWidth = b ? -1 : width;
                // The layout is applied after super.onCreate, so these window settings come last.
                dialog = new BaseBottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {

                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        final Window window = getWindow();
                        if (window != null) {
                            window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                            // Reads the outer field when the dialog is created, not when this
                            // anonymous class is defined.
                            window.setLayout(maxWidth, ZMNewBaseBottomSheetFragment.this.mMaxHeight);
                        }
                    }
                };
                return dialog;
            }
        } catch (Exception e) {
            Logger.error(TAG, "onCreateDialog Exception:" + e);
        }
        // Reached when there is no context or an exception occurred: the fragment is flagged for
        // dismissal and falls back to the base dialog.
        mNeedDismissWhenShow = true;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume, object=" + this);
        try {
            if (mBehavior == null) {
                return;
            }
            // The contains check keeps the callback from being added twice.
            if (!mBehavior.callbacks.contains(mCallback)) {
                mBehavior.callbacks.add(mCallback);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause, object=" + this);
        try {
            if (mBehavior == null) {
                return;
            }
            // Removing the callback while paused stops state and slide events from reaching it.
            mBehavior.callbacks.remove(mCallback);
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "onViewCreated, object=" + this);
        // The base enrols the sheet with the capture preventer and applies setTopbar.
        super.onViewCreated(view, savedInstanceState);
        try {
            // If the dialog is not a BaseBottomSheetDialog, the cast throws, and the catch flags
            // the fragment for dismissal.
            BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) getDialog();
            // getDialog is null when the fragment is not being shown as a dialog.
            if (dialog == null) {
                return;
            }
            mBehavior = dialog.getBehavior();
            // The sheet is expanded with collapsing skipped, and hideable is cleared afterwards.
            mBehavior.skipCollapsed = true;
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBehavior.hideable = false;
        } catch (Exception e) {
            // On failure mBehavior may stay null, and onResume and onPause then return early.
            mNeedDismissWhenShow = true;
        }
    }
}
