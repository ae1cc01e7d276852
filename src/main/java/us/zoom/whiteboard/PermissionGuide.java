package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows the "grant in Settings" guide for permissions the user turned down for good.
 */
public interface PermissionGuide {

    boolean showPermissionGuide(@NonNull LifecycleOwner lifecycleOwner, @NonNull String[] permissions,
                                @Nullable DismissListener listener);

    interface DismissListener {
        void onDismiss();
    }
}
