/*
 * Shows a Continue/Cancel confirmation dialog and then shows a queue of further confirmations, one
 * at a time. newInstance and show put the primary ConfirmInfo and an optional list of extra ones
 * into the fragment arguments. onCreateDialog reads them back, and onSaveInstanceState keeps the
 * list across recreation. Both buttons only dismiss. onDismiss then takes the head of the list and
 * adds a new dialog for it that carries the rest, or, once the list is empty, may finish the
 * activity. onNewConfirmMsg appends to the list while a dialog is showing.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import java.io.Serializable;
import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.whiteboard.PrismDialogController;
import us.zoom.whiteboard.ZMAlertDialogBuilder;
import us.zoom.whiteboard.ZMDialogClickListener;
import us.zoom.whiteboard.ZmPrismDialog;

public class ContinueConfirmDialog extends ZMDialogFragment {
    /**
     * Same string that the bundle calls below use as a literal key.
     */
    private static final String ARG_CONFIRM_MESSAGE = "message";
    private static final String ARG_EXT_CONFIRM_MESSAGES = "extMessages";
    @Nullable
    private ContinueConfirmDialog.ConfirmInfo mConfirmMsg;
    @NonNull
    private ArrayList<ContinueConfirmDialog.ConfirmInfo> mExtConfirmMsg = new ArrayList<>();

    @NonNull
    public static ContinueConfirmDialog newInstance(ContinueConfirmDialog.ConfirmInfo confirmMsg) {
        // The cast picks the two-list overload, so this dialog has no follow-ups queued.
        return newInstance(confirmMsg, (ArrayList<ContinueConfirmDialog.ConfirmInfo>)null);
    }

    @NonNull
    public static ContinueConfirmDialog newInstance(ContinueConfirmDialog.ConfirmInfo confirmMsg, ArrayList<ContinueConfirmDialog.ConfirmInfo> extConfirmMessages) {
        ContinueConfirmDialog f = new ContinueConfirmDialog();
        f.setCancelable(true);
        Bundle args = new Bundle();
        // Both entries go through Serializable, so ConfirmInfo and the list must stay
        // serializable.
        args.putSerializable("message", confirmMsg);
        args.putSerializable("extMessages", extConfirmMessages);
        f.setArguments(args);
        return f;
    }

    @Nullable
    public static ContinueConfirmDialog show(@Nullable ZMActivity zmActivity, ContinueConfirmDialog.ConfirmInfo confirmMsg) {
        // Without an activity, nothing is shown and the caller gets null. Every instance uses the
        // class name as its tag.
        if (zmActivity == null) {
            return null;
        } else {
            ContinueConfirmDialog dlg = newInstance(confirmMsg);
            dlg.show(zmActivity.getSupportFragmentManager(), ContinueConfirmDialog.class.getName());
            return dlg;
        }
    }

    @Nullable
    public static ContinueConfirmDialog show(@Nullable ZMActivity zmActivity, ContinueConfirmDialog.ConfirmInfo confirmMsg, ArrayList<ContinueConfirmDialog.ConfirmInfo> extConfirmMessages) {
        if (zmActivity == null) {
            return null;
        } else {
            ContinueConfirmDialog dlg = newInstance(confirmMsg, extConfirmMessages);
            dlg.show(zmActivity.getSupportFragmentManager(), ContinueConfirmDialog.class.getName());
            return dlg;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Both buttons only dismiss; any chaining or finishing happens in onDismiss either way.
     */
    private void onContinueClick(ZmPrismDialog dlg, int whichButton) {
        dismiss();
    }

    private void onCancelClick(ZmPrismDialog dlg, int whichButton) {
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        ContinueConfirmDialog.ConfirmInfo confirmMsg = null;
        String message = null;
        String title = null;
        if (args != null) {
            confirmMsg = (ContinueConfirmDialog.ConfirmInfo)args.getSerializable("message");
            this.mConfirmMsg = confirmMsg;

            ArrayList<ContinueConfirmDialog.ConfirmInfo> extConfirmMessages = (ArrayList)args.getSerializable("extMessages");
            if (extConfirmMessages != null) {
                this.mExtConfirmMsg = extConfirmMessages;
            }
        }

        // Saved state overrides the argument list, because the saved list includes items added by
        // onNewConfirmMsg after creation.
        if (savedInstanceState != null) {
            ArrayList<ContinueConfirmDialog.ConfirmInfo> extConfirmMessages = (ArrayList)savedInstanceState.getSerializable("extMessages");
            if (extConfirmMessages != null) {
                this.mExtConfirmMsg = extConfirmMessages;
            }
        }

        // With no ConfirmInfo, a generic unknown-error text is shown with no title, and interval
        // stays -1, so there is no auto-dismiss.
        if (confirmMsg == null) {
            message = getString(R.string.zm_alert_unknown_error);
        } else {
            message = confirmMsg.message;
        }

        if (confirmMsg != null) {
            title = confirmMsg.title;
        }

        // Values of 0 or less disable the timer. For example, 3000 dismisses the dialog 3000 ms
        // after creation.
        long interval = -1L;
        if (confirmMsg != null) {
            interval = confirmMsg.interval;
        }

        // Auto-dismiss after the configured interval
        if (interval > 0L) {
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    ContinueConfirmDialog fragment = ContinueConfirmDialog.this;
                    // Skipped if the fragment was already removed. Allowing state loss lets the
                    // timer fire after state has been saved.
                    if (fragment.isAdded()) {
                        fragment.dismissAllowingStateLoss();
                    }

                }
            }, interval);
        }

        String btnContinue = requireActivity().getString(R.string.zm_btn_continue);
        String  btnCancel = requireActivity().getString(R.string.zm_btn_cancel);
        ZMAlertDialogBuilder builder = new ZMAlertDialogBuilder(requireContext());
        // positiveParams and negativeParams are this same builder.params object, so title, message
        // and both buttons are all set on one Params.
        PrismDialogController.Params params = builder.params;
        params.title = title;
        params.message = message;
        ZMDialogClickListener continueListener = this::onContinueClick;
        PrismDialogController.Params positiveParams = builder.params;
        positiveParams.positiveButtonText = btnContinue;
        positiveParams.positiveButtonListener = continueListener;
        ZMDialogClickListener cancelListener = this::onCancelClick;
        PrismDialogController.Params negativeParams = builder.params;
        negativeParams.negativeButtonText = btnCancel;
        negativeParams.negativeButtonListener = cancelListener;
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // A configuration change also dismisses the dialog; it comes back with its list, so
        // nothing is chained and the activity is not finished.
        if (activity != null && activity.isChangingConfigurations()) {
            return;
        }
        // For example, with a list of [B, C], B is removed and shown with [C]. When B is
        // dismissed, C is shown with []. When C is dismissed, C's own finish flag decides.
        // Allowing state loss lets this run after onSaveInstanceState.
        if (this.mExtConfirmMsg != null && this.mExtConfirmMsg.size() > 0) {
            ContinueConfirmDialog fragment = newInstance(this.mExtConfirmMsg.remove(0), this.mExtConfirmMsg);
            getFragmentManager().beginTransaction().add(fragment, ContinueConfirmDialog.class.getName()).commitAllowingStateLoss();
        } else if (this.mConfirmMsg != null && this.mConfirmMsg.isFinishActivityOnDismiss() && activity != null) {
            activity.finish();
        }

    }

    /**
     * Appends to the live list. The item is shown after the current dialog is dismissed and is
     * saved with the list.
     */
    public void onNewConfirmMsg(ContinueConfirmDialog.ConfirmInfo confirmInfo) {
        this.mExtConfirmMsg.add(confirmInfo);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated fragment restores this list in onCreateDialog.
        outState.putSerializable("extMessages", this.mExtConfirmMsg);
    }

    /**
     * Serializable payload for one dialog. interval is in milliseconds for postDelayed; a value of
     * 0 means no auto-dismiss.
     */
    public static class ConfirmInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String message;
        private int infoCode;
        private long interval;
        private boolean finishActivityOnDismiss = true;

        public ConfirmInfo(String title, String message, int infoCode) {
            this.title = title;
            this.message = message;
            this.infoCode = infoCode;
        }

        /**
         * title stays null, so the dialog is built with no title.
         */
        public ConfirmInfo(String message, int infoCode) {
            this.message = message;
            this.infoCode = infoCode;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getInfoCode() {
            return this.infoCode;
        }

        public void setInfoCode(int infoCode) {
            this.infoCode = infoCode;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getInterval() {
            return this.interval;
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        public boolean isFinishActivityOnDismiss() {
            return this.finishActivityOnDismiss;
        }

        public void setFinishActivityOnDismiss(boolean finishActivityOnDismiss) {
            this.finishActivityOnDismiss = finishActivityOnDismiss;
        }
    }
}
