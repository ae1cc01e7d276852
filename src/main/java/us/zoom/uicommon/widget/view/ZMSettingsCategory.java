/*
 * Stacks child rows in a LinearLayout and frames them with divider drawables. Before each measure,
 * onMeasure gives every VISIBLE child the item selector background, a minimum height, and a top or
 * bottom margin sized to the divider that goes there. onDraw then paints the divider drawables
 * into exactly those margin gaps, so the two methods must stay in agreement. initAttributes
 * resolves styling in three passes: the theme's appearance style, then defStyle, then the XML
 * attributes, each overriding the one before. After that it fills in default drawables and divider
 * heights.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

/**
 * This is the container for a set of settings items. It is a ViewGroup that
 * contains a series of child views, assigns each child a selector background
 * and draws dividers between them.
 */
public class ZMSettingsCategory extends LinearLayout {
    /**
     * Set to false in initAttributes when the resolved divider height is 0.
     */
    public boolean showTopDivider = true;
    public boolean showBottomDivider = true;
    public boolean showCenterDivider = true;
    @Nullable
    public Drawable topDivider = null;
    @Nullable
    public Drawable centerDivider = null;
    @Nullable
    public Drawable bottomDivider = null;
    @Nullable
    public Drawable categoryBackground = null;
    /**
     * Becomes true when any style pass defines a category background.
     */
    public boolean hasCategoryBackground = false;
    /**
     * Pixel heights used as child margins and divider bounds. initAttributes replaces them with
     * the explicit divider height or each drawable's intrinsic height.
     */
    public int topDividerHeight = 1;
    public int centerDividerHeight = 1;
    public int bottomDividerHeight = 1;

    /**
     * min height of each item
     */
    public int itemMinHeight = 0;

    /**
     * drawable of selector background
     */
    public int itemSelector = R.drawable.zm_setting_option_item;

    public ZMSettingsCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public ZMSettingsCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ZMSettingsCategory(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    /**
     * assign background drawable for each item
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child;
        View lastChild = null;
        int visibleChilds = 0;
        // Each visible child is styled one step late, when the next visible child is found. This
        // leaves the last one to the block after the loop, which also gives it a bottom margin.
        // visibleChilds then equals lastChild's 1-based position. With A, B and C visible, A gets
        // topDividerHeight, B gets centerDividerHeight, and C gets centerDividerHeight plus
        // bottomDividerHeight.
        for (int i = 0, N = getChildCount(); i < N; ++i) {
            child = getChildAt(i);
            // Children that are INVISIBLE or GONE are skipped and keep their own background and
            // margins.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (lastChild != null) {
                // Setting a background resource can replace the view's padding with the drawable's
                // padding, so the old padding is saved here and restored afterwards.
                int paddingLeft = lastChild.getPaddingLeft();
                int paddingTop = lastChild.getPaddingTop();
                int paddingRight = lastChild.getPaddingRight();
                int paddingBottom = lastChild.getPaddingBottom();
                lastChild.setBackgroundResource(itemSelector);
                lastChild.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lastChild.getLayoutParams();
                if (visibleChilds == 1 && showTopDivider && topDivider != null) {
                    layoutParams.topMargin = topDividerHeight;
                } else if (visibleChilds > 1 && showCenterDivider && centerDivider != null) {
                    layoutParams.topMargin = centerDividerHeight;
                } else {
                    // A divider that is hidden or null gets no gap, so onDraw has a zero-height
                    // area to paint.
                    layoutParams.topMargin = 0;
                }
                // Reassigns the params so the changed margin takes effect.
                lastChild.setLayoutParams(layoutParams);
                lastChild.setMinimumHeight(itemMinHeight);
            }
            visibleChilds++;
            lastChild = child;
        }
        // The last visible child is styled like the others and also gets the bottom margin. A
        // single visible child gets both the top and the bottom divider.
        if (lastChild != null) {
            int paddingLeft = lastChild.getPaddingLeft();
            int paddingTop = lastChild.getPaddingTop();
            int paddingRight = lastChild.getPaddingRight();
            int paddingBottom = lastChild.getPaddingBottom();
            lastChild.setBackgroundResource(itemSelector);
            lastChild.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lastChild.getLayoutParams();
            if (visibleChilds == 1 && showTopDivider && topDivider != null) {
                layoutParams.topMargin = topDividerHeight;
            } else if (visibleChilds > 1 && showCenterDivider && centerDivider != null) {
                layoutParams.topMargin = centerDividerHeight;
            } else {
                layoutParams.topMargin = 0;
            }
            if (showBottomDivider && bottomDivider != null) {
                layoutParams.bottomMargin = bottomDividerHeight;
            } else {
                layoutParams.bottomMargin = 0;
            }
            lastChild.setLayoutParams(layoutParams);
            lastChild.setMinimumHeight(itemMinHeight);
        }
        // The parent measures only after every margin is set, so the divider gaps are counted in
        // the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * draw dividers for each item
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Dividers are painted into the margin gaps that onMeasure reserved. The loop uses the
        // same one-step-late order as onMeasure.
        super.onDraw(canvas);

        View child;
        View lastChild = null;
        int visibleChilds = 0;
        for (int i = 0, N = getChildCount(); i < N; ++i) {
            child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (lastChild != null) {
                LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) lastChild.getLayoutParams();
                int left = lastChild.getLeft();
                int right = lastChild.getRight();
                int parentBottom = lastChild.getTop();
                // The divider fills the gap above the child. For a child top of 100 and a
                // topMargin of 1, its bounds run from y 99 to 100.
                int parentTop = parentBottom - childLayoutParams.topMargin;
                // Only the show flag is checked here. The zero margin from onMeasure makes a
                // hidden divider's area empty anyway.
                if (visibleChilds == 1 && showTopDivider) {
                    if (topDivider != null) {
                        topDivider.setBounds(left, parentTop, right, parentBottom);
                        topDivider.draw(canvas);
                    }
                } else if (visibleChilds > 1 && showCenterDivider) {
                    if (centerDivider != null) {
                        centerDivider.setBounds(left, parentTop, right, parentBottom);
                        centerDivider.draw(canvas);
                    }
                }
            }
            visibleChilds++;
            lastChild = child;
        }
        if (lastChild != null) {
            LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) lastChild.getLayoutParams();
            int left = lastChild.getLeft();
            int right = lastChild.getRight();
            int parentBottom = lastChild.getTop();
            int parentTop = parentBottom - childLayoutParams.topMargin;
            if (visibleChilds == 1 && showTopDivider) {
                if (topDivider != null) {
                    topDivider.setBounds(left, parentTop, right, parentBottom);
                    topDivider.draw(canvas);
                }
            } else if (visibleChilds > 1 && showCenterDivider) {
                if (centerDivider != null) {
                    centerDivider.setBounds(left, parentTop, right, parentBottom);
                    centerDivider.draw(canvas);
                }
            }

            if (showBottomDivider) {
                // The bottom divider runs down from the child's bottom by bottomMargin. Here
                // parentTop holds the lower edge: a bottom of 300 with a margin of 1 gives 300 to
                // 301.
                parentBottom = lastChild.getBottom();
                parentTop = parentBottom + childLayoutParams.bottomMargin;
                if (bottomDivider != null) {
                    bottomDivider.setBounds(left, parentBottom, right, parentTop);
                    bottomDivider.draw(canvas);
                }
            }
        }
    }

    /**
     * Counts children that are not GONE, so INVISIBLE children count here, unlike in onMeasure and
     * onDraw. Null children are skipped.
     */
    public int getShownChildCount() {
        View child;
        int visibleChilds = 0;
        for (int i = 0, N = getChildCount(); i < N; ++i) {
            child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            visibleChilds++;
        }
        return visibleChilds;
    }

    public final void initAttributes(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        // With a null context, the field defaults stay, no fallback drawables are loaded, and
        // setWillNotDraw is never called.
        if (context == null) {
            return;
        }

        // -1 means no explicit height was given. 0 hides every divider, and a positive value sets
        // all three heights.
        int dividerHeight = -1;

        // Pass 1 combines attrs with the theme's zm_settingsCategoryAppearance style. It assigns
        // the divider drawables directly, so any that are missing become null.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZMSettingsCategory,
                R.attr.zm_settingsCategoryAppearance, 0);
        if (typedArray != null) {
            showTopDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showTopDivider, showTopDivider);
            showBottomDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showBottomDivider, showBottomDivider);
            showCenterDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showCenterDivider, showCenterDivider);
            itemSelector = typedArray.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, itemSelector);
            topDivider = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
            centerDivider = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
            bottomDivider = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
            itemMinHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, itemMinHeight);
            if (typedArray.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
                hasCategoryBackground = true;
                categoryBackground = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
            }
            dividerHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_dividerHeight, dividerHeight);
            typedArray.recycle();
        }

        // Pass 2 runs only for a positive defStyle. From here on, a divider drawable is replaced
        // only when the pass defines one.
        if (defStyle > 0) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMSettingsCategory, defStyle, 0);
            if (typedArray != null) {
                showTopDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showTopDivider, showTopDivider);
                showBottomDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showBottomDivider, showBottomDivider);
                showCenterDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showCenterDivider, showCenterDivider);
                itemSelector = typedArray.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, itemSelector);
                itemMinHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, itemMinHeight);
                if (typedArray.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
                    hasCategoryBackground = true;
                    categoryBackground = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
                }
                dividerHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_dividerHeight, dividerHeight);
                Drawable drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
                if (drawable != null) {
                    topDivider = drawable;
                }
                drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
                if (drawable != null) {
                    centerDivider = drawable;
                }
                drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
                if (drawable != null) {
                    bottomDivider = drawable;
                }
                typedArray.recycle();
            }
        }

        // Pass 3 applies the XML attributes last, so they override both styles.
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMSettingsCategory);
            showTopDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showTopDivider, showTopDivider);
            showBottomDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showBottomDivider, showBottomDivider);
            showCenterDivider = typedArray.getBoolean(R.styleable.ZMSettingsCategory_zm_showCenterDivider, showCenterDivider);
            itemSelector = typedArray.getResourceId(R.styleable.ZMSettingsCategory_zm_settingsItemSelector, itemSelector);
            itemMinHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_seetingsItemMinHeight, itemMinHeight);
            if (typedArray.hasValue(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground)) {
                hasCategoryBackground = true;
                categoryBackground = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_settingsCategoryBackground);
            }
            dividerHeight = typedArray.getDimensionPixelSize(R.styleable.ZMSettingsCategory_zm_dividerHeight, dividerHeight);
            Drawable drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_topDivider);
            if (drawable != null) {
                topDivider = drawable;
            }
            drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_centerDivider);
            if (drawable != null) {
                centerDivider = drawable;
            }
            drawable = typedArray.getDrawable(R.styleable.ZMSettingsCategory_zm_bottomDivider);
            if (drawable != null) {
                bottomDivider = drawable;
            }
            typedArray.recycle();
        }

        // Fallback drawables. The bottom divider reuses the top divider resource.
        if (topDivider == null) {
            topDivider = getResources().getDrawable(R.drawable.zm_settings_top_divider);
        }
        if (centerDivider == null) {
            centerDivider = getResources().getDrawable(R.drawable.zm_settings_center_divider);
        }
        if (bottomDivider == null) {
            bottomDivider = getResources().getDrawable(R.drawable.zm_settings_top_divider);
        }

        // Example: a zm_dividerHeight of 2px makes all three heights 2. Leaving it unset falls
        // through to each drawable's intrinsic height.
        if (dividerHeight == 0) {
            showTopDivider = false;
            showCenterDivider = false;
            showBottomDivider = false;
        } else if (dividerHeight > 0) {
            topDividerHeight = dividerHeight;
            centerDividerHeight = dividerHeight;
            bottomDividerHeight = dividerHeight;
        } else {
            if (topDivider != null) {
                topDividerHeight = topDivider.getIntrinsicHeight();
            }
            if (centerDivider != null) {
                centerDividerHeight = centerDivider.getIntrinsicHeight();
            }
            if (bottomDivider != null) {
                bottomDividerHeight = bottomDivider.getIntrinsicHeight();
            }
        }

        // In the layout preview, divider heights below 2 are raised to 2 pixels.
        if (isInEditMode()) {
            if (topDividerHeight < 2 && topDivider != null) {
                topDividerHeight = 2;
            }
            if (centerDividerHeight < 2 && centerDivider != null) {
                centerDividerHeight = 2;
            }
            if (bottomDividerHeight < 2 && bottomDivider != null) {
                bottomDividerHeight = 2;
            }
        }

        // The category background replaces the view's own background, and the container's padding
        // is cleared.
        if (hasCategoryBackground && categoryBackground != null) {
            setBackground(categoryBackground);
            setPadding(0, 0, 0, 0);
        }

        // ViewGroups skip onDraw by default. Without this line, no divider would be painted.
        setWillNotDraw(false);
    }
}
