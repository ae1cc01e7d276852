/*
 * Wraps a notification string in a JSON reply envelope and turns it into a native-call script held
 * by a JsResponse.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.video_sdk.ErrorReporter;

/** converter for script protocol */
public final class NotificationFactory {

  @NonNull
  public static JsResponse buildNotification(@NonNull String format) {

    final var builder = new JsResponse.JsResponseBuilder();
    final var root = new JSONObject();

    try {

      root.put("jsCallId", "");
      final var result = new JSONObject();
      result.put("notification", format);
      root.put("result", result);
      root.put("returnCode", 0);
      // The envelope reads {"jsCallId":"","result":{"notification":format},"returnCode":0}.
      builder.webJs = NativeBridgeScripts.toNativeCallScript(root.toString());

    } catch (JSONException e) {

      // On a JSON failure the error is reported and a response is still built, with webJs not
      // assigned here.
      ErrorReporter.report(e);

    }

    return new JsResponse(builder);

  }
}
