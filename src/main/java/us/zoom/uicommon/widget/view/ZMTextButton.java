/*
 * A TextView that reports a Button class name to accessibility services, so they announce it as a
 * button while it keeps TextView's layout and drawing.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZMTextButton extends TextView {

    public ZMTextButton(Context context) {
        super(context);
    }

    public ZMTextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMTextButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services read this class name to decide which role to announce.
        return Button.class.getName();
    }
}
