/*
 * Routes a fragment's permission request through its hosting ZMActivity, putting a per-request
 * slot in the upper 16 bits of the request code and keeping a weak reference to the fragment in
 * the activity's map. It does nothing if the fragment is null, if permissions are null or empty,
 * or if the activity is not a ZMActivity.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import us.zoom.uicommon.activity.ZMActivity;

public final class FragmentPermissionRequester {

  public static void requestPermissions(
      @Nullable Fragment fragment,
      @Nullable String[] permissions,
      int requestCode) {

    if ((fragment != null) && (permissions != null) && (permissions.length > 0))
      if (fragment.getActivity() instanceof ZMActivity) {

        ZMActivity activity = (ZMActivity) fragment.getActivity();
        if (activity == null) return;
        // A code with any upper bit set would overlap the slot bits, so it throws instead.
        if ((requestCode & 0xffff0000) == 0) {

          // Example: if the counter reaches 1, the fragment is stored under 1, and code 5 is sent
          // as (2 << 16) + 5 = 131077.
          int alteredRequestCode =
              activity.permissionRequestCounter.incrementAndGet();
          activity.permissionRequestFragments.put(alteredRequestCode, new WeakReference<>(fragment));
          alteredRequestCode = alteredRequestCode + 1;
          // The upper 16 bits carry the fragment slot, the lower 16 bits the caller's code.
          ((FragmentActivity) activity)
              .requestPermissions(permissions, (alteredRequestCode << 16) + (requestCode & 0xFFFF));
          return;

        }

        throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");

      }

  }
}
