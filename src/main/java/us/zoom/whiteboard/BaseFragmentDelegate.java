/*
 * Ties the shared web page logic to a Fragment host. Each constructor passes the fragment, and any
 * web page callbacks, straight to the UniteBaseLogic constructors.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragmentDelegate<K extends Fragment>
    extends UniteBaseLogic<K> {

  /**
   * With no callbacks supplied, this builds a DefaultUniteUi around the fragment itself.
   */
  public BaseFragmentDelegate(@NonNull K fragment) {
    super(
        fragment,
        new DefaultUniteUi(fragment, new UniteBaseUi.BaseUiBuilder<>(fragment)));
  }

  /**
   * The force flag goes to the superclass untouched, so its effect is decided there.
   */
  public BaseFragmentDelegate(@NonNull K fragment,
      @NonNull final WebPageCallbacks callbacks,
      final boolean force) {

    super(fragment, callbacks, force);
  }

  public BaseFragmentDelegate(@NonNull K fragment, @NonNull WebPageCallbacks callbacks) {
    super(fragment, callbacks);
  }

  /**
   * Both getters return null, so no home URL or user agent string is supplied at this level; a
   * subclass overrides them to provide values.
   */
  @Nullable
  @Override
  public String getHomeUrl() {
    return null;
  }

  @Nullable
  @Override
  public String getUserAgentStr() {
    return null;
  }
}
