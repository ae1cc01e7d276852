/*
 * Empty final class with a public constructor, marked for Compose stability inference.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class WbStabilityStub {
    public WbStabilityStub() {
    }
}
