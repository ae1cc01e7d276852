/*
 * Dialog root layout that caps its own size to the screen, minus 10dp on each side, with width
 * further capped at 340dp. Limits are computed at construction, recomputed on configuration
 * changes, and computed again lazily if still unset. onMeasure measures once normally, then again
 * with exact specs when the first pass overshoots.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.video_sdk.DisplayUtil;
import us.zoom.video_sdk.ErrorReporter;

public class ZMDialogRootLayout extends LinearLayout {

    /**
     * -1 means not yet computed, which onMeasure checks before comparing.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    /**
     * When false, onMeasure is the plain LinearLayout measure.
     */
    public boolean limitSize = true;

    public ZMDialogRootLayout(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizeLimits(context);
    }

    public ZMDialogRootLayout(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZMDialogRootLayout(Context context) {
        this(context,null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the natural size; the second pass below happens only on overshoot.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (limitSize) {
            // 只处理有限制并且测量的尺寸比容器尺寸大的情况
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (maxWidth == -1 || maxHeight == -1) {
                initSizeLimits(getContext());
            }
            boolean isTooWide = measuredWidth > maxWidth;
            boolean isTooHeight = measuredHeight > maxHeight;
            if (isTooWide || isTooHeight) {
                int realWidth = isTooWide ? maxWidth : measuredWidth;
                int realHeight = isTooHeight ? maxHeight : measuredHeight;
                int realWidthSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
                // Width is forced exact whenever either side overshoots, even when that is just
                // its own measured value. Height keeps the caller's spec unless it overshoots.
                int realHeightSpec = isTooHeight ? MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
                super.onMeasure(realWidthSpec, realHeightSpec);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or window resize changes the screen size, so the caps are rebuilt here.
        initSizeLimits(getContext());
    }

    public void setLimitSize(boolean limit) {
        this.limitSize = limit;
    }

    public final void initSizeLimits(@Nullable Context context) {
        if (context == null) {
            // With a null context the limits stay -1, and onMeasure retries the computation on
            // each pass.
            ErrorReporter.report("ZMDialogRootLayout init context is null");
        } else {
            float paddingDp = 10;
            // Example: on a 1080x2340 px screen at density 3, 10dp is 30 px, giving 1020 by 2280;
            // 340dp is also 1020 px, so width stays 1020.
            maxWidth = DisplayUtil.getScreenWidth(context) - 2 * DisplayUtil.dpToPx(context, paddingDp);
            maxHeight = DisplayUtil.getScreenHeight(context)- 2 * DisplayUtil.dpToPx(context, paddingDp);

            int maxDialogWidth = DisplayUtil.dpToPx(context, 340);
            maxWidth = Math.min(maxWidth, maxDialogWidth);

        }
    }

}
