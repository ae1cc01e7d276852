/*
 * Holds the visible, enabled and active flags of one UI element, along with its fixed default item
 * style.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class UiState {
  /**
   * The boolean fields start as false until set.
   */
  public boolean visible;
  @NotNull
  public final ItemSlots.DefaultItemSlots defaultStyle = ItemSlots.DefaultItemSlots.DEFAULT;
  public boolean enabled;
  public boolean active;
}
