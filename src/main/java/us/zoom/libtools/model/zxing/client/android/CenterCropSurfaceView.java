package us.zoom.libtools.model.zxing.client.android;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import us.zoom.video_sdk.DisplayUtil;
import us.zoom.video_sdk.Logger;

/**
 * Grows itself past the size it is given so the camera preview fills it at the preview's aspect
 * ratio. The offsets keep the enlarged view centered.
 */
public class CenterCropSurfaceView extends SurfaceView {
    public double viewHeight = 0;
    public double viewWidth = 0;
    public double offsetX = 0;
    public double offsetY = 0;


    public CenterCropSurfaceView(Context context) {
        super(context);
    }

    public CenterCropSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCropSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CenterCropSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPreViewSize(@Nullable Point previewSize) {
        if (previewSize == null || previewSize.x <= 0 || previewSize.y <= 0) {
            return;
        }
        // The ratio is always long side over short side, so it is at least 1. For example,
        // 1920x1080 gives about 1.778.
        double previewRatio = previewSize.x < previewSize.y ? (double)previewSize.y/(double)previewSize.x : (double)previewSize.x/(double)previewSize.y;
        try {
            // These sizes are valid only after a measure pass. Once a call has enlarged the view,
            // its own fields less the offsets give the size before the enlargement.
            int surfaceViewWidth = viewWidth > 0 ? (int) Math.round(viewWidth - 2 * offsetX) : getMeasuredWidth();
            int surfaceViewHeight = viewHeight > 0 ? (int) Math.round(viewHeight - 2 * offsetY) : getMeasuredHeight();
            offsetX = 0;
            offsetY = 0;
            viewWidth = surfaceViewWidth;
            viewHeight = surfaceViewHeight;
            // Tablets compare height/width and grow the height. Phones compare width/height and
            // grow the width. Example on a phone: a 1080x1920 view with a 1.778 preview ratio
            // gives width 1.778*1920 ≈ 3413 and offsetX ≈ 1167.
            if (DisplayUtil.isTablet(getContext())) {
                double surfaceViewRatio = (double) surfaceViewHeight/(double)surfaceViewWidth;
                if (previewRatio > surfaceViewRatio) {
                    viewHeight = previewRatio * viewWidth;
                    offsetY = (viewHeight - surfaceViewHeight)/2.0;
                } else {
                    viewWidth = viewHeight / previewRatio;
                    offsetX = (viewWidth - surfaceViewWidth)/2.0;
                }
            } else {
                double surfaceViewRatio = (double) surfaceViewWidth/(double)surfaceViewHeight;
                if (previewRatio > surfaceViewRatio) {
                    viewWidth = previewRatio * viewHeight;
                    offsetX = (viewWidth - surfaceViewWidth)/2.0;
                } else {
                    viewHeight = viewWidth / previewRatio;
                    offsetY = (viewHeight - surfaceViewHeight)/2.0;
                }
            }

            // Triggers onMeasure and layout so the new size and offsets take effect.
            requestLayout();

        } catch (Exception e) {
            Logger.error("CenterCropSurfaceView","setPreViewSize failed",e);
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setPreViewSize has produced positive sizes, normal measurement applies.
        if (viewWidth > 0 && viewHeight > 0) {
            // Remeasure the view after adjusting its dimensions
            setMeasuredDimension((int) viewWidth, (int) viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public final void layout(int l, int t, int r, int b) {
        // The bounds already have the enlarged measured size, so they are moved back by the
        // truncated offset to keep the view centered on the bounds it would have had.
        super.layout(l - (int)offsetX, t - (int)offsetY, r - (int)offsetX, b - (int)offsetY);
    }
}
