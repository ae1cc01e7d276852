package us.zoom.whiteboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;
import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class ExportFileTest {

    @After
    public void tearDown() {
        ZoomVideoSDK.getInstance().leaveSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // W13: export data reaching the shown canvas is saved as a file in Downloads.
    @Test
    public void exportWritesTheBytesToAFile() throws InterruptedException {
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
        assertEquals(0, helper.subscribeWhiteboard(activity, layout));
        shadowOf(Looper.getMainLooper()).idle();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external/downloads/1"), out);
        byte[] bytes = "%PDF-1.4 board".getBytes();

        WbSession.getInstance().getViewModel().getDataLiveData().setValue(new Pair<>("application/pdf", bytes));
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ExportFileObserver").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertArrayEquals(bytes, out.toByteArray());
        assertTrue(ShadowLog.getLogsForTag("ExportFileObserver").stream()
                .anyMatch(l -> l.msg.equals("export saved=true path=content://media/external/downloads/1")));
    }
}
