/*
 * Builds a vertical button in code, with an icon view stacked above a centred title; both setText
 * overloads change only the title, which they find again by its id.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belrozo.whiteboard.R;

/**
 * A toolbar button: an icon over a title.
 */
public class ToolbarButton extends LinearLayout {

    /**
     * Chains to the two-argument constructor with no attributes, which chains on with a default
     * style attribute of 0, so all setup happens once, in the three-argument form.
     */
    public ToolbarButton(@Nullable Context context) {
        this(context, null);
    }

    public ToolbarButton(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        // These ids are how setText finds the title again, since no field keeps the child views.
        icon.setId(R.id.icon);
        TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setGravity(Gravity.CENTER);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(@Nullable String text) {
        ((TextView) findViewById(R.id.title)).setText(text);
    }

    public void setText(@StringRes int resid) {
        ((TextView) findViewById(R.id.title)).setText(resid);
    }
}
