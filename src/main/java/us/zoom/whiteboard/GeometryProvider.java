/*
 * Declares view-geometry queries (size, readiness, and rectangle scaling and mapping) for
 * implementations to supply.
 */
package us.zoom.whiteboard;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

/** loose coupling for view geometry */
public interface GeometryProvider {

  @NotNull
  RectF scaleRect(float ratio, int width, int height);

  @NotNull
  RectF mapRect(int left, int top, int right, int bottom);

  int getWidth();

  int getHeight();

  boolean isReady();

}
