package us.zoom.whiteboard;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.video_sdk.ClientInfo;
import us.zoom.video_sdk.Logger;

public final class WhiteboardJsInterface implements LabelProvider {
    @NonNull
    public final WhiteboardHostBridge host;

    @Override
    @NonNull
    public final String getLabel() {
        return "WhiteboardHostInterface";
    }

    public WhiteboardJsInterface(@NonNull WhiteboardHostBridge host) {
        this.host = host;
    }

    @JavascriptInterface
    public void send(@Nullable String jsonMsg) {
        WhiteboardHostBridge bridge = host;
        bridge.dispatchMessage(jsonMsg);
    }

    @JavascriptInterface
    public void setListener(@Nullable String jsonMsg) {
        Logger.info("MeetingWebWbJsInterface", "setListener jsonMsg=%s", new Object[]{jsonMsg});
    }

    /**
     * Posts the host-interface injection (then window.onJsInitd) to the WebView's UI queue because
     * JavaScript calls arrive off the main thread. Always returns 1 to the page.
     */
    @JavascriptInterface
    public int initJs() {
        Logger.info("MeetingWebWbJsInterface", "initJs", new Object[0]);
        WhiteboardHostBridge host = this.host;
        ((View) host.getWebView()).post(() -> WebHostJsInjector.injectHostInterface((WebView) host.getWebView(), true));
        return 1;
    }

    /**
     * The host version as JSON text, which the page's whiteboardHost.getVersion() parses.
     */
    @JavascriptInterface
    public String getVersion() {
        try {
            return new JSONObject().put("version", ClientInfo.getClientVersionName()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
