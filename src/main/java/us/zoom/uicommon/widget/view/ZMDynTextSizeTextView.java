/*
 * Shrinks the text size one unit at a time until the content fits the offered width or the
 * reduction limit is reached. setTextSize records the requested size as the baseline unless the
 * measuring flag is up. That lets the loop in onMeasure change the size without losing the
 * baseline, and every measure pass restarts from it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.whiteboard.R;

public class ZMDynTextSizeTextView extends TextView {

    /**
     * Baseline size; it starts as getTextSize() in pixels, matching unit 0
     * (TypedValue.COMPLEX_UNIT_PX).
     */
    public float currentTextSize = 0.0F;
    public int textSizeUnit = 0;
    public boolean measuring = false;

    /**
     * In units of textSizeUnit; the styled attribute is read with getDimensionPixelSize, so a dp
     * value there arrives as pixels.
     */
    public int maxReduce = 12; // default is 12

    public ZMDynTextSizeTextView(@NonNull Context context) {
        super(context);
        currentTextSize = getTextSize();
    }

    public ZMDynTextSizeTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        currentTextSize = getTextSize();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMDynTextSizeTextView);
            if(typedArray != null){
                maxReduce = typedArray.getDimensionPixelSize(R.styleable.ZMDynTextSizeTextView_zm_maxReduce, maxReduce);
                typedArray.recycle();
            }
        }
    }

    public ZMDynTextSizeTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentTextSize = getTextSize();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMDynTextSizeTextView);
            if(typedArray != null){
                maxReduce = typedArray.getDimensionPixelSize(R.styleable.ZMDynTextSizeTextView_zm_maxReduce, maxReduce);
                typedArray.recycle();
            }
        }
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // onMeasure raises measuring around its own calls, so only outside callers move the
        // baseline.
        if (!measuring) {
            textSizeUnit = unit;
            currentTextSize = size;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // text不换行，缩小到内容全部显示完，最多缩小 maxReduce
        int outConstraintWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A width limit far beyond any screen lets the text report its natural width. The small
        // height spec only serves this trial pass.
        int textMaxMeasureSpec = MeasureSpec.makeMeasureSpec(100000, MeasureSpec.AT_MOST);
        int anySizeSpec = MeasureSpec.makeMeasureSpec(10, MeasureSpec.AT_MOST);
        float newTextSize = currentTextSize;
        while (true) {
            measuring = true;
            float nextTextSize = newTextSize - 1;
            setTextSize(textSizeUnit, newTextSize);
            measuring = false;
            super.onMeasure(textMaxMeasureSpec, anySizeSpec); // 不限制最大尺寸
            // Example: baseline 20 and maxReduce 12 try sizes 20, 19 and downward. At 9 the next
            // size would be 8, a reduction of 12, so the loop stops and 9 is used even if it still
            // overflows.
            if (getMeasuredWidth() <= outConstraintWidth || !(currentTextSize - nextTextSize < maxReduce)) {
                // 有足够的宽度或已达到最大缩小量，可以不用再缩小字号了
                break;
            }
            // 宽度不足以展示内容，尝试减小字号
            newTextSize = nextTextSize;
        }
        // Measures with the real specs at whatever size the loop left, and that size stays on the
        // view until the next measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 测量真正的尺寸
    }
}
