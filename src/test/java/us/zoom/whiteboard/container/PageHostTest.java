/*
 * Runs end-to-end Robolectric tests of the v1 page host. Each test opens a TestPage and then
 * drives it, either through its delegate or by calling HybridEngine.callBridge as the engine
 * would. It then checks either the WebView's shadow or the engine's Session record, meaning its
 * fields and its list of recorded calls. Work that lands on the main thread is run with
 * ShadowLooper.idleMainLooper before asserting. The three nested shadows, applied per test through
 * @Config, make Robolectric's CookieManager, WebView size and InputMethodManager act as Android
 * does where a test depends on it.
 */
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
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;
import java.util.concurrent.TimeUnit;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.whiteboard.DefaultUniteUi;
import us.zoom.whiteboard.WebViewCookieStore;

import us.zoom.stubs.hybrid.HybridEngine;

/**
 * The v1 page host end to end: session, WebView, navigate with headers, an engine command reaches
 * the page, error page and retry, keep-alive (the next page takes over the parked WebView, which
 * memory trim and a locale change release),
 * in-meeting state, theme, heartbeat reach the engine; its heartbeat failure reaches the host's handler; blank-page
 * check, keyboard rect, the engine's cookies are written for their site and deleted one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest {
    @Before
    public void setUp() {
        // The engine state and TestPage.reuse are both static and outlive a test, so both are
        // reset here. Otherwise a test that sets reuse would make later pages keep their WebView,
        // and session counts would include earlier tests.
        HybridEngine.reset();
        TestPage.reuse = false;
    }

    @Test
    public void pageNavigatesWithHeaders() {
        TestPage page = TestPage.open();
        assertNotNull(page.webView());
        HybridEngine.Session s = page.session();
        // A fresh page's session is expected to be combined and to carry appType 13, the value
        // PageLogic.getModuleType returns.
        assertTrue(s.combined);
        assertEquals(13, s.appType);

        page.navigate("https://wb.example/board", "X-Zm-Token", "t1");

        assertEquals("https://wb.example/board", shadowOf(page.webView()).getLastLoadedUrl());
        // singletonMap equality means the load must carry exactly the one header given to navigate
        // and no others.
        assertEquals(Collections.singletonMap("X-Zm-Token", "t1"), shadowOf(page.webView()).getLastAdditionalHttpHeaders());
    }

    @Test
    public void engineScriptReachesThePage() {
        TestPage page = TestPage.open();
        page.navigate("https://wb.example/board", "X-Zm-Token", "t1");
        HybridEngine.callBridge(page.session().id, "executeJavascript", "zoomSdk.ready()");
        // The bridge command may be handled by posting to the main thread, so the looper is idled
        // before looking at the WebView.
        ShadowLooper.idleMainLooper();

        String seen = shadowOf(page.webView()).getLastLoadedUrl() + "|" + shadowOf(page.webView()).getLastEvaluatedJavascript();
        assertTrue(seen, seen.contains("zoomSdk.ready()"));
    }

    @Test
    public void errorPageShowsAndRetries() {
        TestPage page = TestPage.open();
        HybridEngine.Session s = page.session();
        // The session maps error code 404 to a message. The expected text is the title, a newline,
        // then this message.
        s.errorMessages.put(404, "Not found (404)");
        AtomicInteger retries = new AtomicInteger();
        page.logic.showErrorPage(ZmHybridProtos.ShowErrorPageParam.newBuilder().setTitle("Offline")
                .setErrorCode(404).setErrorType(2).setButtonText("Retry").build(), retries::incrementAndGet);
        ShadowLooper.idleMainLooper();

        DefaultUniteUi.ErrorView errorView = ((DefaultUniteUi) page.logic.getUniteUI()).getErrorView();
        assertEquals(View.VISIBLE, errorView.getPage().getVisibility());
        assertEquals("Offline\nNot found (404)", errorView.getMessage().getText().toString());
        // The error type 2 from the param is expected to be reported back to the engine.
        assertTrue(s.calls.contains("onErrorPageShown 2"));
        // A click on the refresh button runs the retry callback given to showErrorPage exactly
        // once.
        errorView.getRefresh().performClick();
        assertEquals(1, retries.get());

        page.logic.hideErrorPage();
        // Hiding is checked only after idling, so the hide may be posted rather than immediate.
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
        // Theme value 2 is expected to reach the engine as "dark".
        assertEquals("dark", s.theme);
        // The three heartbeat arguments must reach the engine unchanged and in the same order.
        assertTrue(s.calls.toString(), s.calls.contains("onStartHeartbeatMonitoring 5 10 3"));
    }

    /** Chromium drops a stored cookie that is set again with Max-Age=0 (RFC 6265 5.2.2); Robolectric's cookie store ignores Max-Age and keeps it. */
    @Implements(CookieManager.class)
    public static class ShadowChromiumCookies extends ShadowCookieManager {
        /**
         * One shared manager replaces every CookieManager.getInstance() result in tests that use
         * this shadow. It stores normally, but treats a Max-Age=0 set as a deletion.
         */
        private static final CookieManager cookies = new RoboCookieManager() {
            @Override
            public void setCookie(String url, String value) {
                // The name is the text before the first '='. The value must contain '=', since an
                // index of -1 would make substring throw.
                String name = value.substring(0, value.indexOf('=')).trim();
                // Spaces are stripped first, so "wb_sid=; Max-Age=0; Domain=wb.example" matches as
                // "...;Max-Age=0;...". The match is case-sensitive, so "max-age=0" is stored as a
                // normal cookie.
                if (!value.replace(" ", "").contains(";Max-Age=0")) {
                    super.setCookie(url, value);
                    return;
                }
                // This reads RoboCookieManager's private "store" list and its entries' "mName" and
                // "mHostname" fields by reflection. It removes each entry whose name and host both
                // match, where the host comes from the URL, not from any Domain attribute.
                ReflectionHelpers.<List<?>>getField(this, "store").removeIf(c -> name.equals(ReflectionHelpers.getField(c, "mName"))
                        && android.net.Uri.parse(url).getHost().equals(ReflectionHelpers.getField(c, "mHostname")));
            }
        };

        @Implementation
        protected static CookieManager getInstance() {
            // The instance is static, so cookies persist between tests that use this shadow unless
            // cleared.
            return cookies;
        }
    }

    @Test
    @Config(shadows = ShadowChromiumCookies.class)
    public void engineCookiesAreWrittenForTheSiteAndDeletedOneByOne() {
        // The shared manager is static, so cookies left by an earlier test are cleared before
        // counting.
        CookieManager.getInstance().removeAllCookies(null);
        String id = TestPage.open().session().id;
        HybridEngine.callBridge(id, "addOrUpdateCookie", "https://wb.example/", "wb_sid", "s-1", "wb.example", true, true);
        HybridEngine.callBridge(id, "addOrUpdateCookie", "https://wb.example/", "wb_lang", "en-US", "wb.example", false, true);
        // The profile name matches PageLogic.getUniteName. Cookies come back joined by "; " in the
        // order they were set.
        CookieManager cookies = WebViewCookieStore.profileCookieManager("TestPage");
        assertEquals("wb_sid=s-1; wb_lang=en-US", cookies.getCookie("https://wb.example/"));

        // Only wb_sid must go. This passes only because the shadow turns the Max-Age=0 write into
        // a removal for that name and host.
        HybridEngine.callBridge(id, "deleteCookie", "https://wb.example/", "wb_sid", "wb.example");
        assertEquals("wb_lang=en-US", cookies.getCookie("https://wb.example/"));
    }

    @Test
    public void heartbeatFailureCallsTheHostHandlerOnce() {
        TestPage page = TestPage.open();
        String id = page.session().id;
        // With no handler set, this failure must neither throw nor be held back and delivered once
        // a handler is set.
        HybridEngine.callBridge(id, "heartbeatMonitoringFailed"); // no handler yet
        AtomicInteger failures = new AtomicInteger();
        page.logic.setHeartbeatMonitoringFailedHandler(failures::incrementAndGet);
        HybridEngine.callBridge(id, "heartbeatMonitoringFailed");
        // One call after the handler was set gives exactly 1, so the earlier failure is not
        // replayed.
        assertEquals(1, failures.get());
    }

    @Test
    public void keptAliveWebViewIsTakenOverByTheNextPage() {
        // This is set before open, because TestPage reads it in onCreate to pick the keep-alive
        // constructor.
        TestPage.reuse = true;
        TestPage first = TestPage.open();
        first.navigate("https://wb.example/board", "X-Zm-Token", "t1");
        android.webkit.WebView kept = first.webView();
        androidx.fragment.app.FragmentActivity activity = first.requireActivity();
        // commitNow runs the page's teardown callbacks synchronously, which parks the WebView
        // instead of destroying it.
        first.getParentFragmentManager().beginTransaction().remove(first).commitNow();
        ShadowLooper.idleMainLooper();

        // The same activity is reused so that the second page can take over the WebView parked
        // there.
        TestPage second = TestPage.open(activity);
        assertSame(kept, second.webView());
        // The kept WebView sits in one wrapper view whose parent is the new page's root view.
        assertSame(second.requireView(), ((View) kept.getParent()).getParent());
        // The last loaded URL is still the first page's, so the takeover is not expected to load a
        // page again.
        assertEquals("https://wb.example/board", shadowOf(kept).getLastLoadedUrl());
        // Exactly one session is combined, so the second page uses the parked one instead of
        // adding another.
        assertEquals(1, HybridEngine.sessions().stream().filter(x -> x.combined).count());
    }

    @Test
    public void parkedWebViewIsReleasedOnMemoryTrimAndLocaleChange() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Runnable[] triggers = {
                () -> app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW),
                () -> app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_LOCALE_CHANGED))};
        TestPage.reuse = true;
        // Each trigger gets its own freshly parked page, so one release cannot hide a failure of
        // the other.
        for (Runnable trigger : triggers) {
            TestPage page = TestPage.open();
            HybridEngine.Session s = page.session();
            page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
            ShadowLooper.idleMainLooper();
            // After the page is removed, the session staying combined shows the WebView is parked
            // and not yet released.
            assertTrue(s.combined);

            trigger.run();
            ShadowLooper.idleMainLooper();
            // After the trigger, the session must be uncombined and have received onInstDestroyed.
            assertTrue(s.calls.toString(), !s.combined && s.calls.contains("onInstDestroyed"));
        }
    }

    /** Robolectric's WebView has no Chromium to size it and stays 0x0; Chromium takes the size its parent gives. */
    @Implements(WebView.class)
    public static class ShadowChromiumSize extends ShadowWebView {
        /**
         * Robolectric injects the WebView instance this shadow belongs to.
         */
        @RealObject
        private WebView real;

        @ForType(View.class)
        interface ViewFrame {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);

            void setMeasuredDimension(int width, int height);
        }

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Both specs' sizes are taken whatever their mode, so AT_MOST 1080 gives 1080 and an
            // UNSPECIFIED spec of size 0 gives 0.
            Reflector.reflector(ViewFrame.class, real).setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Frames go through View's real setFrame so that the layout bounds stick.
            return Reflector.reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }
    }

    /** Android's input method takes text while its keyboard is up, which Robolectric's shadow does not tell. */
    @Implements(InputMethodManager.class)
    public static class ShadowImeTakingText extends ShadowInputMethodManager {
        @Implementation
        protected boolean isAcceptingText() {
            // This reports the shadow's soft-input visible flag, so text is accepted exactly while
            // the keyboard is shown.
            return isSoftInputVisible();
        }
    }

    @Test
    @Config(shadows = {ShadowImeTakingText.class, ShadowChromiumSize.class})
    public void keyboardRectReachesTheEngine() {
        TestPage page = TestPage.open();
        HybridEngine.Session s = page.session();
        // The engine's showKeyboard call is expected to return true.
        assertEquals(true, HybridEngine.callBridge(s.id, "showKeyboard"));
        // What Android does next: the keyboard covers the bottom 300 px of the screen and the window is laid out again.
        int screen = page.getResources().getDisplayMetrics().heightPixels;
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screen - 300);
        // A global layout is dispatched by hand so that layout listeners see the smaller display.
        page.requireActivity().getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // Idling 200 ms also runs tasks delayed up to that long.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // The WebView reaches the screen's bottom, so 300 px of it are under the keyboard.
        assertTrue(s.calls.toString(), s.calls.contains("onKeyboardRectChange true 300.0"));
    }

    @Test
    @Config(shadows = ShadowChromiumSize.class)
    public void blankPageCheckSendsAShownPageAndReportsAHiddenOne() {
        // ShadowChromiumSize gives the WebView its parent's size instead of 0x0, so the only
        // change before the second check is hiding the fragment.
        TestPage page = TestPage.open();
        page.navigate("https://wb.example/board", "X-Zm-Token", "t1");
        HybridEngine.Session s = page.session();
        HybridEngine.callBridge(s.id, "checkPageShowBlank", "bus1");
        ShadowLooper.idleMainLooper();
        page.getParentFragmentManager().beginTransaction().hide(page).commitNow();
        HybridEngine.callBridge(s.id, "checkPageShowBlank", "bus2");
        ShadowLooper.idleMainLooper();

        assertTrue(s.calls.toString(), s.calls.contains("onCheckPageShowBlank bus1 https://wb.example/board"));
        // The hidden page is expected to be reported with code 1 and the loaded URL, while the
        // shown one is only answered with its URL.
        assertTrue(s.calls.toString(), s.calls.contains("onPageShowBlankDetected bus2 1 https://wb.example/board"));
    }
}
