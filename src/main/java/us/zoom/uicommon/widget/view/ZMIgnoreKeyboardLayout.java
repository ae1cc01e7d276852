/*
 * Holds the layout's height steady when the space it gets drops far below the visible screen
 * height, as when the soft keyboard opens. It does this by remeasuring with the last large height,
 * which it keeps in savedHeight. The behaviour can be turned off, which falls back to a plain
 * LinearLayout measure.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.video_sdk.DisplayUtil;
import us.zoom.whiteboard.WindowInsetsUtils;

public class ZMIgnoreKeyboardLayout extends LinearLayout {

    /**
     * The last offered height that was not more than 100dp below the visible screen height; 0
     * until one is seen.
     */
    public int savedHeight = 0;
    public boolean ignoreKeyboardOpen = true;

    public ZMIgnoreKeyboardLayout(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMIgnoreKeyboardLayout(@Nullable Context context) {
        super(context);
    }

    public void setIgnoreKeyboardOpen(boolean ignoreKeyboardOpen) {
        this.ignoreKeyboardOpen = ignoreKeyboardOpen;
    }

    public boolean getIsIgnoreKeyboardOpen() {
        return ignoreKeyboardOpen;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!getIsIgnoreKeyboardOpen()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);//高度测量模式
        int outHeight = MeasureSpec.getSize(heightMeasureSpec);//测量高度
        int mVisibleHeight = WindowInsetsUtils.getVisibleScreenHeight(getContext());//屏幕可见区域高度
        // Example: a visible height of 2000 px at density 3 makes the threshold 1700. An offered
        // 1200 is replaced by savedHeight, or by 2000 if none was saved, while an offered 1900 is
        // kept and saved.
        if ((outHeight < (mVisibleHeight - DisplayUtil.dpToPx(getContext(), 100)))) {
            outHeight = savedHeight != 0 ? savedHeight : mVisibleHeight;
        } else {
            savedHeight = outHeight;
        }
        // Keeps the mode of the incoming height spec and swaps only its size.
        int foldHeightSpec = MeasureSpec.makeMeasureSpec(outHeight, widthMode);
        super.onMeasure(widthMeasureSpec, foldHeightSpec);
    }
}
