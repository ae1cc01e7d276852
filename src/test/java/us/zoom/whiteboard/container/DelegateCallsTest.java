package us.zoom.whiteboard.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.CookieManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import us.zoom.stubs.hybrid.HybridEngine;
import us.zoom.unite.base.UnifyWebviewFileInfo;
import us.zoom.unite.jni.Delegate;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.whiteboard.WebViewCookieStore;

/** What the engine asks of the app through Delegate: clipboard, share, file info, download dir; and cookies. */
@RunWith(RobolectricTestRunner.class)
public class DelegateCallsTest {
    @Before
    public void setUp() {
        HybridEngine.reset();
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        new Delegate();
    }

    @Test
    public void clipboardWriteThenReadBack() throws Exception {
        assertEquals(0, HybridEngine.callDelegate("setClipboardContents", "[{\"mime\":\"text/plain\",\"data\":\"hello board\"}]"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello board", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals(true, HybridEngine.callDelegate("getClipboardContents", 42L));
        for (int i = 0; i < 200 && HybridEngine.delegateCalls.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("[onGetClipboardContents 42 0 {text/plain=hello board}]", HybridEngine.delegateCalls.toString());
        assertEquals(12, HybridEngine.callDelegate("setClipboardContents", "not json"));
    }

    @Test
    public void fileInfoAndDownloadDirectory() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        UnifyWebviewFileInfo info = (UnifyWebviewFileInfo) HybridEngine.callDelegate("getFileInfo", file.getPath());
        assertEquals("board.png", info.getFileName());
        assertEquals(3, info.getSize());
        assertEquals("image/png", info.getContentType());
        assertEquals(null, HybridEngine.callDelegate("getFileInfo", file.getPath() + ".missing"));

        String downloads = (String) HybridEngine.callDelegate("getDefaultDownloadPath");
        assertTrue(downloads, downloads.endsWith("unifywebview/download") && new File(downloads).isDirectory());
        assertEquals(true, HybridEngine.callDelegate("checkPathExists", downloads));
    }

    @Test
    public void cookiesAreSetAndCleared() {
        WebViewCookieStore store = WebViewCookieStore.InstanceHolder.INSTANCE;
        store.setCookie("https://wb.example/", "wb_lang", "en-US", null, "/", false, false);
        assertTrue(CookieManager.getInstance().getCookie("https://wb.example/").contains("wb_lang=en-US"));
        store.clearAllCookies();
        ShadowLooper.idleMainLooper();
        assertEquals(null, CookieManager.getInstance().getCookie("https://wb.example/"));
    }

    @Test
    public void malformedDialogParamGivesAnEmptyId() {
        assertEquals("", HybridEngine.callDelegate("createWebViewDialog", (Object) new byte[]{(byte) 0xff}));
    }

    @Test
    public void shareByEmailStartsTheMailClient() {
        assertEquals(true, HybridEngine.callDelegate("shareContent", "w1", "email", "https://wb.example/board", "text/plain",
                "Board", java.util.Collections.singletonList("a@b.example")));
        android.content.Intent mail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("a@b.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
        assertEquals("https://wb.example/board", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));
        assertEquals(false, HybridEngine.callDelegate("shareContent", "w1", "fax", "x", "text/plain", "", java.util.Collections.emptyList()));
    }
}
