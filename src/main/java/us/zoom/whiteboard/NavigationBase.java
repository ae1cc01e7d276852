package us.zoom.whiteboard;

/**
 * Base of the navigation interfaces (NavigationArgs).
 */
public interface NavigationBase {
}
