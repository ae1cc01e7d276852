/*
 * Reads and writes WebView cookies for the profile named in profileName. profileCookieManager
 * returns a per-profile CookieManager when the MULTI_PROFILE feature works, or a shared provider's
 * manager otherwise, and every other method goes through it. setCookie builds a cookie string with
 * UrlSegmentBuilder. removeCookie and expireAllCookies read the URL's current cookies and write
 * back copies with Max-Age=0 and a past Expires. Writes end in flushCookies.
 */
package us.zoom.whiteboard;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.ProfileStore;
import androidx.webkit.WebViewFeature;

import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.StringUtils;

import java.util.HashMap;

public final class WebViewCookieStore {
    @NonNull
    public String profileName = "Default";

    @NonNull
    public final HashMap pendingRemovals = new HashMap();

    @Nullable
    public static CookieManager profileCookieManager(@NonNull String profile) {
        CookieManagerProvider cookieManagerProvider = null;
        boolean multiProfileSupported;
        try {
            // Any Exception or Error thrown by the feature check counts as unsupported instead of
            // propagating.
            multiProfileSupported = WebViewFeature.isFeatureSupported("MULTI_PROFILE");
        } catch (Exception | Error e) {
            multiProfileSupported = false;
        }
        if (multiProfileSupported) {
            try {
                // If getting or creating the profile throws, the provider stays null and the
                // shared fallback is used below.
                cookieManagerProvider = new CookieManagerProvider2(ProfileStore.getInstance().getOrCreateProfile(profile));
            } catch (Exception e2) {
                cookieManagerProvider = null;
            }
        }
        if (cookieManagerProvider == null) {
            cookieManagerProvider = WbCookieProvider.InstanceHolder.INSTANCE;
        }
        return cookieManagerProvider.getCookieManager();
    }

    public final void flushCookies() {
        CookieManager cookieManager = profileCookieManager(this.profileName);
        if (cookieManager != null) {
            try {
                // Failures are reported and swallowed, so callers such as setCookie are not
                // interrupted.
                cookieManager.flush();
            } catch (Exception ex) {
                ErrorReporter.report(ex);
            }
        }
    }

    public final void clearAllCookies() {
        CookieManager manager = profileCookieManager(this.profileName);
        if (manager == null) {
            return;
        }
        ActionCallback callback = (ActionCallback) this.pendingRemovals.remove(this.profileName);
        synchronized (this) {
            // The pending callback is confirmed before the asynchronous removal starts, and it is
            // also handed to CookieRemovalCallback.
            if (callback != null) {
                callback.onConfirm();
            }
        }
        manager.removeAllCookies(new CookieRemovalCallback(this, callback));
    }

    public final synchronized void setCookie(@NonNull String url, @NonNull String key, @NonNull String value,
                                              @Nullable String domain, @Nullable String path,
                                              boolean httpOnly, boolean strict) {
        UrlSegmentBuilder urlSegmentBuilder = new UrlSegmentBuilder(key, value);
        // For example, path "/" sets prefix ";Path=/" and httpOnly true sets label ";HttpOnly",
        // while a null or empty domain leaves infix untouched.
        if (!StringUtils.isEmpty(path)) {
            urlSegmentBuilder.prefix = ";Path=" + path;
        }
        if (!StringUtils.isEmpty(domain)) {
            urlSegmentBuilder.infix = ";Domain=" + domain;
        }
        if (httpOnly) {
            urlSegmentBuilder.label = ";HttpOnly";
        }
        if (strict) {
            urlSegmentBuilder.tail = ";SameSite=Strict";
        }
        String cookieHeader = urlSegmentBuilder.build();
        CookieManager manager = profileCookieManager(this.profileName);
        if (manager != null) {
            manager.setAcceptCookie(true);
            manager.setCookie(url, cookieHeader);
        }
        flushCookies();
    }

    public final synchronized void removeCookie(@NonNull String url, @NonNull String key,
                                                 @Nullable String domain, @Nullable String path) {
        CookieManager manager = profileCookieManager(this.profileName);
        String existingHeaders = manager == null ? null : manager.getCookie(url);
        if (StringUtils.isEmpty(existingHeaders)) {
            return;
        }
        String[] headerParts = existingHeaders.split(";");
        for (String header : headerParts) {
            // getCookie separates pairs with "; ", so the name is trimmed. For "sid=abc;
            // theme=dark" and key "theme", the second part " theme=dark" matches.
            if (StringUtils.isEqual(header.split("=")[0].trim(), key)) {
                // Overwrite the matching cookie with an already expired copy
                UrlSegmentBuilder urlSegmentBuilder = new UrlSegmentBuilder(header);
                // A cookie is only replaced when its name, domain and path all match, so pass the
                // values used when it was set.
                if (!StringUtils.isEmpty(path)) {
                    urlSegmentBuilder.prefix = ";Path=" + path;
                }
                if (!StringUtils.isEmpty(domain)) {
                    urlSegmentBuilder.infix = ";Domain=" + domain;
                }
                urlSegmentBuilder.value = ";Max-Age=0";
                urlSegmentBuilder.unit = ";Expires=Thu, 01 Jan 1970 00:00:10 GMT";
                String expiredHeader = urlSegmentBuilder.build();
                CookieManager manager2 = profileCookieManager(this.profileName);
                if (manager2 != null) {
                    manager2.setAcceptCookie(true);
                    manager2.setCookie(url, expiredHeader);
                }
                flushCookies();
                // Only the first part whose name matches is expired.
                return;
            }
        }
    }

    public final synchronized void expireAllCookies(@NonNull String url) {
        CookieManager manager = profileCookieManager(this.profileName);
        String existingHeaders = manager == null ? null : manager.getCookie(url);
        if (StringUtils.isEmpty(existingHeaders)) {
            return;
        }
        String[] headerParts = existingHeaders.split(";");
        for (String header : headerParts) {
            // No path or domain is added, so each expired copy takes the defaults for url.
            UrlSegmentBuilder urlSegmentBuilder = new UrlSegmentBuilder(header);
            urlSegmentBuilder.value = ";Max-Age=0";
            urlSegmentBuilder.unit = ";Expires=Thu, 01 Jan 1970 00:00:10 GMT";
            String expiredHeader = urlSegmentBuilder.build();
            CookieManager manager2 = profileCookieManager(this.profileName);
            if (manager2 != null) {
                manager2.setAcceptCookie(true);
                manager2.setCookie(url, expiredHeader);
            }
        }
        flushCookies();
    }

    /**
     * The JVM creates INSTANCE when InstanceHolder is first used, giving one shared store to
     * callers that go through it.
     */
    public static final class InstanceHolder {
        @NonNull
        public static final WebViewCookieStore INSTANCE = new WebViewCookieStore();
    }
}
