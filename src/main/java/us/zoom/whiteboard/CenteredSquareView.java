/*
 * Plain white View whose LinearLayout params make it a size-by-size square with centered gravity,
 * so the gravity applies when a LinearLayout lays it out.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public final class CenteredSquareView extends View {
    public CenteredSquareView(@Nullable Context context, int size) {
        super(context);

        // 居中正方形
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        this.setLayoutParams(lp);

        // 白色背景
        this.setBackgroundColor(Color.WHITE);
    }
}
