/*
 * Empty abstract base type marked for Compose stability inference.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class WbBaseView {
}
