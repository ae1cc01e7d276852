package us.zoom.whiteboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.model.ZmRouterInfo;

/**
 * The router tables: routes keyed by the service interface's class name, and the services made
 * so far keyed by their destination class.
 */
public final class RouteRegistry {
    public static final Map<String, ZmRouterInfo> routeInfos = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class<?>, RouterService> serviceCache = new ConcurrentHashMap<>();

    private RouteRegistry() {
    }
}
