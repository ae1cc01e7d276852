/*
 * Builds bottom-sheet dialogs for subclasses, wrapping each subclass's content view in a shared
 * layout with a top bar that can be hidden. The dialog window is sized from the display and
 * anchored to the bottom. The sheet opens fully expanded and skips the collapsed state. If
 * creating the dialog, inflating the view or setting up the behavior fails, mNeedDismissWhenShow
 * is set, and onStart dismisses the sheet as soon as it starts. The behavior read in onViewCreated
 * is shared by setDraggable, getBehavior and a logging callback, which is attached in onResume and
 * removed in onPause.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.video_sdk.DisplayUtil;
import us.zoom.whiteboard.CapturePreventerDiContainerImpl;
import us.zoom.whiteboard.CapturePreventerMgrImpl;
import us.zoom.whiteboard.WindowInsetsUtils;

public abstract class ZMBaseBottomSheetFragment extends BottomSheetDialogFragment {
    private static final String TAG = "ZMBaseBottomSheetFragment";
    public static final String PARAMS = "bottom_sheet_fragment_parameters";

    /**
     * Set by any failed setup step; onStart reads it and dismisses the sheet instead of leaving a
     * broken one on screen.
     */
    protected boolean mNeedDismissWhenShow = false;
    @Nullable
    private ImageView topBar;
    /**
     * Kept so setTopbar can be called before the view exists; onViewCreated applies it once the
     * top bar image is found.
     */
    private boolean topBarVisibility = true;

    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @Nullable String fragmentTag,
            @Nullable Parcelable params) {
        return ZMDialogFragment.shouldShow(fragmentManager, fragmentTag, params);
    }

    /**
     * Returns true only when the tag resolves to a ZMBaseBottomSheetFragment and dismiss runs
     * without throwing. A null manager, empty tag, other fragment type or any exception gives
     * false.
     */
    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @Nullable String fragmentTag) {
        if (fragmentManager == null || StringUtils.isEmpty(fragmentTag)) {
            return false;
        }
        try {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (!(fragment instanceof ZMBaseBottomSheetFragment)) {
                return false;
            }
            BottomSheetDialogFragment f = (ZMBaseBottomSheetFragment) fragment;
            if (f == null) {
                return false;
            }
            f.dismiss();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null until onViewCreated reads it from the dialog, so every user checks for null first.
     */
    @Nullable
    private BottomSheetBehavior<FrameLayout> mBehavior;
    // save the max height when dialog is created
    protected int mMaxHeight;

    /**
     * Subclasses may override this to use another theme; onCreateDialog passes it to
     * BottomSheetDialog.
     */
    public int getBottomSheetDialogThemeRes() {
        return R.style.ZMRoundBottomSheetDialogTheme;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing after state is saved would commit a transaction after onSaveInstanceState, and
        // isAdded stops the same instance from being shown twice.
        if (isStateSaved() || manager.isStateSaved() || isAdded()) {
            return;
        }

        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isStateSaved() || manager.isStateSaved() || isAdded()) {
            return;
        }

        super.showNow(manager, tag);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateDialog, object=" + this, new Object[0]);

        try {
            Context context = getContext();
            if (context != null) {
                // Taking the shorter display side gives the same width in portrait and landscape;
                // a 1080 by 2400 display gives 1080.
                int width = Math.min(WindowInsetsUtils.getDisplayHeight(context), WindowInsetsUtils.getDisplayWidth(context));

                // Leaves a gap of a tenth of the shorter side above the sheet; for 1080 by 2400
                // this is 2400 - 108 = 2292.
                mMaxHeight = WindowInsetsUtils.getDisplayHeight(context) - width/10;
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window spans the full width
                // when DisplayUtil asks for it.
                int finalWidth = DisplayUtil.shouldFillWidth(context) ? -1 : width;
                return new BottomSheetDialog(context, getBottomSheetDialogThemeRes()) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // Applied after super.onCreate, so the window gets bottom-center gravity
                        // and a size of finalWidth by mMaxHeight.
                        Window w = getWindow();
                        if (w != null) {
                            w.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                            w.setLayout(finalWidth, mMaxHeight);
                        }
                    }
                };
            }
        } catch (Exception e) {
            Logger.error(TAG, "onCreateDialog Exception:" + e, new Object[0]);
        }
        // Reached when the context is null or building the dialog threw; the default dialog is
        // still returned but is flagged for dismissal in onStart.
        mNeedDismissWhenShow = true;
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView, object=" + this, new Object[0]);

        // The base layout holds the top bar, and the subclass view is added into it below, so
        // inflation must not attach to the container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.zm_base_bottom_sheet, container, false);

        View subView = this.onGetContentView(inflater, view);
        // A null content view still returns the base layout, but the flag makes onStart dismiss
        // the sheet.
        if (view == null || subView == null) {
            mNeedDismissWhenShow = true;
        } else {
            view.addView(subView);
        }
        return view;
    }

    @Nullable
    public abstract View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "onViewCreated, object=" + this, new Object[0]);

        ((CapturePreventerDiContainerImpl) CapturePreventerMgrImpl.INSTANCE.getDi()).enrollBottomSheetFragment(this);

        try {
            // Any failure in this block, including the cast, flags the sheet for dismissal instead
            // of crashing.
            BottomSheetDialog d = (BottomSheetDialog) getDialog();
            if (d == null) {
                return;
            }
            mBehavior = d.getBehavior();
            // With skipCollapsed and STATE_EXPANDED, the sheet opens at full height and hides
            // straight away when dragged down, never stopping half open.
            mBehavior.setSkipCollapsed(true);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            mNeedDismissWhenShow = true;
        }

        topBar = view.findViewById(R.id.zm_bottom_sheet_top_img);
        if (topBar != null) {
            topBar.setVisibility(topBarVisibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG, "onStart, object=" + this, new Object[0]);

        // onStart runs after onCreateDialog, onCreateView and onViewCreated, so a flag set in any
        // of them is seen here.
        if (mNeedDismissWhenShow) {
            try {
                dismiss();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume, object=" + this, new Object[0]);
        try {
            // Added here and removed in onPause, so state changes are logged only while resumed
            // and the callback is never registered twice.
            if (mBehavior != null) {
                mBehavior.addBottomSheetCallback(mCallback);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.info(TAG, "onConfigurationChanged, object=" + this, new Object[0]);
        try {
            // The width and height were fixed for the old display in onCreateDialog, so the sheet
            // is closed rather than left at the wrong size.
            dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause, object=" + this, new Object[0]);

        try {
            if (mBehavior != null) {
                mBehavior.removeBottomSheetCallback(mCallback);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop, object=" + this, new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy, object=" + this, new Object[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
            @NonNull int[] grantResults) {
        // Intentionally left empty
    }

    /**
     * Has no effect before onViewCreated, because mBehavior is still null then.
     */
    public void setDraggable(boolean draggable) {
        if (mBehavior != null) {
            mBehavior.setDraggable(draggable);
        }
    }

    @Nullable
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return mBehavior;
    }

    /**
     * Stores the value even when there is no view yet, so onViewCreated can apply it later.
     */
    public void setTopbar(boolean visible) {
        topBarVisibility = visible;
        if (topBar == null) {
            return;
        }
        topBar.setVisibility(topBarVisibility ? View.VISIBLE : View.GONE);
    }

    @NonNull
    private BottomSheetBehavior.BottomSheetCallback mCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Do Nothing
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only logs the new state; the sheet's behavior is not changed here.
            Logger.info(TAG, "onStateChanged, new state is " + newState + ", object=" + ZMBaseBottomSheetFragment.this,
                    new Object[0]);
        }
    };

    public boolean ignoreCapturePreventer() {
        return false;
    }
}
