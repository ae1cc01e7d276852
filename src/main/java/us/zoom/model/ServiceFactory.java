package us.zoom.model;

/**
 * Creates the service registered for a route.
 */
public interface ServiceFactory {
    Object newInstance();
}
