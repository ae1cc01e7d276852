package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;

/** ViewBinding for a layout with a progress indicator. */
public final class ProgressLayoutBinding implements ViewBinding {

  /**
   * Top-level frame layout of the binding, returned unchanged by getRoot.
   */
  @NonNull public final ZMPrismFrameLayout root;

  /**
   * Of the three views passed in, only root is kept in a field.
   */
  public ProgressLayoutBinding(
      @NonNull final ZMPrismFrameLayout root,
      @NonNull final LinearProgressIndicator progressIndicator,
      @NonNull final ZMPrismView wheelSpinner) {

    this.root = root;

  }

  @Override
  @NonNull
  public final View getRoot() {

    return root;

  }
}
