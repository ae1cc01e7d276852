package us.zoom.video_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.libtools.utils.ZmDeviceUtils;

/**
 * Screen and layout metrics.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to px, rounded: 16 dp at density 2.0 gives 32 px. */
    public static int dpToPx(@NonNull Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToDp(@NonNull Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Width of the area the app is shown in (without system decorations). */
    public static int getDisplayWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full physical screen width, system bars included. */
    public static int getScreenWidth(@NonNull Context context) {
        Point size = getRealSize(context);
        return size != null ? size.x : getDisplayWidth(context);
    }

    public static int getScreenHeight(@NonNull Context context) {
        Point size = getRealSize(context);
        return size != null ? size.y : getDisplayHeight(context);
    }

    @Nullable
    private static Point getRealSize(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** A tablet is a device whose smaller side is at least 600 dp. */
    public static boolean isTablet(@NonNull Context context) {
        return ZmDeviceUtils.isTabletNew(context);
    }

    public static boolean isPortrait(@NonNull Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isInMultiWindow(@Nullable Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context instanceof Activity
                && ((Activity) context).isInMultiWindowMode();
    }

    /** Insets the list's content on both sides by the given number of pixels. */
    public static void adjustRecyclerView(@NonNull RecyclerView recyclerView, int horizontalPaddingPx) {
        recyclerView.setPadding(horizontalPaddingPx, recyclerView.getPaddingTop(),
                horizontalPaddingPx, recyclerView.getPaddingBottom());
    }

    /** A sheet spans the whole window width on a phone held upright or in a split window. */
    public static boolean shouldFillWidth(@NonNull Context context) {
        return isInMultiWindow(context) || (!isTablet(context) && isPortrait(context));
    }

    @Nullable
    public static LifecycleRegistry getLifecycleRegistry(@NonNull Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        return lifecycle instanceof LifecycleRegistry ? (LifecycleRegistry) lifecycle : null;
    }
}
