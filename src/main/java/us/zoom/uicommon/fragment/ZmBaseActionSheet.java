/*
 * Base for a bottom-sheet action menu. Subclasses supply the layout, fill mMenuAdapter through
 * initDataSet and setData, and handle a chosen item in onActionClick. The sheet opens expanded
 * with collapsing skipped and dragging off. After layout, the list gets a fractional row count
 * worked out from the screen height. The sheet dismisses itself when its menu is empty, when the
 * configuration changes, or when building the dialog or setting up the view fails. An
 * EventTaskManager sits in a retained companion fragment tagged with the subclass name, and its
 * onResume runs from a posted message once the sheet is resumed, or merely visible in multi-window
 * mode.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.whiteboard.R;

import java.util.Objects;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.video_sdk.CapturePreventerTarget;
import us.zoom.video_sdk.EventTaskOwner;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.video_sdk.DisplayUtil;
import us.zoom.whiteboard.BaseBottomSheetDialog;
import us.zoom.whiteboard.EventTaskManager;
import us.zoom.whiteboard.FragmentObserverRegistrar;
import us.zoom.whiteboard.BaseListAdapter;
import us.zoom.whiteboard.MenuAdapter2;
import us.zoom.whiteboard.WindowInsetsUtils;
import us.zoom.whiteboard.CapturePreventerDiContainerImpl;
import us.zoom.whiteboard.CapturePreventerMgrImpl;

public abstract class ZmBaseActionSheet extends BottomSheetDialogFragment
    implements BaseListAdapter.OnItemClickListener, View.OnClickListener, CapturePreventerTarget, EventTaskOwner {

    private final static String TAG = "ZmBaseActionSheet";


    /**
     * Copied from the companion in onActivityCreated, then read by performResume and onDestroy;
     * null before that.
     */
    @Nullable
    private EventTaskManager mTaskMgr = null;

    /**
     * Cached companion; getRetainFragment returns it before searching the fragment manager by tag.
     */
    @Nullable
    private RetainFragment mRetainFragment = null;

    @Nullable
    protected Button mCancelBtn;

    /**
     * Bound to the looper of the thread that constructs the fragment; used to defer
     * performResume's check until after the current callback.
     */
    @NonNull
    private final Handler mHandler = new Handler();

    /**
     * Filled by subclasses. onViewCreated stops before wiring the list when this is null, and
     * onResume dismisses the sheet when it is null or empty.
     */
    @Nullable
    public MenuAdapter2 mMenuAdapter;

    /**
     * Set when the custom dialog cannot be built or view setup throws; onStart then dismisses the
     * sheet.
     */
    private boolean mNeedDismissWhenShow = false;


    @Nullable
    private ZMBaseBottomSheetBehavior<FrameLayout> mBehavior;

    /**
     * Empty callback; onResume adds it to the behavior's callbacks and onPause removes it.
     */
    @NonNull
    private final ZMBaseBottomSheetBehavior.BottomSheetCallback mCallback =
        new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
    };

    @Nullable
    private ZMRecyclerView mRecyclerView;

    @Nullable
    private ConstraintLayout mActionSheetContainer;

    /**
     * Posted to the root view in onViewCreated so the row count is computed after layout; the same
     * instance is removed in onDestroy.
     */
    @NonNull
    private final Runnable mRunnable = this::updateItemCount;

    public static boolean shouldShow(@Nullable FragmentManager manager, @Nullable String fragmentTag, @Nullable Parcelable arg) {
        return ZMDialogFragment.shouldShow(manager, fragmentTag, arg);
    }

    /**
     * Returns true only when a fragment with that tag exists and its dismiss was called. A null
     * manager, an empty tag, a missing fragment or any exception, including a failed cast to this
     * type, returns false.
     */
    public static boolean dismiss(@Nullable FragmentManager manager, @Nullable String fragmentTag) {
        if (manager != null && !StringUtils.isEmpty(fragmentTag)) {
            try {
                ZmBaseActionSheet dialog = (ZmBaseActionSheet) (manager.findFragmentByTag(fragmentTag));
                if (dialog != null) {
                    dialog.dismiss();
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private void performResume() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The state is checked when the message runs, not when it is posted. In
                // multi-window mode being visible is enough; otherwise the fragment must be
                // resumed, and the task manager must exist either way.
                if (((!isInMultWindowMode() && isResumed()) || (isInMultWindowMode() && isVisible()))
                        && mTaskMgr != null) {
                    mTaskMgr.onResume(ZmBaseActionSheet.this);
                }
            }
        });
    }

    /**
     * Reuses a companion found by tag; otherwise creates one and adds it asynchronously with
     * reordering allowed. The new instance is stored in mRetainFragment before the commit, so
     * getRetainFragment already returns it. Failures are only logged.
     */
    private void initRetainedFragment() {
        mRetainFragment = getRetainFragment();
        if (mRetainFragment == null) {
            try {
                mRetainFragment = new RetainFragment();
                FragmentObserverRegistrar registrar = new FragmentObserverRegistrar(getFragmentManager());
                registrar.startSafeTransaction(fragmentTransitionOps -> {
                    fragmentTransitionOps.allowReordering();
                    fragmentTransitionOps.useAsyncCommit(true);
                    // The tag is the subclass class name, a colon and the RetainFragment class
                    // name, matching getRetainFragment's lookup, so each subclass gets its own
                    // companion.
                    fragmentTransitionOps.addFragmentWithTag(mRetainFragment,
                            ZmBaseActionSheet.this.getClass().getName() + ":"
                                    + RetainFragment.class.getName());
                });
            } catch (Exception e) {
                Logger.warn(TAG, "initRetainedFragment exception", new Object[0]);
            }
        }
    }

    /**
     * With isFullWindow the width is half the display width, so a 2000 px display gives 1000 px;
     * otherwise it fills the parent. The height comes from WindowInsetsUtils and the window sits
     * at bottom center. A null dialog throws from requireNonNull and is logged like any other
     * exception.
     */
    private void updateLayoutParams(boolean isFullWindow) {
        try {
            Window window = Objects.requireNonNull(getDialog()).getWindow();
            Logger.debug(TAG, "updateLayoutParams: window " + window, new Object[0]);
            if (window == null) {
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            int containerWidth = DisplayUtil.getDisplayWidth(context) / 2;
            if (!isFullWindow) {
                containerWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            window.setGravity(Gravity.BOTTOM|Gravity.CENTER);
            window.setLayout(containerWidth, WindowInsetsUtils.getWindowHeight(context));
        } catch (Exception e) {
            Logger.error(TAG, "updateLayoutParams: e " + e, new Object[0]);
        }
    }

    /**
     * Works out how many menu rows fit and passes that to the list. The space left is the
     * container height minus getExtraHeight, minus the visible cancel button's measured height and
     * vertical margins, minus 24 dp.
     */
    private void updateItemCount() {
        Context context = getContext();
        if (!(context instanceof ZMActivity) || mRecyclerView == null || mCancelBtn == null) {
            return;
        }

        int containerHeight = getContainerHeight((ZMActivity) context);
        int extraHeight = getExtraHeight();
        int cancelBtnHeight = 0;
        ViewGroup.MarginLayoutParams cancelBtnLayoutParams = (ViewGroup.MarginLayoutParams) mCancelBtn.getLayoutParams();
        if (mCancelBtn.getVisibility() == View.VISIBLE) {
            // Measuring with an AT_MOST spec gives the button a height even before it has been
            // laid out.
            mCancelBtn.measure(
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
            cancelBtnHeight = cancelBtnLayoutParams.topMargin + cancelBtnLayoutParams.bottomMargin
                    + mCancelBtn.getMeasuredHeight();
        }
        int availableListHeight = containerHeight - extraHeight - cancelBtnHeight
                - DisplayUtil.dpToPx(context, 24.0f);
        // Example: 1000 px left and a 96 px minimum row give 1000 / 96 = 10.42, minus 0.5 is 9.92,
        // which floors to 9, plus 0.5 makes 9.5 rows. Any result below 1 becomes 1.
        float minHeight = getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height);
        // Whole number of items plus a half one, at least one item
        float menuCount = (float) Math.max(
                Math.floor(availableListHeight / minHeight - 0.5) + 0.5, 1.0);
        if (mRecyclerView != null) {
            mRecyclerView.setMenuCount(menuCount);
        }
    }

    /**
     * Returns the cached companion or looks one up by the per-subclass tag. Returns null when
     * there is no fragment manager or the tag holds some other fragment.
     */
    @Nullable
    private RetainFragment getRetainFragment() {
        if (mRetainFragment != null) {
            return mRetainFragment;
        }

        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            Fragment initDlg = fragmentManager.findFragmentByTag(this.getClass().getName()
                    + ":" + RetainFragment.class.getName());

            if (initDlg instanceof RetainFragment) {
                return (RetainFragment) initDlg;
            }
        }
        return null;
    }

    @Nullable
    public final EventTaskManager getEventTaskManager() {
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            return retainFragment.mTaskMgr;
        }
        return null;
    }

    /**
     * Same lookup as getEventTaskManager, but throws a NullPointerException naming the subclass
     * when no companion is found.
     */
    @NonNull
    public final EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            return retainFragment.mTaskMgr;
        }
        throw new NullPointerException(
                "Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass()
                        .getName());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The call is silently dropped if this fragment or the manager has already saved state, or
        // if this fragment is already added, so there is no add after state save and no second
        // add.
        if (isStateSaved() || manager.isStateSaved() || isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        // Same guards as show, for the synchronous variant.
        if (isStateSaved() || manager.isStateSaved() || isAdded()) {
            return;
        }
        super.showNow(manager, tag);
    }

    /**
     * Builds a BaseBottomSheetDialog with the round theme. With no context, or if construction
     * throws, it falls back to the default dialog and marks the sheet to be dismissed in onStart.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context != null) {
            try {
                return new BaseBottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // 调整弹窗大小
                        boolean isNotSplitWindow =
                                (!DisplayUtil.isPortrait(context)
                                        && !DisplayUtil.isInMultiWindow(context))
                                        || DisplayUtil.isTablet(context);
                        updateLayoutParams(isNotSplitWindow);
                    }
                };
            } catch (Exception e) {
                Logger.error(TAG, "onCreateDialog Exception=" + e, new Object[0]);
            }
        }
        mNeedDismissWhenShow = true;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CapturePreventerDiContainerImpl) CapturePreventerMgrImpl.INSTANCE.getDi()).enrollActionSheet(this);

        // Any exception during setup, such as a failed cast of the dialog, marks the sheet for
        // dismissal in onStart.
        try {
            BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) getDialog();
            if (bottomSheetDialog == null) {
                return;
            }
            // The behavior is set to open expanded, skip the collapsed state and turn dragging
            // off.
            mBehavior = bottomSheetDialog.getBehavior();
            mBehavior.skipCollapsed = true;
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBehavior.draggable = false;

            Context context = getContext();
            if (context == null) {
                return;
            }
            BaseListAdapter adapter = mMenuAdapter;
            if (adapter == null) {
                return;
            }
            // Routes item clicks to onItemClick; setItemClickable can later clear it.
            adapter.listener = this;

            mRecyclerView = view.findViewById(R.id.menu_list);

            mCancelBtn = view.findViewById(R.id.btnCancel);
            mActionSheetContainer = view.findViewById(R.id.action_sheet_container);
            // On tablets the sheet content is capped at half the display width.
            if (DisplayUtil.isTablet(context) && mActionSheetContainer != null) {
                mActionSheetContainer.setMaxWidth(DisplayUtil.getDisplayWidth(context) / 2);
            }

            if (mCancelBtn != null) {
                mCancelBtn.setOnClickListener(this);
            }

            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mMenuAdapter);
                DisplayUtil.adjustRecyclerView(mRecyclerView,
                        DisplayUtil.dpToPx(getContext(), 16.0f));

                RecyclerView.ItemDecoration itemDecoration = getItemDecoration(context);
                mRecyclerView.addItemDecoration(itemDecoration);
            }

            // Runs updateItemCount after the view has been laid out.
            view.post(mRunnable);
        } catch (Exception e) {
            mNeedDismissWhenShow = true;
        }
    }

    /**
     * Turns item clicks on or off by setting or clearing this fragment as the adapter's listener.
     */
    public void setItemClickable(boolean clickable) {
        if (mMenuAdapter != null) {
            mMenuAdapter.listener = clickable ? this : null;
        }
    }

    /**
     * Default vertical divider drawn from zm_divider_line_decoration; subclasses may override it.
     */
    @NonNull
    public RecyclerView.ItemDecoration getItemDecoration(Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources()
                .getDrawable(R.drawable.zm_divider_line_decoration));
        return dividerItemDecoration;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes sheets whose dialog or view setup failed. In multi-window mode the task-manager
        // resume is also scheduled here, because a visible sheet there need not be resumed.
        if (mNeedDismissWhenShow) {
            try {
                this.dismiss();
            } catch (Exception e) {
            }
        }

        if (this.isInMultWindowMode()) {
            performResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A missing or empty menu dismisses the sheet, but the method still goes on to attach
            // the callback and schedule performResume.
            if (mMenuAdapter == null || mMenuAdapter.getItemCount() < 1) {
                this.dismiss();
            }
            if (mBehavior == null) {
                return;
            }
            // The containment check stops repeated resumes from registering the callback twice.
            if (!mBehavior.callbacks.contains(mCallback)) {
                mBehavior.callbacks.add(mCallback);
            }
        } catch (Exception e) {
            Logger.debug(TAG, "onResume: e " + e, new Object[0]);
        }
        performResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes sure the companion exists, then copies its task manager. Because the new instance
        // is cached, this works before its asynchronous add commits.
        initRetainedFragment();
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            mTaskMgr = retainFragment.mTaskMgr;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.info(TAG, "onConfigurationChanged, object=" + this, new Object[0]);
        try {
            // Any configuration change, such as a rotation, closes the sheet instead of laying it
            // out again; an exception from dismiss is swallowed.
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mBehavior == null) {
                return;
            }
            mBehavior.callbacks.remove(mCallback);
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the subclass layout without attaching it and calls initDataSet before
        // returning, so the adapter exists by the time onViewCreated runs.
        final View v = inflater.inflate(this.onGetlayout(), container, false);
        initDataSet();
        return v;
    }

    public abstract void initDataSet();

    public abstract @LayoutRes
    int onGetlayout();

    @Override
    public void onDestroy() {
        super.onDestroy();
        final View view = getView();
        if (view != null) {
            view.removeCallbacks(mRunnable);
        }

        Activity activity = getActivity();
        // Queued tasks are cleared only when the activity is finishing or this fragment is being
        // removed; on plain recreation they stay in the retained manager for the next instance.
        boolean removing = (activity != null && activity.isFinishing()) || this.isRemoving();
        if (removing && mTaskMgr != null) {
            mTaskMgr.tasks.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            this.dismiss();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Negative positions or a missing adapter return early; a position the item list cannot
        // serve leaves item null, so nothing happens.
        if (position < 0 || mMenuAdapter == null || position > mMenuAdapter.getItemCount()) {
            return;
        }
        Object item;
        if (mMenuAdapter.items != null && position < mMenuAdapter.getItemCount() && position >= 0) {
            item = mMenuAdapter.items.get(position);
        } else {
            item = null;
        }
        // The sheet closes only when onActionClick reports the item as handled.
        if (item != null && onActionClick(item)) {
            this.dismiss();
        }
    }

    /**
     * @return Boolean is handler the event
     */
    public abstract boolean onActionClick(@NonNull Object item);

    public boolean onItemLongClick(View v, int position) {
        return false;
    }

    /**
     * Extra vertical space a subclass reserves; updateItemCount subtracts it from the available
     * height.
     */
    public int getExtraHeight() {
        return 0;
    }

    @Override
    public void dismiss() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();

        // Once state is saved, a plain dismiss would throw, so the sheet dismisses allowing state
        // loss instead.
        if (fm.isStateSaved()) {
            this.dismissAllowingStateLoss();
            return;
        }

        super.dismiss();
    }

    public void updateIfExists() {
        // Refreshes data only for a sheet that is added and not hidden, then closes it if the
        // refreshed menu is empty.
        if (!this.isAdded() || this.isHidden()) {
            return;
        }

        Context ctx = getContext();
        if (ctx != null) {
            setData(ctx);
            if (mMenuAdapter == null || mMenuAdapter.getItemCount() < 1) {
                this.dismiss();
            }
        }
    }

    public void onPrepareDisplay() {
    }

    public boolean ignoreCapturePreventer() {
        return false;
    }


    public abstract void setData(@NonNull Context context);

    /**
     * setRetainInstance keeps this fragment across configuration changes, so its task manager
     * outlives recreated sheets.
     */
    public static class RetainFragment extends Fragment {
        @NonNull
        EventTaskManager mTaskMgr = new EventTaskManager();

        public RetainFragment() {
            setRetainInstance(true);
        }
    }

    public boolean isInMultWindowMode() {
        Activity activity = this.getActivity();
        if (activity == null) {
            return false;
        }
        // Multi-window mode exists only from Android N on, so earlier versions and a missing
        // activity give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    /**
     * The display height by default; subclasses can override it to change how many rows
     * updateItemCount allows.
     */
    public int getContainerHeight(@NonNull ZMActivity activity) {
        return DisplayUtil.getDisplayHeight(activity);
    }
}
