package us.zoom.whiteboard;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The main activity of a host: it names the fragment (by tag) that hears keyboard changes.
 */
public class MainActivityContext extends ZMActivity {

    @Nullable
    public String fragmentTag;

    /**
     * Implemented by the fragment that wants ZMKeyboardDetector's notices.
     */
    public interface KeyboardCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
