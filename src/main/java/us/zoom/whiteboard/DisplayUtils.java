/*
 * Two static view helpers. The desktop-mode check first compares a vendor Configuration field by
 * reflection and otherwise defers to DesktopModeUtils. The bounds helper recurses up through
 * ViewGroup parents to express a view's rectangle in its topmost ViewGroup's coordinates, and it
 * folds positions inside a ViewPager back onto one page width.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import us.zoom.video_sdk.DesktopModeUtils;

public final class DisplayUtils {
    public static boolean isDesktopModeEnabled(@Nullable Context context) {
        Configuration configuration;
        int enabledValue;
        int currentValue;
        if (context == null) {
            return false;
        }
        // The reflection path runs only on devices DeviceQuirks flags and only when a
        // Configuration is available. Every other case uses the generic check.
        if (!DeviceQuirks.isSamsungDevice() || (configuration = context.getResources().getConfiguration()) == null) {
            return DesktopModeUtils.isDesktopMode(context);
        }
        try {
            Class<?> cls = configuration.getClass();
            // The first read is a static constant, so getInt ignores its argument. The second read
            // is this configuration's current value. A missing field lands in the catch block and
            // falls back.
            enabledValue = cls.getField("SEM_DESKTOP_MODE_ENABLED").getInt(cls);
            currentValue = cls.getField("semDesktopModeEnabled").getInt(configuration);
        } catch (Exception e) {
            return DesktopModeUtils.isDesktopMode(context);
        }
        // A mismatch does not return false. The generic check still gets the final say.
        if (enabledValue == currentValue) {
            return true;
        }
        return DesktopModeUtils.isDesktopMode(context);
    }

    @NonNull
    public static Rect getBoundsInParent(@NonNull View view) {
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return rect;
        }
        // The parent's bounds already include all of its ancestors' offsets, so adding its left
        // and top shifts this view's rectangle into the same outer coordinates.
        Rect boundsInParent = getBoundsInParent((ViewGroup) parent);
        rect.left += boundsInParent.left;
        rect.top += boundsInParent.top;
        rect.right += boundsInParent.left;
        rect.bottom += boundsInParent.top;
        view.getContext();
        if (!(parent instanceof ViewPager)) {
            return rect;
        }
        int pagerWidth = boundsInParent.right - boundsInParent.left;
        int left = rect.left;
        // Worked example: a pager 1080 wide at x 0 and a child spanning 2260..3340 give width
        // 1080, left 2260 % 1080 = 100 and right 1180. The pagerWidth == 0 test keeps the modulo
        // from dividing by zero.
        if (left < pagerWidth || pagerWidth == 0) {
            return rect;
        }
        // Map the position back onto the currently visible page
        int width = rect.right - left;
        rect.left = left % pagerWidth;
        rect.right = width + rect.left;
        return rect;
    }
}
