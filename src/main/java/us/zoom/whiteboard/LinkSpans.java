/*
 * Declares the click callback and the URL-carrying base span used by LinkSpan.
 */
package us.zoom.whiteboard;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

public final class LinkSpans {

  public interface OnLinkClickListener {
    void onLinkClick(View widget, @Nullable String url);
  }

  /**
   * Subclasses read url from here and decide themselves what a click does.
   */
  public static abstract class UrlSpan extends ClickableSpan {
    @Nullable
    public final String url;

    /**
     * url may be null and is stored as given.
     */
    public UrlSpan(@Nullable String url, @Nullable String action) {
      this.url = url;
    }
  }
}
