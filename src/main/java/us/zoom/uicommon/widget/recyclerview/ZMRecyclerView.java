/*
 * A RecyclerView that can cap its height and block user scrolling. A positive maxHeightPx turns
 * the height spec into AT_MOST that value. maxHeightPx is set from XML, either as a fraction of
 * screen height or as a row count, and later by setMenuCount or setAutoHeightCount as the menu
 * min-height dimension times a row count. disableScroll stops touch handling, interception and
 * horizontal scrolling.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.DisplayUtil;

@SuppressWarnings("WeakerAccess")
public class ZMRecyclerView extends RecyclerView {

    // This will disable scrolling both vertically and horizontally of the RecyclerView
    public boolean disableScroll = false;
   /**
    * A value of 0 or less means no cap.
    */
   public int maxHeightPx;
   /**
    * 说明自动高度的最大格子个数
    */
    public float autoHeightCount = 5.5f;

    public ZMRecyclerView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ZMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ZMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(maxHeightPx > 0) {
            // The parent's height spec is replaced entirely, so the cap holds even when the parent
            // offers more space.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeightPx, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return !disableScroll && super.canScrollHorizontally(direction);
    }

    /**
     * Set the flag to disable scrolling of the RecyclerView
     *
     * @param disableScroll a flag to disable scrolling the RecyclerView
     */
    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // When scrolling is disabled, this view never intercepts, so touches still reach its
        // children.
        return !disableScroll && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return !disableScroll && super.onTouchEvent(e);
    }

    public void setMenuCount(float menuCount) {
       float minHeight = getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height);
       // The row count is capped at autoHeightCount. For example, with a 48px min height, 3 menus
       // give 144px and 8 menus give 5.5 × 48 = 264px.
       maxHeightPx = (int) (Math.min(menuCount, autoHeightCount) * minHeight);
       requestLayout();
    }

    public void setAutoHeightCount(float count) {
        autoHeightCount = count;
        float minHeight = getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height);
        // Unlike setMenuCount this applies no cap, for example count 4 gives 4 × 48 = 192px. The
        // new count also caps later setMenuCount calls.
        maxHeightPx = (int) (minHeight * count);
        requestLayout();
    }

   public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
      // Without attributes, maxHeightPx stays 0 and the height is not capped.
      if (isInEditMode() || attrs == null) {
         return;
      }

      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMRecyclerView);

      float maxHeightRatio = typedArray.getFloat(R.styleable.ZMRecyclerView_maxHeightRatio, 0f);
      boolean autoHeight = typedArray.getBoolean(R.styleable.ZMRecyclerView_autoHeight, false);

      // For example, a ratio of 0.5 on a 2000px screen gives 1000px.
      maxHeightPx = (int) (maxHeightRatio * DisplayUtil.getScreenHeight(context));

      // autoHeight overrides the ratio and uses the current autoHeightCount, which is 5.5 at this
      // point.
      if (autoHeight) {
          float minHeight = getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height);
          maxHeightPx = (int) (minHeight * autoHeightCount);
      }
      typedArray.recycle();
   }

}
