/*
 * Joins a label with the JavaScript-callable iframe start callback.
 */
package us.zoom.whiteboard;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface WbIframeListener extends LabelProvider, WbIframeCallback {
    @Override
    @JavascriptInterface
    boolean onIframeStart(@NotNull String data);
}
