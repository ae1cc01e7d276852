/*
 * Queries the system AccessibilityManager and speaks announcements on a view. Both checks return
 * false for a null context or a disabled manager. The spoken-feedback check also needs at least
 * one enabled service that offers spoken feedback.
 */
package us.zoom.video_sdk;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;

public final class AccessibilityUtil {

    private AccessibilityUtil() {
    }

    public static boolean isAccessibilityEnabled(@Nullable Context context) {
        AccessibilityManager am = getManager(context);
        return am != null && am.isEnabled();
    }

    /** True when a spoken-feedback service (TalkBack or alike) is running. */
    public static boolean isTalkBackEnabled(@Nullable Context context) {
        AccessibilityManager am = getManager(context);
        if (am == null || !am.isEnabled()) {
            return false;
        }
        List<AccessibilityServiceInfo> services =
                am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        // A null or empty list means no spoken-feedback service is enabled.
        return services != null && !services.isEmpty();
    }

    public static void announceStateChange(@NonNull View view, @StringRes int resId) {
        // The string is resolved with the view's own context, so it follows that view's resources
        // and locale.
        view.announceForAccessibility(view.getContext().getString(resId));
    }

    @Nullable
    private static AccessibilityManager getManager(@Nullable Context context) {
        // getSystemService may return null, which callers treat as accessibility being off.
        return context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
