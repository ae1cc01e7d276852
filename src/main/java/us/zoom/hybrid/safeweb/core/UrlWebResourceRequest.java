/*
 * A minimal WebResourceRequest built from a bare URL string, which lets legacy string-based
 * navigation callbacks reach request-based listeners.
 */
package us.zoom.hybrid.safeweb.core;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

public final class UrlWebResourceRequest implements WebResourceRequest {

    public final String url;

    public UrlWebResourceRequest(String url) {
        this.url = url;
    }

    @Override
    public Uri getUrl() {
        // Parsed again on every call rather than stored as a Uri.
        return Uri.parse(url);
    }

    @Override
    public boolean isForMainFrame() {
        // Fixed answers whatever the URL: main frame, redirect, no user gesture and the GET
        // method.
        return true;
    }

    @Override
    public boolean isRedirect() {
        return true;
    }

    @Override
    public boolean hasGesture() {
        return false;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // A new empty map on each call, so headers put into it are not kept.
        return new HashMap<>();
    }
}
