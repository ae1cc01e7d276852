/*
 * Hands out the WebView cookie manager and reports any failure to obtain it as null; a shared
 * instance lives in InstanceHolder.
 */
package us.zoom.whiteboard;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WbCookieProvider implements CookieManagerProvider {
    public WbCookieProvider() {
    }

    @Override
    @Nullable
    public final CookieManager getCookieManager() {
        CookieManager result;
        // Callers must be ready for a null manager when getInstance throws.
        try {
            result = CookieManager.getInstance();
            return result;
        } catch (Exception e) {
            result = null;
            return result;
        }
    }


    public static final class InstanceHolder {
        @NonNull
        public static final WbCookieProvider INSTANCE = new WbCookieProvider();
    }

}
