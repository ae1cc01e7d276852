package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;
import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class PdfImportPermissionTest {

    @After
    public void tearDown() {
        PdfAttachmentLauncher.importHandler = null;
        ZoomVideoSDK.getInstance().leaveSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // W14: the canvas registers a PDF picker; the storage permission answer (code 0x1101, as
    // StoragePermissionUtils asks) opens it only when granted, and the picked PDF gets the file.
    @Test
    public void storagePermissionAnswerOpensThePdfPickerOnlyWhenGranted() throws InterruptedException {
        ZoomVideoSDK.reset();
        ZoomVideoSDK sdk = ZoomVideoSDK.getInstance();
        sdk.initialize(RuntimeEnvironment.getApplication());
        ZoomVideoSDKWhiteboardHelper helper = sdk.getWhiteboardHelper();
        ZoomVideoSDKSession session = sdk.joinSession("standup", "me");
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        layout.setId(View.generateViewId());
        activity.setContentView(layout);
        WhiteboardEngineStandIn.startShare(session.addRemoteUser("ann"));
        shadowOf(Looper.getMainLooper()).idle();
        helper.subscribeWhiteboard(activity, layout);
        shadowOf(Looper.getMainLooper()).idle();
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
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("%PDF", out.toString());
    }
}
