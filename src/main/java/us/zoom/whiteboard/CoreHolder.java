/*
 * Keeps one process-wide CoreHolder that owns a single WbSettingsHolder.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public final class CoreHolder {
  @NonNull
  public final WbSettingsHolder store = new WbSettingsHolder();

  /**
   * The instance is built when Holder is first initialized, under the JVM's class-initialization
   * locking.
   */
  public static final class Holder {
    public static final CoreHolder instance = new CoreHolder();
  }
}
