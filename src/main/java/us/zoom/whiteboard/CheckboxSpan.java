/*
 * Replaces a run of text with a single checkbox glyph: getSize reports the glyph's width so layout
 * reserves that much room, and draw paints the glyph on the baseline, ignoring the replaced
 * characters.
 */
package us.zoom.whiteboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 用于 CheckBox -> 富文本的替代
public final class CheckboxSpan extends ReplacementSpan {
    public final String glyph = "☒";

    @Override
    public final int getSize(
            @NonNull Paint paint,
            CharSequence text,
            int start,
            int end,
            @Nullable Paint.FontMetricsInt fmi
    ) {
        if (fmi != null) {
            // Fills in the paint's own font metrics so the line keeps the paint's normal ascent
            // and descent around the glyph.
            paint.getFontMetricsInt(fmi);
        }
        return (int) paint.measureText(glyph, 0, glyph.length());
    }

    @Override
    public final void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint
    ) {
        canvas.drawText(glyph, 0, glyph.length(), x, y, paint);
    }
}
