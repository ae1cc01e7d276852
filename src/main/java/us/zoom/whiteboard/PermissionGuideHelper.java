/*
 * Shows a settings-guide dialog for camera and microphone permissions on behalf of a Fragment or
 * FragmentActivity. showPermissionGuide resolves the owner to a live activity, requires it to be a
 * ZMActivity, checks the requested permissions against the supported pair, and shows the dialog
 * only when ZMDialogFragment.shouldShow allows it. The return value reports whether a dialog was
 * shown, and Holder keeps one shared instance.
 */
package us.zoom.whiteboard;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.HashSet;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.PermissionsSettingGuideDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;

/**
 * 描述：以弹框引导用户前往系统设置开启权限的协助器。
 */
public final class PermissionGuideHelper implements PermissionGuide {

    @Override
    public boolean showPermissionGuide(@NonNull final LifecycleOwner lifecycleOwner,
                                       @NonNull String[] permissions,
                                       @Nullable final DismissListener listener) {
        FragmentActivity activity = getActivity(lifecycleOwner);
        // A finishing or destroyed activity is treated as absent, so no dialog is attached to its
        // fragment manager.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            activity = null;
        }
        if (activity instanceof ZMActivity) {
            final FragmentManager fm = ((ZMActivity) activity).getSupportFragmentManager();
            // The dialog gets this dismiss callback even when listener is null, in which case it
            // does nothing.
            final DialogInterface.OnDismissListener onDismiss = (dialog) -> {
                if (listener != null) {
                    listener.onDismiss();
                }
            };
            // 仅支持相机与录音权限
            boolean supported;
            // Empty requests are rejected. Otherwise every requested permission must be CAMERA or
            // RECORD_AUDIO, with duplicates collapsed by the set: {CAMERA, CAMERA} passes, while
            // {CAMERA, READ_CONTACTS} returns false.
            if (permissions.length == 0) {
                supported = false;
            } else {
                HashSet<String> requested = new HashSet<>(Arrays.asList(permissions));
                HashSet<String> supportedPermissions = new HashSet<>();
                supportedPermissions.add("android.permission.CAMERA");
                supportedPermissions.add("android.permission.RECORD_AUDIO");
                supported = supportedPermissions.containsAll(requested);
            }
            if (!supported) {
                return false;
            }
            PermissionsSettingGuideDialog.PermissionsParam params = new PermissionsSettingGuideDialog.PermissionsParam(permissions);
            // When shouldShow declines for this tag and params, no dialog is shown and false is
            // returned.
            if (ZMDialogFragment.shouldShow(fm, "PermissionsSettingDlg", params)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("dialog_fragment_parameters", params);
                PermissionsSettingGuideDialog dialog = new PermissionsSettingGuideDialog();
                dialog.setArguments(bundle);
                dialog.dismissListener = onDismiss;
                // showNow commits synchronously, so the dialog has been added by the time true is
                // returned.
                dialog.showNow(fm, "PermissionsSettingDlg");
                return true;
            }
            return false;
        }
        return false;
    }

    @Nullable
    private FragmentActivity getActivity(@NonNull LifecycleOwner owner) {
        // A fragment that is not attached to an activity yields null here, which makes the caller
        // return false.
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        } else if (owner instanceof FragmentActivity) {
            return (FragmentActivity) owner;
        }
        return null;
    }

    public static final class Holder {
        public static final PermissionGuideHelper instance = new PermissionGuideHelper();
    }
}
