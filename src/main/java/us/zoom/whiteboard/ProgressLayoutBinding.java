/*
 * Groups a progress layout's views (the frame root, a linear progress indicator and one extra
 * view) and returns the frame as the binding's root.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;

/** ViewBinding for a layout with a progress indicator. */
public final class ProgressLayoutBinding implements ViewBinding {

  @NonNull public final ZMPrismFrameLayout root;

  @NonNull public final LinearProgressIndicator progressBar;

  @NonNull public final ZMPrismView stopDot;

  /**
   * Parameter names differ from the fields they fill: progressIndicator is stored as progressBar,
   * and wheelSpinner as stopDot.
   */
  public ProgressLayoutBinding(
      @NonNull final ZMPrismFrameLayout root,
      @NonNull final LinearProgressIndicator progressIndicator,
      @NonNull final ZMPrismView wheelSpinner) {

    this.root = root;
    this.progressBar = progressIndicator;
    this.stopDot = wheelSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {

    return root;

  }
}
