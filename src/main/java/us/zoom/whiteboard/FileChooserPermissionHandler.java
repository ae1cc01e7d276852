/*
 * Handles a WebView file chooser request by making sure the needed permissions are held and then
 * launching a prepared intent for a result. Callers set pendingIntent and requestCode before
 * calling showFileChooser. That call stores the WebView callback, checks or requests permissions,
 * and launches at once if they are already held. A permission request returns through
 * onRequestPermissionsResult, which either launches the same intent or answers the callback with
 * null. deliverResult answers the stored callback and then clears it.
 */
package us.zoom.whiteboard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.video_sdk.ActivityLauncher;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;

/**
 * A file chooser implementation with request/runtime permission handling capabilities.
 */
public abstract class FileChooserPermissionHandler implements FileChooserHandler {

	/**
	 * Tags the permission requests made here so onRequestPermissionsResult ignores results meant
	 * for others; it is separate from requestCode, which tags the activity launch.
	 */
	private static final int PERMISSION_REQUEST_CODE = 4353;

	@NonNull
	public final FragmentPermissionHelper host;
	@Nullable
	public Intent pendingIntent;
	@Nullable
	public ValueCallback<Uri[]> filePathCallback;
	/**
	 * Request code for the chooser activity launch, read both on an immediate launch and after
	 * permissions are granted.
	 */
	public int requestCode;

	public FileChooserPermissionHandler(@NonNull FragmentPermissionHelper host) {
		this.host = host;
	}

	/**
	 * Permissions the chooser needs before its intent starts. If CAMERA is among them, the whole
	 * list goes through StoragePermissionUtils; otherwise only storage read access is checked.
	 */
	@NonNull
	public abstract String[] getRequiredPermissions();

	@Override
	public final void onRequestPermissionsResult(@NonNull Fragment fragment, int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == PERMISSION_REQUEST_CODE) {
			for (int i = 0; i < permissions.length; i++) {
				// The first denied permission ends handling: the WebView receives null and the
				// intent is not launched.
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					deliverResult(null);
					FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						// When no rationale should be shown, the user is not asked again, so a
						// dialog saying the permission cannot be accessed is shown instead, if
						// ZMDialogFragment.shouldShow allows it for that tag and permission.
						if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
								permissions[i])) {
							// Permission was permanently denied: tell the user it can't be accessed.
							String permission = permissions[i];
							FragmentActivity hostActivity = fragment.getActivity();
							if (hostActivity instanceof ZMActivity) {
								FragmentManager fragmentManager = ((ZMActivity) hostActivity)
										.getSupportFragmentManager();
								if (StringUtils.isEmpty(permission)) {
									return;
								}
								ZMDialogFragment.ZMDialogParam param =
										new ZMDialogFragment.ZMDialogParam(permission);
								if (ZMDialogFragment.shouldShow(fragmentManager,
										"PermissionUnableAccessDialog", param)) {
									Bundle args = new Bundle();
									args.putParcelable("dialog_fragment_parameters", param);
									PermissionUnableAccessDialog dialog = new PermissionUnableAccessDialog();
									dialog.setArguments(args);
									dialog.showNow(fragmentManager, "PermissionUnableAccessDialog");
								}
							}
						}
					}
					return;
				}
			}
			// Every permission was granted, so the intent launches, but only if the chooser is
			// still waiting and an intent is prepared.
			if (filePathCallback != null && pendingIntent != null) {
				ActivityLauncher.startActivityForResult(fragment, pendingIntent, this.requestCode);
			}
		}
	}

	@Override
	public void showFileChooser(@NonNull Fragment fragment,
			@NonNull ValueCallback<Uri[]> filePathCallback,
			@NonNull WebChromeClient.FileChooserParams params) {

		this.filePathCallback = filePathCallback;

		// Without a prepared intent the chooser is answered with null right away.
		if (pendingIntent == null) {
			deliverResult(null);
		} else {
			String[] permissions = getRequiredPermissions();
			boolean granted = false;
			boolean needsCamera = false;
			for (String permission : permissions) {
				if (permission.equals("android.permission.CAMERA")) {
					needsCamera = true;
					break;
				}
			}
			// Camera requests go through StoragePermissionUtils.requestPermissions, and its return
			// value decides whether the launch happens now.
			if (needsCamera) {
				granted = StoragePermissionUtils.requestPermissions(fragment, permissions);
			} else {
				// Without camera access only storage read access is needed.
				FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					// When isAtLeastT holds, read access counts as granted without any request.
					if (ZmOsUtils.isAtLeastT()) {
						StoragePermissionUtils.StorageAccess access = StoragePermissionUtils.StorageAccess.READ;
						FragmentActivity currentActivity = fragment.getActivity();
						if (currentActivity != null) {
							if (ZmOsUtils.isAtLeastT() || !ZmOsUtils.isAtLeastM()) {
								granted = true;
							} else {
								String[] storagePermissions;
								if (access == StoragePermissionUtils.StorageAccess.READ) {
									storagePermissions = StoragePermissionUtils.storagePermissions;
								} else if (access == StoragePermissionUtils.StorageAccess.WRITE) {
									storagePermissions = StoragePermissionUtils.writeStoragePermissions;
								} else {
									storagePermissions = StoragePermissionUtils.readWriteStoragePermissions;
								}
								if (StoragePermissionUtils.hasPermissions(currentActivity, storagePermissions)) {
									granted = true;
								} else if (fragment.isAdded() && fragment.getActivity() != null) {
									try {
										FragmentPermissionHelper.requestPermissions(fragment,
												storagePermissions, PERMISSION_REQUEST_CODE);
									} catch (Exception e) {
										Logger.warn("ZmPermissionUIUtils",
												"zm_requestPermissions exception :" + e.getMessage());
									}
								}
							}
						}
					} else {
						String[] storagePermissions = StoragePermissionUtils.storagePermissions;
						// When isAtLeastM is false or the storage permissions are held, the launch
						// happens now; otherwise a request is made and the launch waits for
						// onRequestPermissionsResult.
						if (!ZmOsUtils.isAtLeastM()
								|| StoragePermissionUtils.hasPermissions(activity, storagePermissions)) {
							granted = true;
						} else if (fragment.isAdded() && fragment.getActivity() != null) {
							// A request is made only while the fragment is attached to an
							// activity, and a thrown exception is logged rather than propagated.
							try {
								FragmentPermissionHelper.requestPermissions(fragment,
										storagePermissions, PERMISSION_REQUEST_CODE);
							} catch (Exception e) {
								Logger.warn("ZmPermissionUIUtils",
										"zm_requestPermissions exception :" + e.getMessage());
							}
						}
					}
				}
			}
			if (granted) {
				ActivityLauncher.startActivityForResult(fragment, pendingIntent, requestCode);
			}
		}
	}

	@Override
	public final void deliverResult(@Nullable Uri[] uris) {
		// Clearing the callback after one answer makes later calls do nothing, so each chooser
		// request is answered at most once from here.
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(uris);
			filePathCallback = null;
		}
	}
}
