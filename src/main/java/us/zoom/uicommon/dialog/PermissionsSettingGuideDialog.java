/*
 * Shows a dialog that guides the user to this app's system settings page. onCreateDialog reads a
 * PermissionsParam from the arguments and picks strings from how many permissions it holds and,
 * for a single one, which. The Settings button calls openAppSettings, which opens the app details
 * screen; if no activity handles that, it falls back to a toast showing the title and message.
 * onDismiss forwards to dismissListener when one is set. PermissionsParam parcels the permission
 * array so it can travel in the fragment arguments.
 */
package us.zoom.uicommon.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.belrozo.whiteboard.R;

import java.util.Arrays;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.video_sdk.IntentUtil;
import us.zoom.whiteboard.AlertDialogBuilder;
import us.zoom.whiteboard.AlertDialogWrapper;
import us.zoom.whiteboard.ToastUtils;

public class PermissionsSettingGuideDialog extends ZMDialogFragment {
    public static int instanceCount;
    /**
     * Optional and may stay null. It is called after the fragment's own dismissal handling.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle d = getArguments();
        if (d == null) {
            return createEmptyDialog();
        } else {
            // The cast throws ClassCastException if a different Parcelable is stored under this
            // key.
            PermissionsParam param = (PermissionsParam) d.getParcelable("dialog_fragment_parameters");
            if (param == null) {
                return createEmptyDialog();
            } else {
                String messageType = "";
                String message = "";

                // With one permission, only camera or record audio get strings, and any other
                // single permission leaves both empty. Exactly two permissions always get the
                // combined camera and microphone strings, whatever they are. Zero, three or more
                // leave both empty.
                if (param.permissions.length == 1) {
                    if ("android.permission.CAMERA".equals(param.permissions[0])) {
                        messageType = getString(R.string.zm_title_permission_setting_camera);
                        message = getString(R.string.zm_msg_permission_setting_camera);
                    } else if ("android.permission.RECORD_AUDIO".equals(param.permissions[0])) {
                        messageType = getString(R.string.zm_title_permission_setting_microphone);
                        message = getString(R.string.zm_msg_permission_setting_microphone);
                    }
                } else if (param.permissions.length == 2) {
                    messageType = getString(R.string.zm_title_permission_setting_camera_microphone);
                    message = getString(R.string.zm_msg_permission_setting_camera_microphone);
                }

                // For example, title T and message M give "T(M)", and two empty strings give just
                // "()".
                String strReport = new StringBuilder().append(messageType).append("(").append(message).append(")").toString();

                Context context = getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.cancelable = true;
                builder.title = messageType;
                builder.setMessage(message);
                // The lambda captures strReport, so the fallback toast shows the same text as the
                // dialog.
                builder.positiveListener = (dialog, which) -> {
                    openAppSettings(strReport, dialog, which);
                };
                builder.positiveText = builder.context.getString(R.string.zm_btn_settings);
                builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
                AlertDialogWrapper dialog = new AlertDialogWrapper(builder, builder.themeResId);
                // The builder's cancelable flag is applied again on the wrapper dialog itself.
                dialog.setCancelable(builder.cancelable);
                return dialog;
            }
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface di) {
        // The base class handles dismissal first, and only then is the external listener told.
        super.onDismiss(di);
        DialogInterface.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss(di);
        }
    }

    public final void openAppSettings(final String strReport, final DialogInterface dialog, int which) {
        // A detached fragment has no context, so the tap then does nothing.
        if (getContext() != null) {
            // The package: URI names this app, so settings open on its own details page.
            Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
            Intent settingsIntent = (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri)).addFlags(268435456);
            try {
                IntentUtil.startActivitySafely((Context) getContext(), settingsIntent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(strReport, 1, null);
            }
        }
    }

    public static final class PermissionsParam implements Parcelable {
        /**
         * Reads back exactly the one string array written by writeToParcel; the two must stay in
         * step.
         */
        public static final Creator<PermissionsParam> CREATOR = new Creator<PermissionsParam>() {
            @Override
            @NonNull
            public PermissionsParam createFromParcel(Parcel parcel) {
                return new PermissionsParam(parcel.createStringArray());
            }

            @Override
            public PermissionsParam[] newArray(int size) {
                return new PermissionsParam[size];
            }
        };
        @NonNull
        public final String[] permissions;

        public PermissionsParam(@NonNull String[] permissions) {
            this.permissions = permissions;
        }

        @Override
        public boolean equals(Object o) {
            // Arrays are compared element by element, so the same permissions in a different order
            // are not equal.
            if (o instanceof PermissionsParam) {
                return Arrays.equals(this.permissions, ((PermissionsParam) o).permissions);
            } else {
                return false;
            }
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeStringArray(this.permissions);
        }
    }
}
