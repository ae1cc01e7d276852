/*
 * Lets page JavaScript post a string message to the app.
 */
package us.zoom.whiteboard;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface WbMessageBridge {
    @JavascriptInterface
    void postMessage(@NotNull String message);
}
