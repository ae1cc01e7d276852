/*
 * Tracks real resume and pause like the other base, but on ZMFragment and checking only
 * multi-window mode. There, onStart counts as the resume and onPause skips the pause until onStop.
 */
package us.zoom.uicommon.fragment;

public class ZmBaseNewFragment extends ZMFragment {

  protected boolean mResumed;

  public ZmBaseNewFragment() {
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
    if (this.isInMultWindowMode()) {
      this.onRealResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (this.isInMultWindowMode()) {
      return;
    }
    // Unlike onStop, this path calls onRealPause without checking mResumed.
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
}
