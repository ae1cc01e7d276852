/*
 * Holds two process-wide maps that associate a Fragment with its PickerLauncher or its FileSaver.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FragmentRegistry {

  /**
   * Fragment makes equals and hashCode final, with object identity, so each fragment instance is a
   * separate key even if two fragments look alike.
   */
  @NotNull
  public static final HashMap<Fragment, PickerLauncher> pendingStates
      = new HashMap<Fragment, PickerLauncher>();
  @NotNull
  public static final HashMap<Fragment, FileSaver> fragmentWrappers
      = new HashMap<Fragment, FileSaver>();

  @NotNull
  public static final FragmentRegistry INSTANCE = new FragmentRegistry();
}
