/*
 * Lets a WebView client ask whether loading a given URL should be blocked.
 */
package us.zoom.whiteboard;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface UrlInterceptor {
	boolean shouldBlockUrlLoading(@NotNull WebView view, @NotNull String url);
}
