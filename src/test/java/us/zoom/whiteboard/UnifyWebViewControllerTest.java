/*
 * Sets up one container for each test, the way a host screen would: a FragmentActivity shows a
 * UnifyWebView bound to a UnifyWebViewController that was set up with app type 13 and instance
 * name "WbCanvas", and the controller's lifecycle observer follows that activity. The web view id
 * from the configurator also names its engine session, so tests use it both to look up what
 * HybridEngine recorded and to send that session bridge calls by name.
 * WebViewRegistryHolder.registry maps ids to live UnifyWebView objects; tests read it to find new
 * windows and dialogs and to confirm that closing removes them. Page-side results come from
 * Robolectric's shadow of the real WebView and the clients the container installed on it.
 */
package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.stubs.hybrid.HybridEngine;
import us.zoom.unite.jni.Delegate;
import us.zoom.unify.webview.UnifyWebView;
import us.zoom.whiteboard.container.PageHostTest;

/**
 * The v2 container (a controller set up with its InitConfig, bound to a UnifyWebView that loads a
 * URL), new window from the page's onCreateWindow, native create/close of a web-view
 * dialog, engine cookies and zmdf folder map from the v2 session's Bridge, through the
 * native stand-in (stubs/shadows HybridEngine).
 */
@RunWith(RobolectricTestRunner.class)
public class UnifyWebViewControllerTest {
    private ActivityController<FragmentActivity> host;
    private UnifyWebViewController controller;
    private UnifyWebView view;
    /**
     * The main web view's id, which is both its registry key and its engine session name.
     */
    private String id;

    @Before
    public void setUp() {
        // Engine sessions and registry entries are static, so both are cleared; the new-window
        // test treats every entry other than id as the new window.
        HybridEngine.reset();
        WebViewRegistryHolder.registry.entries.clear();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller = new UnifyWebViewController();
        // The controller gets its app type, instance name and home URL before any view binds it.
        controller.setup(new InitConfig(13, "WbCanvas", "https://wb.example/home", false));
        view = new UnifyWebView(host.get());
        host.get().setContentView(view);
        view.bindController(controller);
        // Binding the activity as lifecycle owner lets host pause and destroy reach the
        // controller, which the not-resumed and host-destroyed tests depend on.
        controller.getLifecycleObserver().bindLifecycleOwner(host.get());
        id = controller.getConfigurator().getWebViewId();
    }

    @Test
    public void c22_controllerBoundToUnifyWebViewLoadsUrl() {
        // One loadUrl is enough to combine the session and to report both creation and the
        // navigation start to the engine.
        view.loadUrl("https://wb.example/board");

        HybridEngine.Session s = HybridEngine.find(id);
        assertTrue(s.combined);
        assertEquals(13, s.appType);
        assertEquals("WbCanvas", s.instName);
        // Each recorded call is the method name followed by its arguments, joined with spaces; the
        // whole list is the failure message.
        assertTrue(s.calls.toString(), s.calls.contains("onWebViewCreated true 0"));
        assertTrue(s.calls.toString(), s.calls.contains("onNavigateStart https://wb.example/board false"));
        assertTrue(s.visible);
        // The registry holds the view object itself under its id.
        assertSame(view, WebViewRegistryHolder.registry.entries.get(id));
        assertEquals("https://wb.example/board", shadowOf(view.getRealWebView()).getLastLoadedUrl());
    }

    @Test
    public void c16_pageWindowOpensSecondWebView() {
        WebView page = view.getRealWebView();
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // WebViewTransport is an inner class of WebView, so it is made from the page instance.
        WebView.WebViewTransport transport = page.new WebViewTransport();
        // The transport travels as the message's obj, the form onCreateWindow expects.
        Message msg = new Handler(Looper.getMainLooper()).obtainMessage(0, transport);

        // Returning true means the container took the new-window request.
        assertTrue(chrome.onCreateWindow(page, false, true, msg));

        UnifyWebView window = null;
        // Any entry other than the main id belongs to the new window, and its engine session has
        // the same instance name.
        for (Map.Entry<String, Object> e : WebViewRegistryHolder.registry.entries.entrySet()) {
            if (!e.getKey().equals(id)) {
                window = (UnifyWebView) e.getValue();
                assertEquals("WbCanvas", HybridEngine.find(e.getKey()).instName);
            }
        }
        assertNotNull(window);
        // Placing the new window's real WebView in the transport is how the page receives its new
        // window.
        assertSame(window.getRealWebView(), transport.getWebView());
    }

    @Test
    public void c16_nativeDialogOpensAndCloses() {
        byte[] param = ZmHybridProtos.UnifyWebViewDialogParam.newBuilder()
                .setOpenUrl("https://wb.example/dialog").setModuleType(13).build().toByteArray();

        // The bridge call returns the new dialog's id; the looper is idled so the dialog is shown.
        String dialogId = (String) HybridEngine.callBridge(id, "createWebViewDialog", (Object) param);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotEquals("", dialogId);
        assertTrue(dialog.isShowing());
        // The dialog's web view is registered under the returned id and loaded the URL from the
        // param.
        UnifyWebView dialogView = (UnifyWebView) WebViewRegistryHolder.registry.entries.get(dialogId);
        assertEquals("https://wb.example/dialog", shadowOf(dialogView.getRealWebView()).getLastLoadedUrl());

        // Close is sent to the dialog's own session id, not to the main one.
        HybridEngine.callBridge(dialogId, "closeWebview", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(WebViewRegistryHolder.registry.entries.get(dialogId));
        // The dialog's session records that closing began.
        assertTrue(HybridEngine.find(dialogId).calls.contains("onWebViewCloseStarted"));
    }

    @Test
    public void delegateDialogOpensOverTheResumedHostAndClosesById() {
        // A Delegate is constructed before the engine makes its delegate calls.
        new Delegate();
        byte[] param = ZmHybridProtos.UnifyWebViewDialogParam.newBuilder()
                .setOpenUrl("https://wb.example/dialog").build().toByteArray();

        // No session id is involved; the dialog still opens, and it shows without idling the
        // looper.
        String dialogId = (String) HybridEngine.callDelegate("createWebViewDialog", (Object) param);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The delegate closes the dialog by the id it returned earlier.
        HybridEngine.callDelegate("closeWebViewDialog", dialogId);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(WebViewRegistryHolder.registry.entries.get(dialogId));
    }

    @Test
    public void dialogClosesAndReleasesItsWebViewWithItsHost() {
        byte[] param = ZmHybridProtos.UnifyWebViewDialogParam.newBuilder()
                .setOpenUrl("https://wb.example/dialog").build().toByteArray();
        String dialogId = (String) HybridEngine.callBridge(id, "createWebViewDialog", (Object) param);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Destroying the host reaches the dialog through the lifecycle binding: it is dismissed
        // and its web view leaves the registry.
        host.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(WebViewRegistryHolder.registry.entries.get(dialogId));
    }

    @Test
    public void noNewWindowWhileHostIsNotResumed() {
        // While the host is paused, onCreateWindow returns false and only the main id stays in the
        // registry.
        host.pause();
        WebView page = view.getRealWebView();
        Message msg = new Handler(Looper.getMainLooper()).obtainMessage(0, page.new WebViewTransport());

        assertFalse(shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, msg));
        assertEquals(Collections.singleton(id), WebViewRegistryHolder.registry.entries.keySet());
    }

    @Test
    public void allowListRefusesDomainItDoesNotHold() {
        // navigateWithDomains loads with an allow list holding one wildcard domain.
        HybridEngine.callBridge(id, "navigateWithDomains", (Object) ZmHybridProtos.NavigateParamWithDomains.newBuilder()
                .setUrl("https://wb.zoom.us/board").setIsAllowDomains(true).addDomains("*.zoom.us")
                .build().toByteArray());
        WebViewClient client = shadowOf(view.getRealWebView()).getWebViewClient();

        // A request to a host outside the list gets a 403 response.
        assertEquals(403, client.shouldInterceptRequest(view.getRealWebView(),
                request("https://evil.example/x.js")).getStatusCode());
        // A null return lets the WebView load the request normally, which is what happens for a
        // subdomain the wildcard covers.
        assertNull(client.shouldInterceptRequest(view.getRealWebView(), request("https://cdn.zoom.us/a.js")));
    }

    @Test
    @Config(shadows = PageHostTest.ShadowChromiumCookies.class)
    public void engineCookiesAreWrittenForTheSiteAndDeletedOneByOne() {
        CookieManager cookies = CookieManager.getInstance();
        // Removing all cookies first means only the two engine cookies can be present.
        cookies.removeAllCookies(null);
        HybridEngine.callBridge(id, "addOrUpdateCookie", "https://wb.example/", "wb_sid", "s-2", "wb.example", true, false);
        HybridEngine.callBridge(id, "addOrUpdateCookie", "https://wb.example/", "wb_pref", "light", "wb.example", false, true);
        // Both cookies are stored for the site and read back in the order they were added, joined
        // by "; ".
        assertEquals("wb_sid=s-2; wb_pref=light", cookies.getCookie("https://wb.example/"));

        HybridEngine.callBridge(id, "deleteCookie", "https://wb.example/", "wb_sid", "wb.example");
        // Deleting by URL, name and domain removes only that cookie.
        assertEquals("wb_pref=light", cookies.getCookie("https://wb.example/"));
    }

    @Test
    public void zmdfFilesAreServedFromTheEngineFolderMap() throws Exception {
        File root = new File(host.get().getCacheDir(), "zmdf");
        new File(root, "img").mkdirs();
        Files.write(new File(root, "img/a.txt").toPath(), "zmdf-v2".getBytes(StandardCharsets.UTF_8));
        // The map sends the zmdf host "board" to root.
        HybridEngine.callBridge(id, "setZmdfFolderMap", "board", root.getPath(), "txt");
        WebViewClient client = shadowOf(view.getRealWebView()).getWebViewClient();

        // The request path img/a.txt resolves under root, so the file's bytes are served.
        WebResourceResponse served = client.shouldInterceptRequest(view.getRealWebView(), request("zmdf://board/img/a.txt"));
        assertEquals("zmdf-v2", new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));
        // A host missing from the map is not intercepted.
        assertNull(client.shouldInterceptRequest(view.getRealWebView(), request("zmdf://other/img/a.txt")));
    }

    @Test
    public void offlinePackageWithoutLocalDomainIsServedFromItsOwnHost() throws Exception {
        File app = new File(host.get().getFilesDir(), "wbapp");
        app.mkdirs();
        Files.write(new File(app, "index.html").toPath(), "<html>v2</html>".getBytes(StandardCharsets.UTF_8));
        // The offline package gives a folder and an index file but no local domain.
        HybridEngine.callBridge(id, "loadLocalPath", (Object) ZmHybridProtos.LocalPathInfo.newBuilder()
                .setFilePath(app.getPath()).setIndexFile("index.html").build().toByteArray());
        // The folder name wbapp becomes the host of the home URL.
        String home = "https://wbapp/index.html";
        // The load arrives asynchronously, so the loop waits up to about 2 s (200 × 10 ms) and
        // idles the main looper each time so that posted work can run.
        for (int i = 0; i < 200 && !home.equals(shadowOf(view.getRealWebView()).getLastLoadedUrl()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Intercepting the home URL serves index.html from the package folder.
        WebResourceResponse served = shadowOf(view.getRealWebView()).getWebViewClient()
                .shouldInterceptRequest(view.getRealWebView(), request(home));
        assertEquals("<html>v2</html>", new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * A minimal GET subresource request with no headers, where only the URL varies.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
