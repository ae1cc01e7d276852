/*
 * Keeps one FileChooserHandler for each FileChooserMode.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ViewStateCache {
  /**
   * A put for a mode already present replaces the earlier handler.
   */
  @NonNull
  public final HashMap<FileChooserHandler.FileChooserMode, FileChooserHandler> entries
      = new HashMap<FileChooserHandler.FileChooserMode, FileChooserHandler>();
}
