/*
 * Empty final class holding no state, with only a public no-argument constructor.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityMarker {
    public StabilityMarker() {
    }
}
