package us.zoom.whiteboard;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

/**
 * Serves a web view request from local content (zmdf:// paths, fetch-interrupt files); null lets the
 * request go on.
 */
public interface WebFetchContentInterceptor {
    @Nullable
    WebResourceResponse intercept(@Nullable ContentResolver resolver, @Nullable Uri uri);
}
