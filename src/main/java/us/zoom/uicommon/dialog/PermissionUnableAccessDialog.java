/*
 * Builds an alert saying that a permission cannot be accessed. It reads a ZMDialogParam from the
 * fragment arguments, picks a title and message from the permission name, and returns a cancelable
 * dialog with a single OK button. Missing arguments or a missing parameter produce
 * createEmptyDialog instead.
 */
package us.zoom.uicommon.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.whiteboard.R;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.whiteboard.PrismDialogController;
import us.zoom.whiteboard.ZMAlertDialogBuilder;

public class PermissionUnableAccessDialog extends ZMDialogFragment {
    public static int dialogCount;

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg == null) {
            return createEmptyDialog();
        } else {
            // Returns null when nothing is stored under this key; that case is handled just below.
            ZMDialogParam param = arg.getParcelable("dialog_fragment_parameters");
            if (param == null) {
                return createEmptyDialog();
            } else {
                String title = "";
                String msg = "";

                // strParam holds the permission name. Each check calls equals on the constant, so
                // a null name matches nothing and reaches the final branch.
                String permission = param.strParam;
                if ("android.permission.CAMERA".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_camera);
                    msg = getString(R.string.zm_msg_unable_access_camera);
                } else if ("android.permission.RECORD_AUDIO".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_mic);
                    msg = getString(R.string.zm_msg_unable_access_mic);
                } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_storage);
                    msg = getString(R.string.zm_msg_unable_access_storage);
                } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_storage);
                    msg = getString(R.string.zm_msg_unable_access_storage);
                } else if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_phone_311356);
                    msg = getString(R.string.zm_msg_unable_access_phone_311356);
                } else if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_notifications_437508);
                    msg = getString(R.string.zm_msg_unable_access_notifications_437508);
                } else if ("android.permission.BLUETOOTH_CONNECT".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_notifications_516165);
                    msg = getString(R.string.zm_msg_unable_access_notifications_516165);
                } else if ("android.permission.READ_CONTACTS".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_contact_477324);
                    msg = getString(R.string.zm_msg_unable_access_contact_477324);
                } else if ("android.permission.WRITE_CONTACTS".equals(permission)) {
                    title = getString(R.string.zm_title_unable_access_contact_477324);
                    msg = getString(R.string.zm_msg_unable_access_contact_477324);
                } else {
                    // For an unknown permission the fragment is dismissed, yet execution
                    // continues. A dialog with empty title and message is still built, because
                    // this method must return a non-null Dialog.
                    dismiss();
                }

                ZMAlertDialogBuilder builder = new ZMAlertDialogBuilder(getActivity());
                PrismDialogController.Params params = builder.params;
                // Cancelable lets back or an outside tap close the dialog without pressing OK.
                params.cancelable = true;
                params.title = title;
                params.message = msg;
                params.positiveButtonText = params.context.getText(R.string.zm_btn_ok);
                // The positive button gets no listener of its own.
                builder.params.positiveButtonListener = null;
                return builder.create();
            }
        }
    }
}
