package us.zoom.whiteboard;

/**
 * Marker of a service handed out by the router (RouteServiceLocator).
 */
public interface RouterService {
}
