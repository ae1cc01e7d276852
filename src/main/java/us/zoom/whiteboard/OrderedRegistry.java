/*
 * Keeps entries in a LinkedHashMap, so iteration follows first insertion order, and putting an
 * existing key again keeps its place.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class OrderedRegistry {
	@NotNull
	public final LinkedHashMap entries = new LinkedHashMap();
}
