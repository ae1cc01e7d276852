/*
 * Gives callers a WebView cookie manager, or null when none is available.
 */
package us.zoom.whiteboard;

import android.webkit.CookieManager;

import androidx.annotation.Nullable;

public interface CookieManagerProvider {
    @Nullable
    CookieManager getCookieManager();
}
