/*
 * Tracks whether the soft keyboard is showing by reading the IME insets, minus the navigation bar
 * insets, each time window insets reach this view. onApplyWindowInsets updates the shared
 * keyboardVisible and keyboardHeight fields, and getKeyboardHeight reads them. On each shown or
 * hidden change it finds a fragment through the listener and calls it. setKeyboardListener must
 * first be given an object that is both a MainActivityContext and an AppCompatActivity, because
 * findKeyboardFragment casts it to both. The insets are always returned unchanged.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.whiteboard.MainActivityContext;

/**
 * Detects whether the soft keyboard is showing from the IME insets applied to this view.
 */
public class ZMKeyboardDetector extends View {

    /**
     * Changes only on a shown or hidden change, so each change sends exactly one callback.
     */
    public boolean keyboardVisible = false;
    public int keyboardHeight = 0;
    public KeyboardListener keyboardListener = null;
    /**
     * When true, onApplyWindowInsets passes the insets through and does no tracking.
     */
    public boolean useEdgeToEdge = false;

    public interface KeyboardListener {
    }

    public ZMKeyboardDetector(Context context) {
        super(context);
    }

    public ZMKeyboardDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMKeyboardDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (useEdgeToEdge) {
            return insets;
        }
        // Until a listener is set, no tracking happens and the fields keep their last values.
        if (keyboardListener == null) {
            return insets;
        }
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, this);
        // IME insets include the navigation bar, so it is subtracted. For example, IME bottom 900
        // minus navigation bar 120 gives 780.
        Insets windowInsets = Insets.subtract(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()),
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()));
        // Clamps negative sides to zero. With no keyboard, IME 0 minus navigation bar 120 gives
        // -120, which becomes 0.
        windowInsets = Insets.max(windowInsets, Insets.NONE);
        int keyboardHeight = windowInsets.bottom;
        if (keyboardHeight > 0) {
            // Only the first positive reading fires onKeyboardShown. Later height changes while
            // the keyboard is shown just update keyboardHeight.
            if (!this.keyboardVisible) {
                this.keyboardVisible = true;
                this.keyboardHeight = keyboardHeight;
                Fragment fragment = findKeyboardFragment();
                if (fragment instanceof MainActivityContext.KeyboardCallback) {
                    ((MainActivityContext.KeyboardCallback) fragment).onKeyboardShown();
                }
            } else if (this.keyboardHeight != keyboardHeight) {
                this.keyboardHeight = keyboardHeight;
            }
        } else {
            // A zero height fires onKeyboardHidden once and resets the stored height.
            if (this.keyboardVisible) {
                this.keyboardVisible = false;
                this.keyboardHeight = 0;
                Fragment fragment = findKeyboardFragment();
                if (fragment instanceof MainActivityContext.KeyboardCallback) {
                    ((MainActivityContext.KeyboardCallback) fragment).onKeyboardHidden();
                }
            }
        }
        return insets;
    }

    /**
     * Looks up the listener activity's fragment by its tag, or returns null when there is none.
     */
    private Fragment findKeyboardFragment() {
        // The listener must be a MainActivityContext and also an AppCompatActivity. Any other
        // listener fails these casts.
        MainActivityContext activity = (MainActivityContext) keyboardListener;
        FragmentManager fragmentManager;
        if (activity.fragmentTag == null
                || (fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager()) == null) {
            return null;
        }
        return fragmentManager.findFragmentByTag(activity.fragmentTag);
    }

    public void setKeyboardListener(@NonNull KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public int getKeyboardHeight() {
        // Reports 0 whenever the keyboard is not marked visible, whatever height is stored.
        return (keyboardVisible && keyboardHeight != 0) ? keyboardHeight : 0;
    }

    public void setUseEdgeToEdgeListener(boolean useEdgeToEdge) {
        this.useEdgeToEdge = useEdgeToEdge;
    }
}
