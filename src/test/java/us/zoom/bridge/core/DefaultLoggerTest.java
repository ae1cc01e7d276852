package us.zoom.bridge.core;

import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoggerTest {

    @After
    public void clearState() {
        RouterCore.state = null;
    }

    // The router logger can be set up only once the host has initialised the router.
    @Test
    public void initNeedsAnInitialisedRouter() {
        DefaultLogger logger = new DefaultLogger();
        assertThrows(IllegalStateException.class, () -> logger.init(RuntimeEnvironment.getApplication()));
        RouterCore.state = new Object();
        logger.init(RuntimeEnvironment.getApplication());
    }
}
