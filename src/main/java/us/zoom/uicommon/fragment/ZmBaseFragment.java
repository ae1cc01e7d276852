/*
 * Fragment base that turns lifecycle callbacks into onRealResume and onRealPause, tracked by
 * mResumed. Normally these follow onResume and onPause. In multi-window or picture-in-picture
 * mode, onStart already counts as a resume and onPause is ignored, so the fragment stays active
 * while visible until onStop.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.video_sdk.ErrorReporter;

public abstract class ZmBaseFragment extends Fragment {

  /**
   * Set by onRealResume and cleared by onRealPause; onResume, onPause and onStop read it so that
   * neither call repeats from those callbacks.
   */
  protected boolean mResumed;

  public ZmBaseFragment() {
  }
  
  private boolean isInPictureInPictureMode() {
    Activity activity = this.getActivity();
    if (activity == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return activity.isInPictureInPictureMode();
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.mResumed) {
      return;
    }
    this.onRealResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (this.isInMultWindowMode() || this.isInPictureInPictureMode()) {
      // Resuming from onStart makes the following onResume a no-op, since mResumed is already
      // true.
      this.onRealResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (this.isInMultWindowMode() || this.isInPictureInPictureMode()) {
      return;
    }
    if (!this.mResumed) {
      return;
    }
    this.onRealPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (!this.mResumed) {
      return;
    }
    this.onRealPause();
  }

  public void onRealPause() {
    this.mResumed = false;
  }

  public void onRealResume() {
    this.mResumed = true;
  }

  public boolean isInMultWindowMode() {
    boolean result = false;
    Activity activity = this.getActivity();
    if (activity == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      result = activity.isInMultiWindowMode();
    }
    return result;
  }

  /**
   * Type 1 gives the parent fragment manager and 2 the child one; any other value gives null. An
   * exception, such as when the fragment is not attached, is reported and null returned.
   */
  @Nullable
  public FragmentManager getFragmentManagerByType(int type) {
    FragmentManager result = null;
    try {
      switch (type) {
        case 1:
          result = this.getParentFragmentManager();
          break;
        case 2:
          result = this.getChildFragmentManager();
          break;
        default:
          break;
      }
    } catch (Exception exception) {
      ErrorReporter.report(exception);
    }
    return result;
  }

}
