/*
 * Shows an informational tip about opening a whiteboard, chosen by an integer type passed through
 * the fragment arguments. showTip stores the type and shows the fragment synchronously, and
 * onCreateDialog then maps it to a message and to one of two dialog shapes. The continue shape
 * writes false to the activity-scoped FlagViewModel through NoShowClickListener, which reads the
 * viewModel field set in onCreateView. An unknown type is reported and replaced by an empty
 * dialog.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.whiteboard.R;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.AlertDialogBuilder;
import us.zoom.whiteboard.AlertDialogWrapper;
import us.zoom.whiteboard.FlagViewModel;
import us.zoom.whiteboard.WbGlobalState;
import us.zoom.whiteboard.WbWebCallback;
import us.zoom.whiteboard.WebWbNativeSink;

/**
 * 开启白板提示
 */
public class ZmOpenWhiteboardTipDialog extends ZMDialogFragment {

    private static final String KEY_DIALOG_TYPE = "KEY_DIALOG_TYPE";

    /**
     * Scoped to the activity, so the flag it holds is shared with anything else in that activity
     * that uses FlagViewModel; it stays null until onCreateView runs with an attached activity.
     */
    @Nullable
    public FlagViewModel viewModel;

    public ZmOpenWhiteboardTipDialog() {
    }

    public static void showTip(@NonNull FragmentActivity activity,
                               int bizType) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String className = ZmOpenWhiteboardTipDialog.class.getSimpleName();
        // The tag is the class simple name; when shouldShow from the base class returns false for
        // it, no dialog is created.
        if (!shouldShow(fragmentManager, className, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(KEY_DIALOG_TYPE, bizType);
        ZmOpenWhiteboardTipDialog dialog = new ZmOpenWhiteboardTipDialog();
        dialog.setArguments(args);
        // showNow commits the transaction at once, so the fragment is attached when this method
        // returns.
        dialog.showNow(fragmentManager, className);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Uses the activity as owner rather than this fragment, so the view model outlives the
            // dialog.
            viewModel = new ViewModelProvider(activity).get(FlagViewModel.class);
        }

        return view;
    }

    @NonNull
    @Override
    @SuppressWarnings("MagicNumber")
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Bundle bundle = getArguments();
        // Without an activity or arguments, the base class's empty dialog is returned instead of a
        // tip.
        if (activity == null || bundle == null) {
            return createEmptyDialog();
        }
        // getInt yields 0 when the key is missing; 0 matches no case, so that path ends in the
        // error report below.
        int type = bundle.getInt(KEY_DIALOG_TYPE);
        Logger.e("ZmOpenWhiteboardTipDialog", "open type=%s", type);
        Dialog dialog = null;
        // Types 1 and 3 get the continue dialog with a cancel button, types 2 and 4 to 12 get a
        // single OK button, and any other value leaves dialog null.
        switch (type) {
            case 1:// 共享桌面切换 wb
                dialog = createContinueDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_share_to_wb_host_296308));
                break;
            case 2:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_share_to_wb_non_host_296308));
                break;
            case 3:// 旧 pp 共享切换 wb
                dialog = createContinueDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_wb_to_wb_host_296308));
                break;
            case 4:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_wb_to_wb_non_host_296308));
                break;
            case 5:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308));
                break;
            case 6:
                WbWebCallback api = ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_wb_share_receive_share_296308));
                break;
            case 7:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_ban_share_296308));
                break;
            case 8:// bo共享下点击 whiteboard 开启共享
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_share_bo_to_wb_370523));
                break;
            case 9:// 主持人禁止使用Web白板
                dialog = createOkDialog(activity, activity.getString(R.string.zm_msg_host_disable_web_wb_623182));
                break;
            case 10:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_dashboard_open_tip_proctoring_mode_700687));
                break;
            case 11:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_docs_nonhost_share_wb_while_sharing_806694));
                break;
            case 12:
                dialog = createOkDialog(activity, activity.getString(R.string.zm_docs_host_share_wb_to_stop_sharing_docs_806694));
                break;
            default:
                break;
        }
        // The method is declared non-null, so after reporting the bad type it still hands back a
        // usable empty dialog.
        if (dialog == null) {
            ErrorReporter.report(new RuntimeException("create dialog type error"));
            return createEmptyDialog();
        }
        // Applied to every tip, so tapping outside never dismisses it, even the cancelable OK
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Dismissal goes through the base class's finishFragment with false rather than the
        // default DialogFragment dismissal.
        finishFragment(false);
    }

    @NonNull
    public final AlertDialogWrapper createContinueDialog(@NonNull FragmentActivity activity, @Nullable String msg) {
        // The positive Continue button clears the shared flag, the neutral Cancel button has no
        // listener, and cancelability keeps the builder's default.
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = msg;
        builder.positiveListener = new NoShowClickListener(this);
        builder.positiveText = builder.context.getString(R.string.zm_btn_continue);
        builder.neutralText = builder.context.getString(R.string.zm_btn_cancel);
        AlertDialogWrapper dialog = new AlertDialogWrapper(builder, builder.themeResId);
        dialog.setCancelable(builder.cancelable);
        return dialog;
    }

    @NonNull
    public static AlertDialogWrapper createOkDialog(@NonNull FragmentActivity activity, @Nullable String msg) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = msg;
        // Cancelable, with only an OK button and no click listener attached to it.
        builder.cancelable = true;
        builder.positiveListener = null;
        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
        AlertDialogWrapper dialog = new AlertDialogWrapper(builder, builder.themeResId);
        dialog.setCancelable(builder.cancelable);
        return dialog;
    }
}
