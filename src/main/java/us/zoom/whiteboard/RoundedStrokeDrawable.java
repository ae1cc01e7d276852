/*
 * Wraps another drawable with zero inset and does all its own geometry in draw. color and
 * strokeWidth are public fields read on every draw, so new values show on the next draw.
 */
package us.zoom.whiteboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 将内容裁剪到内缩后的区域，并沿该区域绘制描边。
 */
public final class RoundedStrokeDrawable extends InsetDrawable {

    public int color;
    /**
     * Defaults to 0, which means no inset. A Paint stroke width of 0 draws a one-pixel hairline.
     */
    public int strokeWidth;

    public RoundedStrokeDrawable(@Nullable Drawable drawable) {
        super(drawable, 0);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        Rect inset = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // Example: bounds 0,0,100,100 with strokeWidth 4 give an inset rectangle of 4,4,96,96.
        inset.inset(strokeWidth, strokeWidth);

        RectF rect = new RectF(inset);

        // Both factors are 0, so the radii are 0 and addRoundRect yields a plain rectangle.
        float radiusX = inset.width() * 0f;
        float radiusY = inset.height() * 0f;

        Path path = new Path();
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CCW);

        // save and restore confine the clip to the wrapped drawable, so the stroke is drawn
        // unclipped afterward.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();

        // 描边
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(this.color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.strokeWidth);
        // The stroke is centered on the path. With width 4 in the example it covers 2..6 on each
        // edge, half inside and half outside the clip.
        canvas.drawPath(path, borderPaint);
    }
}
