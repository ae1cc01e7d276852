/*
 * Image view that shows the check-mark drawable in a checkSize-by-checkSize square centered
 * through LinearLayout params. Size, gravity and image are set once in the constructor and are not
 * recomputed afterward.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.whiteboard.R;

public final class CheckMarkImageView extends AppCompatImageView {
    public CheckMarkImageView(@NonNull Context ctx, int checkSize) {
        super(ctx);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(checkSize, checkSize);
        params.gravity = Gravity.CENTER;
        this.setLayoutParams(params);
        this.setImageResource(R.drawable.zm_tool_item_check_mark);
    }
}
