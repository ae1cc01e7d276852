/*
 * Shows a web page's full-screen custom view over the activity window. It also saves the window
 * state that setFullscreenFlags later reads. enterFullscreen must run first: it records
 * originalUiVisibility, which decides how flags are set and restored.
 */
package us.zoom.whiteboard;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public final class FullscreenVideoHelper {
  /**
   * Kept so the caller that entered full screen can later be told the custom view is gone.
   */
  @Nullable
  public WebChromeClient.CustomViewCallback callback;
  @Nullable
  public View customView;
  /**
   * Orientation requested before full screen, saved so it can be restored.
   */
  public int originalOrientation;
  /**
   * System UI visibility bits read from the decor view before any full-screen flags are applied.
   */
  public int originalUiVisibility;

  public final void enterFullscreen(
      @NonNull final FragmentActivity fragmentActivity,
      @NonNull final View customView,
      @NonNull final WebChromeClient.CustomViewCallback callback) {

    // Only one custom view is shown at a time: a second request is dismissed at once through its
    // own callback, and the current state is left alone.
    if (this.customView != null) {
      callback.onCustomViewHidden();
      return;
    }

    View rootView = fragmentActivity.getWindow().getDecorView();
    final ViewGroup.LayoutParams coverParams =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.customView = customView;
    // The view is attached only when the decor view is a FrameLayout; otherwise it is recorded but
    // not added.
    if (rootView instanceof FrameLayout) {
      FrameLayout frameLayout = (FrameLayout) rootView;
      frameLayout.addView(customView, coverParams);
    }

    // Both values are captured before setFullscreenFlags runs, because that method bases its
    // choice on originalUiVisibility.
    originalOrientation = fragmentActivity.getRequestedOrientation();
    originalUiVisibility =
        fragmentActivity.getWindow().getDecorView().getSystemUiVisibility();

    fragmentActivity.setRequestedOrientation(
        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    setFullscreenFlags(fragmentActivity, true);

    this.callback = callback;
  }

  /**
   * Applies or clears full-screen window and system UI flags, based on the visibility saved by
   * enterFullscreen.
   */
  public final void setFullscreenFlags(
      @NonNull final FragmentActivity fragmentActivity,
      final boolean enable) {
    // leave the UI alone when the original visibility already hides the status or navigation bar
    if ((originalUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
        || (originalUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
      // Example: if the saved bits include SYSTEM_UI_FLAG_HIDE_NAVIGATION, neither enable nor
      // disable changes anything.
      return;
    }
    int newUiFlags;
    // With saved bits of 0, enabling sets FULLSCREEN, IMMERSIVE_STICKY, IMMERSIVE and
    // HIDE_NAVIGATION together.
    if (enable) {
      newUiFlags = View.SYSTEM_UI_FLAG_FULLSCREEN;
      fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      if ((originalUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == 0) {
        newUiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      }
      if ((originalUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE) == 0) {
        newUiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
      }
      if ((originalUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
        newUiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
      }
    } else {
      // Disabling yields SYSTEM_UI_FLAG_VISIBLE only when the saved bits held IMMERSIVE_STICKY;
      // otherwise the result is LAYOUT_STABLE alone.
      newUiFlags = View.SYSTEM_UI_FLAG_VISIBLE;
      fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      if ((originalUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == 0) {
        newUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      }
    }

    fragmentActivity.getWindow().getDecorView().setSystemUiVisibility(newUiFlags);
  }

}
