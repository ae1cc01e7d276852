package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance, created at class load; it adds no members to WebWbLauncher.
 */
@StabilityInferred(parameters = 1)
public final class DefaultWhiteboardSettings extends WebWbLauncher {
  @NotNull
  public static final DefaultWhiteboardSettings instance = new DefaultWhiteboardSettings();
}
