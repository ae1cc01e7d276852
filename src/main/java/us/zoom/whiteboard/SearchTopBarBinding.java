/*
 * Inflates the search top bar layout into a given bar, checks that four required children exist,
 * and builds a binding around three of them. If any child is absent, it throws a
 * NullPointerException that names the missing view's resource id, so a binding is never returned
 * with a null field.
 */
package us.zoom.whiteboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.whiteboard.R;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.topbar.ZMPrismSearchTopBar;

/** ViewBinding for the {@code zm_prism_search_top_bar_layout} layout. */
public final class SearchTopBarBinding implements ViewBinding {

  @NonNull public final ViewGroup root;

  @NonNull public final ZMPrismButton prismBtnBack;

  @NonNull public final ZMPrismButton prismBtnClear;

  @NonNull public final ZMPrismEditText prismEditText;

  public SearchTopBarBinding(
      @NonNull ViewGroup root,
      @NonNull ZMPrismButton backButton,
      @NonNull ZMPrismButton clearButton,
      @NonNull ZMPrismEditText searchEditText) {
    this.root = root;
    this.prismBtnBack = backButton;
    this.prismBtnClear = clearButton;
    this.prismEditText = searchEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SearchTopBarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ZMPrismSearchTopBar viewGroup) {
    // Passing the bar as parent attaches the inflated layout to it, which is why the child lookups
    // below search the bar itself.
    inflater.inflate(R.layout.zm_prism_search_top_bar_layout, viewGroup);

    // id always holds the last id tried, so after a break it identifies exactly the view that was
    // missing.
    int id;
    missingId:
    {
      id = R.id.prismBtnBack;
      ZMPrismButton backButton = ViewBindings.findChildViewById(viewGroup, id);
      if (backButton == null) break missingId;

      id = R.id.prismBtnClear;
      ZMPrismButton clearButton = ViewBindings.findChildViewById(viewGroup, id);
      if (clearButton == null) break missingId;

      id = R.id.prismEditText;
      ZMPrismEditText searchEditText = ViewBindings.findChildViewById(viewGroup, id);
      if (searchEditText == null) break missingId;

      // The space view is required to be present but is not kept in the binding.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(viewGroup, id);
      if (space == null) break missingId;

      return new SearchTopBarBinding(viewGroup, backButton, clearButton, searchEditText);
    }
    // The resource name has the form package:id/name, for example ending in id/prismBtnClear when
    // the clear button is absent.
    String missingId = ((View) viewGroup).getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
