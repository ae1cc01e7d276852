/*
 * Gives page JavaScript, under the label android_config, a JSON string of client settings. Each
 * call creates the shared ClientInfo if needed, merges freshly built settings into its extras,
 * then copies device info, extras and headers into one JSON object. Afterwards extras and headers
 * are emptied, so the next call starts from new values.
 */
package us.zoom.whiteboard;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class WbSystemConfigBridge implements LabelProvider {
    @Nullable
    @JavascriptInterface
    public String getSystemParam() {
        WbSettingsHolder holder = CoreHolder.Holder.instance.store;
        if (holder.settings == null) {
            holder.settings = new ClientInfo();
        }
        ClientInfo settings = holder.settings;
        ClientInfo.ClientSettingsBuilder provider = new ClientInfo.ClientSettingsBuilder();
        HashMap extraParams = settings.extras;
        for (Object item : provider.build().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            extraParams.put((String) entry.getKey(), entry.getValue());
        }
        JSONObject result = new JSONObject();
        ClientInfo.copyInto(settings.deviceInfo, result);
        ClientInfo.copyInto(settings.extras, result);
        ClientInfo.copyInto(settings.headers, result);
        // Device info stays across calls; only extras and headers are cleared.
        settings.extras.clear();
        settings.headers.clear();
        return result.toString();
    }

    @Override
    @NonNull
    public final String getLabel() {
        return "android_config";
    }
}
