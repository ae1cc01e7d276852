/*
 * Checks runtime permissions against the context behind a LifecycleOwner and reports their states
 * through a PermissionCallback. resetPermissions finds the denied permissions and hands them to a
 * PermissionGuide. It then reports fresh checkPermissions results once the guide finishes or fails
 * to start.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;

import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.video_sdk.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class HybridPermissionHelper {

	/**
	 * Maps each permission to its checkSelfPermission result. When the owner yields no context,
	 * every entry is -1, the same value as PERMISSION_DENIED, and duplicate names collapse into a
	 * single entry.
	 */
	@NonNull
	public static HashMap<String, Integer> checkPermissions(@NonNull LifecycleOwner owner,
			@NonNull String[] permissions, @NonNull PermissionGuide guide) {
		HashMap<String, Integer> result = new HashMap<>();
		for (String permission : permissions) {
			int check = -1;
			Context context = UnifyWebViewUtil.getContextFromOwner(owner);
			if (context != null) {
				check = ContextCompat.checkSelfPermission(context, permission);
			}
			result.put(permission, check);
		}
		return result;
	}

	/**
	 * Returns false without calling back for an empty array; otherwise it returns true, and the
	 * callback gets code 0 with fresh results, or code 12 when the guide could not be shown.
	 */
	public static boolean resetPermissions(@NonNull PermissionCallback callback,
			@NonNull LifecycleOwner owner, @NonNull String[] permissions, @NonNull PermissionGuide guide) {
		Logger.info("UnifyHybridPermHelper", "resetPermissions");
		if (permissions.length < 1) {
			Logger.error("UnifyHybridPermHelper", "permissions is empty");
			return false;
		}
		ArrayList deniedList = new ArrayList();
		for (String permission : permissions) {
			Context context = UnifyWebViewUtil.getContextFromOwner(owner);
			// A missing context counts as denied, so in that case every permission is passed to
			// the guide.
			int check = -1;
			if (context != null) {
				check = ContextCompat.checkSelfPermission(context, permission);
			}
			if (check == PackageManager.PERMISSION_DENIED) {
				deniedList.add(permission);
			}
		}
		String[] dialogPermissions = new String[0];
		if (!deniedList.isEmpty()) {
			dialogPermissions = (String[]) deniedList.toArray(new String[0]);
		}
		if (dialogPermissions.length > 0) {
			if (!guide.showPermissionGuide(owner, dialogPermissions, () -> {
				callback.onResult(0, checkPermissions(owner,
						permissions, guide));
			})) {
				Logger.error("UnifyHybridPermHelper",
						"Failed to call showPermissionsGuideSettingDialog");
				callback.onResult(12,
						checkPermissions(owner, permissions, guide));
			}
		} else {
			callback.onResult(0,
					checkPermissions(owner, permissions, guide));
		}
		return true;
	}
}
