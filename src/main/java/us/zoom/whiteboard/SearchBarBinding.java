/*
 * Wraps a search bar as a view binding that exposes only its root view.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.searchbar.ZMPrismSearchBar;
import us.zoom.prism.text.ZMPrismEditText;

/** ViewBinding for a search bar layout. */
public final class SearchBarBinding implements ViewBinding {

  @NonNull public final ZMPrismSearchBar root;

  /**
   * The button and text parameters are accepted but not stored, so callers can reach them only
   * through root.
   */
  public SearchBarBinding(
      @NonNull final ZMPrismSearchBar root,
      @NonNull final ZMPrismButton searchBarEllipsisButton,
      @NonNull final ZMPrismButton searchBarLeadingButton,
      @NonNull final ZMPrismEditText searchBarTitleText) {

    this.root = root;

  }

  @Override
  @NonNull
  public final View getRoot() {

    return root;

  }
}
