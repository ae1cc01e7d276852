package us.zoom.whiteboard;

import android.content.MutableContextWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Creates web views for a given context wrapper.
 */
public interface ViewFactory {
  /**
   * @param mutableContextWrapper context wrapper the view is created with
   * @return the created NestedScrollWebView2 instance
   */
  @NotNull
  NestedScrollWebView2 createView(@NotNull MutableContextWrapper mutableContextWrapper);
}
