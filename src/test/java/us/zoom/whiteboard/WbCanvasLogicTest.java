package us.zoom.whiteboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.internal.ZoomVideoSDKWhiteboardHelperImplTest.findWebView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.belrozo.whiteboard.R;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.stubs.whiteboard.ShadowSDKWhiteboardWebView;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;
import us.zoom.stubs.whiteboard.ShadowZmWebWbNative;
import us.zoom.uicommon.activity.ZMActivity;

@RunWith(RobolectricTestRunner.class)
public class WbCanvasLogicTest {
    private ZoomVideoSDK sdk;
    private ZoomVideoSDKWhiteboardHelper helper;
    private ZoomVideoSDKSession session;
    private ActivityController<ZMActivity> controller;
    private ZMActivity activity;
    private FrameLayout layout;

    @Before
    public void setUp() {
        ZoomVideoSDK.reset();
        ShadowSDKWhiteboardWebView.reset();
        ShadowZmWebWbNative.reset();
        sdk = ZoomVideoSDK.getInstance();
        sdk.initialize(RuntimeEnvironment.getApplication());
        helper = sdk.getWhiteboardHelper();
        session = sdk.joinSession("standup", "me");
        controller = Robolectric.buildActivity(ZMActivity.class);
        activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        layout = new FrameLayout(activity);
        layout.setId(View.generateViewId());
        activity.setContentView(layout);
        idle();
    }

    @After
    public void tearDown() {
        PdfAttachmentLauncher.importHandler = null;
        sdk.leaveSession();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Someone else shares a whiteboard and the host subscribes: the canvas page's WebView. */
    private WebView openSharedCanvas() {
        WhiteboardEngineStandIn.startShare(session.addRemoteUser("ann"));
        idle();
        assertEquals(0, helper.subscribeWhiteboard(activity, layout));
        idle();
        return findWebView(layout);
    }

    private static long canvasHandle() {
        return PerformanceCounters.getInstance().secondaryNativeHandle;
    }

    /** The page calls the JS interface on its own thread; the bridge checks the URL on the UI thread. */
    private static void sendFromPage(WhiteboardJsInterface js, String message) throws InterruptedException {
        Thread page = new Thread(() -> js.send(message));
        page.start();
        while (page.isAlive()) {
            idle();
            page.join(10);
        }
        idle();
    }

    // The canvas loads the engine URL with the language cookie, and its finish reaches
    // native as the canvas's load result.
    @Test
    public void canvasLoadsWithLanguageCookieAndReportsTheLoad() {
        WebView web = openSharedCanvas();
        String url = WhiteboardEngineStandIn.canvasUrl(WhiteboardEngineStandIn.sharedDocId);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("_zm_lang=en-US"));

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
        assertEquals(Collections.singletonList(canvasHandle() + ":" + url + ":true"), ShadowZmWebWbNative.loadResults);
    }

    // The page's error redirect shows the load-failed panel with its code and reports a
    // failed load; refresh opens the last doc again.
    @Test
    public void errorRedirectShowsTheFailPanelAndRefreshReopensTheDoc() {
        WebView web = openSharedCanvas();
        String docId = WhiteboardEngineStandIn.sharedDocId;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                request(WhiteboardEngineStandIn.PAGE_BASE + "client/error?code=30005&from=canvas")));
        idle();
        View panel = activity.findViewById(R.id.mErrorTipView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(activity.getString(R.string.zm_web_wb_load_error_tip, "30005"),
                ((TextView) panel.findViewById(R.id.tvErrorTip)).getText().toString());
        assertTrue(ShadowZmWebWbNative.loadResults.get(0).endsWith(":false"));

        WhiteboardEngineStandIn.openedDocId = null;
        panel.findViewById(R.id.btnRefresh).performClick();
        assertEquals(docId, WhiteboardEngineStandIn.openedDocId);
    }

    @Test
    public void certificateErrorShowsTheFailPanelAndReportsAFailedLoad() {
        WebView web = openSharedCanvas();
        String url = WhiteboardEngineStandIn.canvasUrl(WhiteboardEngineStandIn.sharedDocId);
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler(),
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, url));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mErrorTipView).getVisibility());
        assertTrue(ShadowZmWebWbNative.loadResults.get(0).endsWith(":false"));
    }

    // A page message goes to native with the canvas handle; OpenUrlRequest opens a browser;
    // getVersion answers JSON.
    @Test
    public void pageMessagesReachNative() throws Exception {
        WebView web = openSharedCanvas();
        WhiteboardJsInterface js = (WhiteboardJsInterface) shadowOf(web).getJavascriptInterface("WhiteboardHostInterface");
        String message = "{\"type\":\"inMeetingMessage\",\"data\":{\"messageName\":\"Draw\"}}";
        sendFromPage(js, message);
        assertEquals(Collections.singletonList(canvasHandle() + ":" + message), ShadowZmWebWbNative.jsMessages);

        sendFromPage(js, "{\"type\":\"inMeetingMessage\",\"data\":{\"messageName\":\"OpenUrlRequest\",\"url\":\"https://help.standin.test/wb\"}}");
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://help.standin.test/wb"), browser.getData());
        assertTrue(new JSONObject(js.getVersion()).has("version"));

        assertEquals(1, js.initJs());
        idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.whiteboardHost"));
    }

    // The canvas image the page sends as JPEG reaches native as pixels with the canvas handle.
    @Test
    public void canvasJpegReachesNativeAsPixels() throws Exception {
        WebView web = openSharedCanvas();
        WhiteboardJsInterface js = (WhiteboardJsInterface) shadowOf(web).getJavascriptInterface("WhiteboardHostInterface");
        Bitmap image = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String data = "data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        sendFromPage(js, new JSONObject().put("type", "SendCanvasAsJPEG").put("data", data).toString());
        for (int i = 0; i < 200 && ShadowZmWebWbNative.binaryMessages.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Collections.singletonList(canvasHandle() + ":{\"type\":\"SendCanvasAsJPEG\",\"width\":2,\"height\":3}:6"),
                ShadowZmWebWbNative.binaryMessages);
    }

    // A message of the engine reaches the page as window.callbackFunc(message).
    @Test
    public void nativeMessageReachesThePageAsCallbackFunc() {
        WebView web = openSharedCanvas();
        String message = "{\"type\":\"inMeetingMessage\",\"data\":{\"messageName\":\"Sync\"}}";
        WhiteboardEngineStandIn.postJsMessage(2, message);
        idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.callbackFunc(" + message + ")"));
    }

    // The state notices of my own share: 0 (replayed on subscribe) opens its canvas and keeps it
    // as the last doc; 1 while I present stops my share and clears the last doc.
    @Test
    public void stateNoticesOpenTheCanvasAndStopMyShare() {
        assertEquals(0, helper.startShareWhiteboard());
        idle();
        String docId = WhiteboardEngineStandIn.sharedDocId;
        assertEquals(0, helper.subscribeWhiteboard(activity, layout));
        idle();
        assertEquals(docId, WhiteboardEngineStandIn.openedDocId);
        assertEquals(docId, WbSession.getInstance().getTextHolder().value);

        sdk.notifyWebWBStateChanged(1, "", 0L);
        idle();
        assertFalse(helper.canStopShareWhiteboard());
        assertEquals(docId, WhiteboardEngineStandIn.activeDocId);
        assertNull(WbSession.getInstance().getTextHolder().value);
    }

    // When the host activity dies while I present, my whiteboard share ends.
    @Test
    public void hostActivityDeathEndsMyShare() {
        assertEquals(0, helper.startShareWhiteboard());
        idle();
        assertEquals(0, helper.subscribeWhiteboard(activity, layout));
        idle();
        controller.pause().stop().destroy();
        idle();
        assertFalse(helper.canStopShareWhiteboard());
    }

    // Export data reaching the shown canvas is saved as a file in Downloads.
    @Test
    public void exportWritesTheBytesToAFile() throws InterruptedException {
        openSharedCanvas();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external/downloads/1"), out);
        byte[] bytes = "%PDF-1.4 board".getBytes();

        WbSession.getInstance().getViewModel().getDataLiveData().setValue(new Pair<>("application/pdf", bytes));
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ExportFileObserver").isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }

        assertArrayEquals(bytes, out.toByteArray());
        assertTrue(ShadowLog.getLogsForTag("ExportFileObserver").stream()
                .anyMatch(l -> l.msg.equals("export saved=true path=content://media/external/downloads/1")));
    }

    // The canvas registers a PDF picker; the storage permission answer (code 0x1101, as
    // StoragePermissionUtils asks) opens it only when granted, and the picked PDF gets the file.
    @Test
    public void storagePermissionAnswerOpensThePdfPickerOnlyWhenGranted() throws InterruptedException {
        openSharedCanvas();
        Fragment canvas = activity.getSupportFragmentManager().findFragmentByTag("WBHelperWhiteboard");
        PickerLauncher picker = FragmentRegistry.pendingStates.get(canvas);
        PdfAttachmentLauncher.importHandler = new FileImportHandler(picker);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        canvas.onRequestPermissionsResult(0x1101, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(PdfAttachmentLauncher.importHandler.isRequestHandled());

        canvas.onRequestPermissionsResult(0x1101, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertTrue(PdfAttachmentLauncher.importHandler.isRequestHandled());

        // The picked document receives the file registered for the canvas.
        Uri picked = Uri.parse("content://docs/board.pdf");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, out);
        FragmentRegistry.fragmentWrappers.put(canvas, new FileSaver("board.pdf", "application/pdf", "%PDF".getBytes(), (ok, path) -> { }));
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(picked));
        for (int i = 0; i < 100 && out.size() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("%PDF", out.toString());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
