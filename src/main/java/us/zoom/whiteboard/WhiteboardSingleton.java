/*
 * Creates one shared instance, INSTANCE, when the class loads; the class holds no state or
 * behavior itself.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class WhiteboardSingleton {

  @NotNull public static final WhiteboardSingleton INSTANCE = new WhiteboardSingleton();
}
