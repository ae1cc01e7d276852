package us.zoom.video_sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;
import androidx.webkit.WebViewCompat;

/**
 * The system WebView provider in use.
 */
public final class WebViewInfo {

    private WebViewInfo() {
    }

    /** Package name of the WebView provider, e.g. "com.google.android.webview"; null when unknown. */
    @Nullable
    public static String getProviderName() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        PackageInfo info = WebViewCompat.getCurrentWebViewPackage(context);
        return info == null ? null : info.packageName;
    }
}
