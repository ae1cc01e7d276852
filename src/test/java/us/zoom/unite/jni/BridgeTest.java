/*
 * Checks the path from the engine's by-name calls through Bridge to a page-side WebViewBridge. A
 * JDK dynamic proxy stands in for the page and appends one text entry per method call to the
 * shared calls list, which is the only state the assertions read. Order matters in the first test:
 * init gives Bridge its implementation, combine then hands over the init message, and only after
 * that do HybridEngine.callBridge calls for the session id arrive at the proxy. HybridEngine.reset
 * in setUp clears engine sessions so ids such as "s1" start fresh in every test.
 */
package us.zoom.unite.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.stubs.hybrid.HybridEngine;
import us.zoom.whiteboard.WebViewBridge;

/**
 * Native -> page commands: the engine calls the session's Bridge by name and the call reaches the
 * bridge implementation the container gave to init, with its proto decoded; combine hands the init
 * message to the engine, which keeps the app type. Calls that come before init are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Each entry is the method name, a space, and Arrays.toString of the arguments, or just the
     * name and a trailing space when the method takes none.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * One handler implements every WebViewBridge method, so any method Bridge forwards is recorded
     * without writing a fake class.
     */
    private final WebViewBridge page = (WebViewBridge) Proxy.newProxyInstance(
            WebViewBridge.class.getClassLoader(), new Class<?>[]{WebViewBridge.class},
            (proxy, method, args) -> {
                calls.add(method.getName() + " " + (args == null ? "" : Arrays.toString(args)));
                // String-returning methods get an empty string and all other methods get null.
                return method.getReturnType() == String.class ? "" : null;
            });

    @Before
    public void setUp() {
        // Engine sessions are static, so they are cleared before each test.
        HybridEngine.reset();
    }

    @Test
    public void engineCommandsReachTheBridgeImplementation() {
        Bridge bridge = new Bridge("s1");
        bridge.init(page);
        // App type 13 and the instance name go into the init message that combine passes to the
        // engine.
        int result = bridge.combine(ZmHybridProtos.UnifyWebViewInitPara.newBuilder()
                .setUnifyWebViewAppType(13).setInstName("WbCanvas").build());

        // A return value of 0 and isCombineSuccess both report that combine succeeded.
        assertEquals(0, result);
        assertTrue(bridge.isCombineSuccess());
        // The engine session found by the bridge's id keeps the app type from the init message.
        assertEquals(13, HybridEngine.find("s1").appType);

        // The payload is a serialized NavigateParam, so the proxy can only see the URL and header
        // text if Bridge decodes the bytes before it forwards the call.
        byte[] navigate = ZmHybridProtos.NavigateParam.newBuilder()
                .setUrl("https://wb.example/board")
                .setHeaders(ZmHybridProtos.HttpsHeaders.newBuilder().putHeaders("X-Zm", "1"))
                .build().toByteArray();
        // The cast passes the byte array as one argument of the call.
        HybridEngine.callBridge("s1", "navigate", (Object) navigate);
        HybridEngine.callBridge("s1", "executeJavascript", "zoomSdk.ready()");

        // The recorded entry is the assertion message, so a failure shows what actually arrived.
        assertTrue(calls.get(0), calls.get(0).startsWith("navigate"));
        assertTrue(calls.get(0), calls.get(0).contains("https://wb.example/board") && calls.get(0).contains("X-Zm"));
        // A plain string argument is forwarded unchanged, giving exactly "executeJavascript
        // [zoomSdk.ready()]".
        assertEquals("executeJavascript [zoomSdk.ready()]", calls.get(1));
    }

    @Test
    public void callsBeforeInitAreDropped() {
        // There is no init call, so this Bridge has no implementation to forward to.
        Bridge bridge = new Bridge("s2");
        bridge.navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl("https://x").build().toByteArray());
        // Nothing was recorded, so the navigate call was dropped.
        assertTrue(calls.isEmpty());
    }
}
