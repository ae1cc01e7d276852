/*
 * Contract for components that take a single orientation-change listener, which may be null.
 */
package us.zoom.whiteboard;

import org.jetbrains.annotations.Nullable;

public interface OrientationListenerHost {

  void setOrientationChangeListener(@Nullable OrientationChangeListener listener);
}
