/*
 * Receives an iframe start notice from page JavaScript and returns a boolean answer.
 */
package us.zoom.whiteboard;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface WbIframeCallback {
    @JavascriptInterface
    boolean onIframeStart(@NotNull String result);
}
