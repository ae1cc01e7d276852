/*
 * A RouterService that reports whether a feature is enabled and whether it is visible.
 */
package us.zoom.whiteboard;

public interface FlagSource extends RouterService {
	boolean isEnabled();

	boolean isVisible();
}
