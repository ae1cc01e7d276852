package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance, created at class load; it adds no members to WebWhiteboardLauncher.
 */
@StabilityInferred(parameters = 1)
public final class DefaultWhiteboardSettings extends WebWhiteboardLauncher {
  @NotNull
  public static final DefaultWhiteboardSettings instance = new DefaultWhiteboardSettings();
}
