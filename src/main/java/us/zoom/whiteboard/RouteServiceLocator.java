/*
 * Resolves a RouterService from a class. It looks up route info by class name, returns the
 * instance cached for that route's destination, or else builds one through the second factory, the
 * first factory or the destination's no-arg constructor, caches it and returns it. The method is
 * synchronized on the class, so two callers cannot build the same destination twice. Every failure
 * is logged and yields null.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import us.zoom.bridge.core.RouterCore;
import us.zoom.model.ServiceFactory;
import us.zoom.model.ServiceFactory2;
import us.zoom.model.ZmRouterInfo;

public final class RouteServiceLocator {
    @Nullable
    public static synchronized <T extends RouterService> T getService(@Nullable Class<T> cls) {
        RouterService service;
        String name = cls.getName();
        ZmRouterInfo zmRouterInfo = (ZmRouterInfo) RouteRegistry.routeInfos.get(name);
        // An unregistered class name yields null without touching the cache.
        if (zmRouterInfo == null) {
            return null;
        }
        try {
            ConcurrentHashMap serviceCache = RouteRegistry.serviceCache;
            // The cache key is the destination, so different request classes routed to the same
            // destination share one instance.
            service = (RouterService) serviceCache.get((Object) zmRouterInfo.getDestination());
            Object obj = null;
            if (service != null) {
                return (T) service;
            }
            ServiceFactory2 serviceFactory2 = zmRouterInfo.getServiceFactory2();
            ServiceFactory serviceFactory= zmRouterInfo.getServiceFactory();
            // The second factory takes precedence and receives the destination with an empty
            // argument array. The first factory is used only when the second is absent.
            if (serviceFactory2 != null) {
                obj = serviceFactory2.newInstance(zmRouterInfo.getDestination(), new Object[0]);
            }else if(serviceFactory != null){
                obj = serviceFactory.newInstance();
            }
            // A null or non-RouterService factory result falls back to reflective creation of the
            // destination. Failures there are caught below.
            if (obj instanceof RouterService) {
                service = (RouterService) obj;
            } else {
                service = (RouterService) zmRouterInfo.getDestination().newInstance();
            }

            // ConcurrentHashMap makes the stored instance visible to later lookups.
            serviceCache.put(zmRouterInfo.getDestination(), service);
            return (T) service;
        } catch (IllegalAccessException e) {
            WbLogger logger = RouterCore.logger;
            String tag = "ZmRouteManager";
            String message = e.getMessage() == null ? "illegal access exception." : e.getMessage();
          logger.e(tag, message);
            return null;
        } catch (InstantiationException e) {
            WbLogger logger = RouterCore.logger;
            String tag = "ZmRouteManager";
            String message = e.getMessage() == null ? "instant failed." : e.getMessage();
          logger.e(tag, message);
            return null;
        } catch (Exception e) {
            WbLogger logger = RouterCore.logger;
            String tag = "ZmRouteManager";
            String message = e.getMessage() == null ? "cast failed." : e.getMessage();
            logger.e(tag, message);
            return null;
        }
    }
}
