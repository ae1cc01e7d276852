/*
 * A clickable text span that sends its URL to a listener on tap and paints the link in a resource
 * color without an underline.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;

public final class LinkSpan extends LinkSpans.UrlSpan {
  public final int colorRes;
  public final Context context;
  public final LinkSpans.OnLinkClickListener listener;

  public LinkSpan(
      String url,
      String action,
      LinkSpans.OnLinkClickListener listener,
      Context context,
      int colorRes) {

    super(url, action);

    this.listener = listener;
    this.context = context;
    this.colorRes = colorRes;
  }

  /**
   * The tap goes only to the listener, with the stored url, which may be null.
   */
  public final void onClick(@NonNull View widget) {
    this.listener.onLinkClick(widget, this.url);
  }

  /**
   * With no context, a fixed opaque ARGB blue is used; otherwise the color comes from colorRes in
   * the context's resources.
   */
  public final void updateDrawState(@NonNull TextPaint ds) {
    int textColor = 0xFF0E72ED;
    if (this.context != null) {
      textColor = this.context.getResources().getColor(this.colorRes);
    }

    ds.setColor(textColor);
    ds.setUnderlineText(false);
  }
}
