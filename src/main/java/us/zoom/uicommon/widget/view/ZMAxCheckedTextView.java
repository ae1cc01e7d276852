/*
 * Keeps a checked text view's content description in step with its checked state, optionally
 * marking it as disabled. It also announces state changes itself when accessibility is on but
 * TalkBack is off. Everything happens in the setChecked override, which must read the old state
 * before handing the new one to the superclass.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.AccessibilityUtil;

public class ZMAxCheckedTextView extends CheckedTextView {
    /**
     * Read only inside setChecked, so changing it does not refresh an existing description until
     * setChecked runs again. If setChecked runs from within the superclass constructor, this
     * initializer has not yet run and the flag reads false.
     */
    public boolean needAnnounceDisableContentDescription = true;

    public ZMAxCheckedTextView(Context context) {
        super(context);
    }

    public ZMAxCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMAxCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedAnnounceDisableContentDescription(boolean isNeedAnnounce) {
        needAnnounceDisableContentDescription = isNeedAnnounce;
    }

    @Override
    public void setChecked(boolean checked) {
        Context context = getContext();
        if (context != null) {
            String description = context.getString(checked ? R.string.zm_accessibility_checked_switch_49169 : R.string.zm_accessibility_not_checked_switch_49169);
            // The description reflects isEnabled() at this moment only, and a later setEnabled
            // call does not rebuild it. Example: unchecked and disabled passes the not-checked
            // string as the argument of the disabled format string.
            if (needAnnounceDisableContentDescription && !isEnabled()) {
                description = context.getString(R.string.zm_accessbility_checked_text_disabled_625796, description);
            }
            setContentDescription(description);
        }
        // Announce checked state if changed.
        if (isChecked() != checked && AccessibilityUtil.isAccessibilityEnabled(getContext())
                && !AccessibilityUtil.isTalkBackEnabled(getContext())) {
            AccessibilityUtil.announceStateChange(this, checked ? R.string.zm_accessibility_checked_42381 : R.string.zm_accessibility_not_checked_42381);
        }
        // Must stay last, because isChecked() above still returns the previous state; that is what
        // keeps an unchanged value from being announced.
        super.setChecked(checked);
    }
}
