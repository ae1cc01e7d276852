/*
 * Reports the wrapped drawable's intrinsic size multiplied by a scale factor, rounded to whole
 * pixels.
 */
package us.zoom.whiteboard;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.math.MathKt;

@StabilityInferred(parameters = 0)
public final class ScaledDrawable extends DrawableWrapper2 {
  public float scale = 1.0F;

  @Override
  public final int getIntrinsicWidth() {
    Drawable drawable = this.wrappedDrawable;
    int width;
    // Returns -1, the Drawable convention for no intrinsic size, when nothing is wrapped.
    if (drawable == null) {
      width = -1;
    } else {
      // Example: width 24 at scale 1.5 gives 36; width 25 gives 37.5, which roundToInt rounds up
      // to 38.
      width = MathKt.roundToInt((float) drawable.getIntrinsicWidth() * this.scale);
    }

    return width;
  }

  @Override
  public final int getIntrinsicHeight() {
    Drawable drawable = this.wrappedDrawable;
    int height;
    if (drawable == null) {
      height = -1;
    } else {
      // The same scaling and rounding as the width, applied to the wrapped height.
      height = MathKt.roundToInt((float) drawable.getIntrinsicHeight() * this.scale);
    }

    return height;
  }
}
