/*
 * Drives RouteServiceLocator.getService through the static maps of RouteRegistry: routeInfos maps
 * an interface name to a ZmRouterInfo, and serviceCache keeps each service once it is made. Tests
 * put routes straight into routeInfos, and clearRoutes empties both maps after each test so that a
 * cached service or route does not carry into the next one. The tests run on the plain JVM with no
 * Robolectric runner.
 */
package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.model.ZmRouterInfo;

/**
 * The router lookup behind MeetingWebWbSink.isReady/isFinished: a FlagSource is made once
 * through ServiceFactory2 before ServiceFactory, then served from the cache; a route whose
 * destination cannot be made gives null.
 */
public class RouteServiceLocatorTest {

    /**
     * The public no-arg constructor gives the router a way to make this class itself, and the
     * instance it makes reports disabled.
     */
    public static class Flags implements FlagSource {
        final boolean enabled;

        public Flags() {
            this(false);
        }

        Flags(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * isEnabled returns the flag given at construction, so the test can tell which factory
         * made the instance.
         */
        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /** No no-arg constructor, so the router cannot make it itself. */
    public static class NoDefaultFlags extends Flags {
        public NoDefaultFlags(boolean enabled) {
            super(enabled);
        }
    }

    @After
    public void clearRoutes() {
        RouteRegistry.routeInfos.clear();
        RouteRegistry.serviceCache.clear();
    }

    @Test
    public void factory2WinsAndServiceIsCached() {
        // With no route registered, the lookup gives null.
        assertNull(RouteServiceLocator.getService(FlagSource.class));

        AtomicInteger made = new AtomicInteger();
        // The first factory would give disabled Flags, and the second gives enabled Flags and
        // counts each call.
        RouteRegistry.routeInfos.put(FlagSource.class.getName(), new ZmRouterInfo(Flags.class,
                () -> new Flags(false),
                (destination, args) -> {
                    made.incrementAndGet();
                    return new Flags(true);
                }));

        FlagSource first = RouteServiceLocator.getService(FlagSource.class);
        // The result is enabled, so the second factory made it.
        assertTrue(first.isEnabled());
        assertSame(first, RouteServiceLocator.getService(FlagSource.class));
        // The same instance comes back and the count stays at 1, so the second lookup was served
        // from serviceCache.
        assertEquals(1, made.get());
    }

    @Test
    public void destinationWithoutDefaultConstructorGivesNull() {
        // Both factories are null and the class has no no-arg constructor, so the router has no
        // way to make it.
        RouteRegistry.routeInfos.put(FlagSource.class.getName(),
                new ZmRouterInfo(NoDefaultFlags.class, null, null));

        assertNull(RouteServiceLocator.getService(FlagSource.class));
        // A failed creation leaves nothing in the cache.
        assertTrue(RouteRegistry.serviceCache.isEmpty());
    }
}
