/*
 * Mutable box for one optional string value.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TextHolder {
    @Nullable
    public String value;
}
