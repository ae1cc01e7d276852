/*
 * Bundles page-loading, error and progress callbacks for a WebView as default methods, so an
 * implementer overrides only the events it handles. Every default either does nothing or returns
 * false or null.
 */
package us.zoom.whiteboard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WebViewListener {

    /**
     * The default false reports that the listener did not handle the navigation.
     */
    default boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
        return false;
    }

    /**
     * The error callbacks take every argument as nullable, so overrides must check each one before
     * use.
     */
    default void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
    }

    /**
     * Null means no substitute response is supplied for the request.
     */
    @Nullable
    default WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
        return null;
    }

    default void onReceivedError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
    }

    default void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
    }

    default void onProgressChanged(@NonNull WebView view, int newProgress) {
    }

    default void onPageFinished(@NonNull WebView view, @NonNull String url) {
    }

    default void onPageStart(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
    }

    /**
     * The default false reports the render-process loss as not handled by the listener.
     */
    default boolean onRenderProcessGone(@NonNull WebView view, @NonNull RenderProcessGoneDetail detail) {
        return false;
    }

    default void onLoadResource(@Nullable WebView view, @Nullable String url) {
    }
}
