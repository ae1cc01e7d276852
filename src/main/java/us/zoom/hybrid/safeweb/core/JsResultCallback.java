/*
 * Logs the string result of a script run through evaluateJavascript at error level under the
 * "ZmSafeWebView" tag, and does nothing else with it.
 */
package us.zoom.hybrid.safeweb.core;

import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import us.zoom.video_sdk.Logger;

/**
 * JsResultCallback for safeWebView.evaluateJavascript
 */
public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(@Nullable String value) {
        Logger.error("ZmSafeWebView", "evaluateJavascript result =" + value);
    }
}
