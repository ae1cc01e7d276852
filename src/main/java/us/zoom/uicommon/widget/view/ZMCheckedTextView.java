/*
 * Sets the content description to a checked or not-checked string on every setChecked call. When
 * the state actually flips while accessibility is on and TalkBack is off, it also announces the
 * new state. The superclass update comes last so the comparison sees the old state.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.AccessibilityUtil;

public class ZMCheckedTextView extends CheckedTextView {

    public ZMCheckedTextView(Context context) {
        super(context);
    }

    public ZMCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        Context context = getContext();
        if (context != null) {
            // Rewritten even when the state is unchanged, so a description set elsewhere is
            // replaced on the next setChecked call.
            setContentDescription(context.getString(checked ? R.string.zm_accessibility_checked_switch_49169 : R.string.zm_accessibility_not_checked_switch_49169));
        }
        // Announce checked state if changed.
        if (isChecked() != checked
                && AccessibilityUtil.isAccessibilityEnabled(getContext()) && !AccessibilityUtil.isTalkBackEnabled(getContext())) {
            AccessibilityUtil.announceStateChange(this, checked ? R.string.zm_accessibility_checked_42381 : R.string.zm_accessibility_not_checked_42381);
        }
        // Runs after the announcement check; moving it earlier would make isChecked() equal
        // checked and suppress every announcement.
        super.setChecked(checked);
    }
}
