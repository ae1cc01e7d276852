/*
 * Exposes a JavaScript-callable postMessage on a WebView and forwards each message, null included,
 * to the NormalJsInterfaceImpl delegate, which does the filtering and routing.
 */
package us.zoom.whiteboard;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * JS Interface：暴露 postMessage(String) 方法。
 */
public final class AndroidJsInterface implements LabelProvider {
    @NonNull
    public final NormalJsInterfaceImpl mDelegate;

    public AndroidJsInterface(@NonNull NormalJsInterfaceImpl mImpl) {
        this.mDelegate = mImpl;
    }

    @Override
    @NonNull
    public final String getLabel() {
        return "android";
    }

    /**
     * The WebView calls this on a background thread, not the main thread.
     */
    @JavascriptInterface
    public void postMessage(@Nullable String jsonMsg) {
        this.mDelegate.handlePostMessage(jsonMsg);
    }
}
