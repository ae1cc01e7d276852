/*
 * Checks that engine messages reach the view model tagged with the whiteboard type they were sent
 * for. The test puts a fresh WebWbViewModel into the WbSession singleton and marks it initialized.
 * It posts a JS message for type 1 and a URL load for type 2, drains the main looper after each,
 * and reads the type from the first element of the pair each LiveData holds. tearDown clears both
 * settings on the shared singleton.
 */
package us.zoom.internal.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.whiteboard.WbSession;
import us.zoom.whiteboard.WebWbViewModel;

@RunWith(RobolectricTestRunner.class)
public class PageMessageTypeTest {

    @After
    public void tearDown() {
        // WbSession is a singleton, so the model and the flag must be cleared or later tests would
        // see them.
        WbSession.getInstance().setViewModel(null);
        WbSession.getInstance().setInitialized(false);
    }

    // An engine message keeps the whiteboard type it was sent for, so the dashboard (1) gets
    // its own messages and the canvas (2) its own.
    @Test
    public void engineMessagesKeepTheirWhiteboardType() {
        WebWbViewModel viewModel = new WebWbViewModel();
        WbSession.getInstance().setViewModel(viewModel);
        // The flag is set directly, because this test joins no SDK session.
        WbSession.getInstance().setInitialized(true);

        WhiteboardEngineStandIn.postJsMessage(1, "{\"type\":\"inMeetingMessage\",\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The JS message lands in the item LiveData, and the first value of its pair is the type,
        // 1.
        assertEquals(Integer.valueOf(1), viewModel.getItemLiveData().getValue().first);

        WhiteboardEngineStandIn.loadUrl(2, WhiteboardEngineStandIn.canvasUrl("doc-1"));
        shadowOf(Looper.getMainLooper()).idle();
        // The URL load for type 2 lands in the text LiveData instead, carrying type 2.
        assertEquals(Integer.valueOf(2), viewModel.getTextLiveData().getValue().first);
    }
}
