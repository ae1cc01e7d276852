/*
 * Holds a dialog or menu image as either a drawable resource id or a ready bitmap. Each
 * constructor fills one of the two, leaving the id 0 or the drawable null.
 */
package us.zoom.whiteboard;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DrawableHolder {
    @DrawableRes
    public int drawableResId;
    @Nullable
    public android.graphics.drawable.BitmapDrawable drawable;

    public DrawableHolder(@DrawableRes int resId) {
        this.drawableResId = resId;
    }

    public DrawableHolder(@Nullable android.graphics.drawable.BitmapDrawable bitmapDrawable) {
        this.drawable = bitmapDrawable;
    }
}
