/*
 * Reads the host package's version name through the package manager, using the context kept in
 * AppContextHolder.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Version of the hosting client.
 */
public final class ClientInfo {

    private ClientInfo() {
    }

    /** The host app's version name, e.g. "6.1.0.12345"; "" when unknown. */
    @NonNull
    public static String getClientVersionName() {
        Context context = AppContextHolder.getContext();
        // Before setContext has run there is no context. That case, a missing package and a null
        // versionName all yield "" rather than null.
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
