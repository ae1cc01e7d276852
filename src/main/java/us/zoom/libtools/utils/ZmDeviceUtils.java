package us.zoom.libtools.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Device form factor and CPU queries.
 */
public final class ZmDeviceUtils {

    /** Smallest screen width (dp) from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private ZmDeviceUtils() {
    }

    /** Tablet check on the system configuration, for callers without a Context. */
    public static boolean isTabletNew() {
        return isTablet(Resources.getSystem().getConfiguration());
    }

    public static boolean isTabletNew(@NonNull Context context) {
        return isTablet(context.getResources().getConfiguration());
    }

    private static boolean isTablet(@NonNull Configuration configuration) {
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /** The first ABI the device supports (its preferred one), or null when none is reported. */
    @Nullable
    public static String getPreferredCpuABI() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : null;
    }

    public static boolean isTV(@NonNull Context context) {
        int uiModeType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
