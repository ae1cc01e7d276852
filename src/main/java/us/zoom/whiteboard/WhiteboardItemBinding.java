/*
 * Holds the views of one whiteboard item layout: a root ConstraintLayout with an action button, an
 * icon and title and subtitle texts. getRoot exposes the root to the ViewBinding contract.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;

public final class WhiteboardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ZMPrismButton actionButton;
  @NonNull
  public final ZMPrismImageView iconView;
  @NonNull
  public final ZMPrismTextView subtitleView;
  @NonNull
  public final ZMPrismTextView titleView;

  /**
   * Arguments come in the order title then subtitle, which differs from the field order, so check
   * it when calling.
   */
  public WhiteboardItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ZMPrismButton actionButton,
      @NonNull ZMPrismImageView iconView,
      @NonNull ZMPrismTextView titleView,
      @NonNull ZMPrismTextView subtitleView) {

    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Returns the root ConstraintLayout, which contains the other four views.
   */
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
