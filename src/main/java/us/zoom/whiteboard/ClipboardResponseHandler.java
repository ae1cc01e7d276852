/*
 * Handles a JS message by copying any clipboard items it carries to the Android clipboard, then
 * builds the normal response.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClipboardResponseHandler extends BaseJsResponder {

  @NonNull
  @Override
  public final JsResponse invoke(
      @NonNull final JSONObject msg, @Nullable final JSONObject e) {
    // The copy happens only when the second argument is present and holds a clipboardItems array;
    // in every case the call falls through to super.invoke.
    if (e != null && e.has("clipboardItems")) {
      final JSONArray clipboardItems = e.optJSONArray("clipboardItems");
      if (clipboardItems != null) {
        WebViewClipboardUtil.writeToClipData(clipboardItems);
      }
    }
    return super.invoke(msg, e);
  }
}
