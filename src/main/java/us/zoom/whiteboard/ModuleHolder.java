/*
 * Keeps one process-wide ModuleHolder that owns a single NotificationHolder.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public final class ModuleHolder {
  @NonNull
  public final NotificationHolder repository = new NotificationHolder();

  /**
   * The instance is built when Holder is first initialized, under the JVM's class-initialization
   * locking.
   */
  public static final class Holder {
    public static final ModuleHolder instance = new ModuleHolder();
  }
}
