/*
 * A toolbar button that keeps its title from growing much wider than its icon. Each constructor
 * registers a one-shot ToolbarLayoutListener that calls adjustTitleWidth after the first layout,
 * and both setText overloads call it again so a new title is re-wrapped. adjustTitleWidth needs
 * the icon's measured width, so before layout it either relies on that listener or posts a retry.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import us.zoom.whiteboard.ToolbarButton;

/**
 * Customized toolbar button for pre-meeting
 */
public class PreMeetingToolbarButton extends ToolbarButton {
    public PreMeetingToolbarButton(@Nullable Context context) {
        super(context);
        getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
    }

    public PreMeetingToolbarButton(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
    }

    public PreMeetingToolbarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
    }

    @Override
    public void setText(@Nullable String text) {
        super.setText(text);
        adjustTitleWidth();
    }

    @Override
    public void setText(int resid) {
        super.setText(resid);
        adjustTitleWidth();
    }

    /**
     * Caps the title at 1.5 times the icon width, wrapping to at most two lines and ellipsizing
     * the end; a 48 px icon gives a 72 px cap. Does nothing while the icon or title is missing or
     * the icon is not VISIBLE.
     */
    public final void adjustTitleWidth() {
        ImageView ivIcon = (ImageView) findViewById(R.id.icon);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        if (ivIcon == null || tvTitle == null || ivIcon.getVisibility() != VISIBLE) {
            return;
        }
        int iconWidth = ivIcon.getWidth();
        if (iconWidth > 0) {
            tvTitle.setMaxWidth((int) (iconWidth * 1.5f));
            tvTitle.setSingleLine(false);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setMaxLines(2);
        } else if (getWidth() > 0 && getHeight() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    ImageView ivIcon = (ImageView) findViewById(R.id.icon);
                    TextView tvTitle = findViewById(R.id.title);
                    if (ivIcon == null || tvTitle == null) {
                        return;
                    }
                    int iconWidth = ivIcon.getWidth();
                    if (iconWidth > 0) {
                        tvTitle.setMaxWidth((int) (iconWidth * 1.5f));
                        tvTitle.setSingleLine(false);
                        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                        tvTitle.setMaxLines(2);
                    }
                }
            });
        }
    }
}
