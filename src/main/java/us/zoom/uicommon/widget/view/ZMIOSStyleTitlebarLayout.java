/*
 * Places children by id instead of the LinearLayout flow. A left button is pinned to the start and
 * a right button to the end, both vertically centered. A title is centered across the full width
 * but clamped to the gap between them. Ids come from styled attributes, while in the layout editor
 * children are matched by index. The id-matched title is laid out after the loop because it needs
 * the final leftView and rightView. Other unmatched children are either stretched over that gap
 * (fillOthers) or laid out like titles using the buttons found so far.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

public class ZMIOSStyleTitlebarLayout extends LinearLayout {
    /**
     * 0 when the attribute is absent, which includes every view built with the one-argument
     * constructor.
     */
    public int leftButtonId = 0;
    public int rightButtonId = 0;
    public int titleId = 0;
    /**
     * When true, children matching no id fill the space between the left and right buttons.
     */
    public boolean fillOthers = false;
    /**
     * Lets a GONE right button still reserve its measured width in the title's bounds.
     */
    public boolean ignoreWidth = false;

    /**
     * Rebuilt on every onLayout and read by layoutTitle, so layoutTitle depends on onLayout having
     * set it first.
     */
    @Nullable
    public View leftView = null;
    @Nullable
    public View rightView = null;

    public ZMIOSStyleTitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public ZMIOSStyleTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ZMIOSStyleTitlebarLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Cleared so that a button removed since the last pass no longer bounds the title.
        leftView = null;
        rightView = null;

        View centerView = null;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            int id = v.getId();
            // In the editor, child 0 is the left button.
            if ((id == leftButtonId || (isInEditMode() && i == 0))) {
                leftView = v;
                int padLeft = getPaddingLeft();
                int padTop = getPaddingTop();
                int padBottom = getPaddingBottom();

                LayoutParams lp = (LayoutParams) v.getLayoutParams();
                int lLeft = lp.leftMargin;
                int lTop = lp.topMargin;
                int lBottom = lp.bottomMargin;

                int leftPos = padLeft + lLeft;
                // Centers within the height left after padding and vertical margins. Example:
                // height 56 with no padding or margins and a child 24 tall gives 16.
                int topPos = getPaddingTop() + (bottom - top - padTop - lTop - padBottom - lBottom - v.getMeasuredHeight()) / 2;

                v.layout(leftPos, topPos + lTop, leftPos + v.getMeasuredWidth(), topPos + lTop + v.getMeasuredHeight());

            } else if (id == rightButtonId || (isInEditMode() && i == (getChildCount() >= 3 ? 1 : 0))) {
                // In the editor, child 1 is the right button when there are at least three
                // children. With fewer, index 0 is already taken by the left branch, so no right
                // button is found.
                rightView = v;

                int padTop = getPaddingTop();
                int padRight = getPaddingRight();
                int padBottom = getPaddingBottom();

                LayoutParams lp = (LayoutParams) v.getLayoutParams();
                int lTop = lp.topMargin;
                int lRight = lp.rightMargin;
                int lBottom = lp.bottomMargin;

                // Right edge in this view's own coordinates, since left and right are given in the
                // parent's.
                int rightPos = right - left - padRight - lRight;
                int topPos = getPaddingTop() + (bottom - top - padTop - lTop - padBottom - lBottom - v.getMeasuredHeight()) / 2;

                v.layout(rightPos - v.getMeasuredWidth(), topPos + lTop, rightPos, topPos + lTop + v.getMeasuredHeight());

            } else if (id == titleId || (isInEditMode() && (((getChildCount() >= 3 && i == 2) || (getChildCount() < 3 && i == 1))))) {
                // Deferred so the title sees both buttons even when it comes before the right
                // button in child order.
                centerView = v;
            } else if (fillOthers) {
                int padLeft = getPaddingLeft();
                int padTop = getPaddingTop();
                int padRight = getPaddingRight();
                int padBottom = getPaddingBottom();

                LayoutParams lp = (LayoutParams) v.getLayoutParams();
                int lLeft = lp.leftMargin;
                int lTop = lp.topMargin;
                int lRight = lp.rightMargin;
                int lBottom = lp.bottomMargin;

                // Sees only buttons at earlier indices, so a filler placed before a button spans
                // to that edge of the bar.
                int lX = leftView == null ? 0 : leftView.getRight();
                int rX = rightView == null ? (right - left) : rightView.getLeft();

                int leftPos = padLeft + lLeft + lX;
                int rightPos = rX - (padRight + lRight);
                int topPos = lTop + padTop;
                int bottomPos = bottom - top - lBottom - padBottom;

                // The frame is inset twice, first by this view's padding and the child's margins,
                // then by the child's own padding.
                v.layout(leftPos + v.getPaddingLeft(), topPos + v.getPaddingTop(), rightPos - v.getPaddingRight(), bottomPos - v.getPaddingBottom());
            } else {
                // Laid out at once with the buttons found so far, unlike the id-matched title.
                layoutTitle(v, left, top, right, bottom);
            }

        }

        if (centerView != null) {
            layoutTitle(centerView, left, top, right, bottom);
        }

    }


    public final void initAttributes(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        // Without attributes every id stays 0 and both flags stay false.
        if (context == null || attributeSet == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.ZMIOSStyleTitlebarLayout);
        leftButtonId = ta.getResourceId(R.styleable.ZMIOSStyleTitlebarLayout_zm_leftButton, 0);
        rightButtonId = ta.getResourceId(R.styleable.ZMIOSStyleTitlebarLayout_zm_rightButton, 0);
        titleId = ta.getResourceId(R.styleable.ZMIOSStyleTitlebarLayout_zm_title, 0);
        fillOthers = ta.getBoolean(R.styleable.ZMIOSStyleTitlebarLayout_zm_fillOthers, false);
        ignoreWidth = ta.getBoolean(R.styleable.ZMIOSStyleTitlebarLayout_zm_ignore_width, false);
        ta.recycle();
    }

    public final void layoutTitle(@NonNull View centerView, int left, int top, int right, int bottom) {
        // center title
        int padLeft = getPaddingLeft();
        int padTop = getPaddingTop();
        int padRight = getPaddingRight();
        int padBottom = getPaddingBottom();

        LayoutParams lp = (LayoutParams) centerView.getLayoutParams();
        int lLeft = lp.leftMargin;
        int lTop = lp.topMargin;
        int lRight = lp.rightMargin;
        int lBottom = lp.bottomMargin;

        int lX = leftView == null ? 0 : leftView.getRight();
        int rX = (right - left);
        if (rightView != null) {
            if (ignoreWidth && rightView.getVisibility() == View.GONE) {
                rX = rightView.getLeft() + rightView.getMeasuredWidth();
            } else {
                rX = rightView.getLeft();
            }
        }

        // The ideal position centers the title over the full width, not over the gap between the
        // buttons.
        int leftPos = padLeft + lLeft + ((right - left) - padLeft - lLeft - padRight - lRight - centerView.getMeasuredWidth()) / 2;
        int topPos = getPaddingTop() + (bottom - top - padTop - lTop - padBottom - lBottom - centerView.getMeasuredHeight()) / 2;

        int lRes = lX;
        int rRes = rX;
        // Example: width 360, title 200 wide, left button ending at 100, right button starting at
        // 320. The centered start 80 falls before 100, so the title goes to 100..300. When the gap
        // is narrower than the title, it is squeezed to exactly lX..rX.
        if (rX - lX >= centerView.getMeasuredWidth()) {
            if (leftPos < lX) {
                rRes = lX + centerView.getMeasuredWidth();
                lRes = lX;
            } else if (leftPos + centerView.getMeasuredWidth() > rX) {
                rRes = rX;
                lRes = rX - centerView.getMeasuredWidth();
            } else {
                lRes = leftPos;
                rRes = leftPos + centerView.getMeasuredWidth();
            }
        }
        centerView.layout(lRes, topPos + lTop, rRes, topPos + lTop + centerView.getMeasuredHeight());
    }

}
