/*
 * Immutable route entry holding a destination class and two optional factories.
 * ExampleHostActivity registers one in RouteRegistry.routeInfos under the FlagSource class name,
 * with a lambda as the ServiceFactory and null as the ServiceFactory2.
 */
package us.zoom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One route: the destination class of a service and the optional factories that create it.
 */
public final class ZmRouterInfo {
    @NonNull
    private final Class<?> destination;
    @Nullable
    private final ServiceFactory serviceFactory;
    @Nullable
    private final ServiceFactory2 serviceFactory2;

    /**
     * Null is accepted for either factory, and the getters then return null.
     */
    public ZmRouterInfo(@NonNull Class<?> destination, @Nullable ServiceFactory serviceFactory,
                        @Nullable ServiceFactory2 serviceFactory2) {
        this.destination = destination;
        this.serviceFactory = serviceFactory;
        this.serviceFactory2 = serviceFactory2;
    }

    @NonNull
    public Class<?> getDestination() {
        return destination;
    }

    @Nullable
    public ServiceFactory getServiceFactory() {
        return serviceFactory;
    }

    @Nullable
    public ServiceFactory2 getServiceFactory2() {
        return serviceFactory2;
    }
}
