/*
 * An empty final class whose only content is the Compose stability annotation.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class WhiteboardStabilityMarker {
}
