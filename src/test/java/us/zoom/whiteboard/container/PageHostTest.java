package us.zoom.whiteboard.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowLooper;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.whiteboard.DefaultUniteUi;

import us.zoom.stubs.hybrid.HybridEngine;

/**
 * The v1 page host end to end: C1 + C2 (session, WebView, navigate with headers), C5 (an engine command reaches
 * the page), C13 (error page and retry), C17 (keep-alive: the next page takes over the parked WebView, which
 * memory trim and a locale change release), C20
 * (in-meeting state, theme, heartbeat reach the engine).
 */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest {
    @Before
    public void setUp() {
        HybridEngine.reset();
        TestPage.reuse = false;
    }

    @Test
    public void pageNavigatesWithHeaders() {
        TestPage page = TestPage.open();
        assertNotNull(page.webView());
        HybridEngine.Session s = page.session();
        assertTrue(s.combined);
        assertEquals(13, s.appType);

        page.navigate("https://wb.example/board", "X-Zm-Token", "t1");

        assertEquals("https://wb.example/board", shadowOf(page.webView()).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("X-Zm-Token", "t1"), shadowOf(page.webView()).getLastAdditionalHttpHeaders());
    }

    @Test
    public void engineScriptReachesThePage() {
        TestPage page = TestPage.open();
        page.navigate("https://wb.example/board", "X-Zm-Token", "t1");
        HybridEngine.callBridge(page.session().id, "executeJavascript", "zoomSdk.ready()");
        ShadowLooper.idleMainLooper();

        String seen = shadowOf(page.webView()).getLastLoadedUrl() + "|" + shadowOf(page.webView()).getLastEvaluatedJavascript();
        assertTrue(seen, seen.contains("zoomSdk.ready()"));
    }

    @Test
    public void errorPageShowsAndRetries() {
        TestPage page = TestPage.open();
        HybridEngine.Session s = page.session();
        s.errorMessages.put(404, "Not found (404)");
        AtomicInteger retries = new AtomicInteger();
        page.logic.showErrorPage(ZmHybridProtos.ShowErrorPageParam.newBuilder().setTitle("Offline")
                .setErrorCode(404).setErrorType(2).setButtonText("Retry").build(), retries::incrementAndGet);
        ShadowLooper.idleMainLooper();

        DefaultUniteUi.ErrorView errorView = ((DefaultUniteUi) page.logic.getUniteUI()).getErrorView();
        assertEquals(View.VISIBLE, errorView.getPage().getVisibility());
        assertEquals("Offline\nNot found (404)", errorView.getMessage().getText().toString());
        assertTrue(s.calls.contains("onErrorPageShown 2"));
        errorView.getRefresh().performClick();
        assertEquals(1, retries.get());

        page.logic.hideErrorPage();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, errorView.getPage().getVisibility());
    }

    @Test
    public void hostStateReachesTheEngine() {
        TestPage page = TestPage.open();
        HybridEngine.Session s = page.session();
        page.logic.updateInMeetingState(1);
        page.logic.notifyThemeChanged(2);
        page.logic.startHeartbeatMonitoring(5, 10, 3);

        assertEquals(1, s.inMeetingState);
        assertEquals("dark", s.theme);
        assertTrue(s.calls.toString(), s.calls.contains("onStartHeartbeatMonitoring 5 10 3"));
    }

    @Test
    public void keptAliveWebViewIsTakenOverByTheNextPage() {
        TestPage.reuse = true;
        TestPage first = TestPage.open();
        first.navigate("https://wb.example/board", "X-Zm-Token", "t1");
        android.webkit.WebView kept = first.webView();
        androidx.fragment.app.FragmentActivity activity = first.requireActivity();
        first.getParentFragmentManager().beginTransaction().remove(first).commitNow();
        ShadowLooper.idleMainLooper();

        TestPage second = TestPage.open(activity);
        assertSame(kept, second.webView());
        assertSame(second.requireView(), ((View) kept.getParent()).getParent());
        assertEquals("https://wb.example/board", shadowOf(kept).getLastLoadedUrl());
        assertEquals(1, HybridEngine.sessions().stream().filter(x -> x.combined).count());
    }

    @Test
    public void parkedWebViewIsReleasedOnMemoryTrimAndLocaleChange() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Runnable[] triggers = {
                () -> app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW),
                () -> app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_LOCALE_CHANGED))};
        TestPage.reuse = true;
        for (Runnable trigger : triggers) {
            TestPage page = TestPage.open();
            HybridEngine.Session s = page.session();
            page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
            ShadowLooper.idleMainLooper();
            assertTrue(s.combined);

            trigger.run();
            ShadowLooper.idleMainLooper();
            assertTrue(s.calls.toString(), !s.combined && s.calls.contains("onInstDestroyed"));
        }
    }
}
