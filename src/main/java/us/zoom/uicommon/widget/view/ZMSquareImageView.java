/*
 * Lets the image view measure normally, then shrinks the result to a square whose side is the
 * smaller of the two measured sides.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * an ImageView that measures itself into a square of its smaller side
 */
public class ZMSquareImageView extends ImageView {

    public ZMSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZMSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSquareImageView(@Nullable Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, a normal measure of 300 by 200 becomes 200 by 200. The image is never
        // enlarged.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
