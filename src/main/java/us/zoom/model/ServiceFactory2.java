package us.zoom.model;

/**
 * Creates the service registered for a route from its destination class and arguments.
 */
public interface ServiceFactory2 {
    Object newInstance(Class<?> destination, Object[] args);
}
