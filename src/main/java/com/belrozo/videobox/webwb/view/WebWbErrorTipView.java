/*
 * A constraint-layout view that shows an error tip with a refresh control. Each of the four
 * constructors passes its arguments to the parent and then calls initView. initView inflates a
 * layout into this view, sets a white background and looks up the tip text and the refresh button.
 */
package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.whiteboard.R;

public class WebWbErrorTipView extends ConstraintLayout {

    /**
     * Assigned in initView from the inflated layout, so it can be null if the layout has no view
     * with this id.
     */
    @Nullable
    public TextView errorTipText;

    @Nullable
    public View refreshButton;

    public WebWbErrorTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WebWbErrorTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebWbErrorTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WebWbErrorTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly to it. The
     * findViewById lookups must come after inflation, or they find nothing. Being final, it cannot
     * be overridden while constructors call it.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.zm_meetingwb_error_tip_layout, this);
        setBackgroundResource(R.color.zm_white);
        errorTipText = (TextView) findViewById(R.id.tvErrorTip);
        refreshButton = findViewById(R.id.btnRefresh);
    }
}
