package us.zoom.whiteboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;

@RunWith(RobolectricTestRunner.class)
public class ExportFileTest {

    // W13: the save step of an export (WbWebCallback.attachFragment) writes the file registered for
    // the canvas fragment into Downloads and hands the saved place to the callback.
    @Test
    public void exportSaveWritesTheBytesToAFile() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        Fragment canvas = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(canvas, "canvas").commitNow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external/downloads/1"), out);
        byte[] bytes = "%PDF-1.4 board".getBytes();
        List<String> saved = new ArrayList<>();
        FragmentRegistry.fragmentWrappers.put(canvas,
                new FileSaver("board.pdf", "application/pdf", bytes, (ok, path) -> saved.add(ok + ":" + path)));

        new MeetingWebWbSink().attachFragment(canvas);
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of("true:content://media/external/downloads/1"), saved);
        assertArrayEquals(bytes, out.toByteArray());
        assertNull(FragmentRegistry.fragmentWrappers.get(canvas));
    }
}
