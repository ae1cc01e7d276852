/*
 * Helpers for the on-screen keyboard: hiding it from a View, and checking whether it is showing.
 * Both try the window insets API first and fall back to InputMethodManager when that API is
 * unavailable. The check logs its result under TAG.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.Logger;

public final class SoftKeyboardUtils {
    private static final String TAG = "isSoftKeyboardShow";

    /**
     * Returns as soon as an insets controller hides the IME type. Only when no controller exists
     * does it ask InputMethodManager to hide input for the view's window token. If neither is
     * available, the call does nothing.
     */
    public static void hideSoftKeyboard(@NonNull View view) {
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns false for a null context and for any exception, so a failed check reads as hidden.
     */
    public static boolean isSoftKeyboardShowing(@Nullable Context context, @NonNull View view) {
        if (context == null) {
            return false;
        }
        try {
            // On Android R and later the IME inset visibility is read directly; a view with no
            // root insets, as before it is attached, counts as hidden.
            if (ZmOsUtils.isAtLeastR()) {
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                boolean isVisible = rootWindowInsets != null ? rootWindowInsets.isVisible(WindowInsets.Type.ime()) : false;
                Logger.debug(TAG, "IME visible: " + isVisible, new Object[0]);
                return isVisible;
            }
            // Older systems: guess from text input focus and the space hidden below the visible frame
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager == null) {
                return false;
            }
            boolean isAcceptingText = inputMethodManager.isAcceptingText();
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // Height is screen height minus the visible frame's bottom: 2400 - 1500 = 900 passes
            // the check below while text input is active, but 2400 - 2350 = 50 does not.
            int keyboardHeight = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            boolean keyboardVisible = isAcceptingText && keyboardHeight > 100;
            Logger.debug(TAG, "isSoftKeyboardShowing (fallback): isAcceptingText=" + isAcceptingText + ", keyboardHeight=" + keyboardHeight + ", keyboardVisible=" + keyboardVisible, new Object[0]);
            return keyboardVisible;
        } catch (Exception e) {
            Logger.error(TAG, "Exception in isSoftKeyboardShowing", e);
            return false;
        }
    }
}
