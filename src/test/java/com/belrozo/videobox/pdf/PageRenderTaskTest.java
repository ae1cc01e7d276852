/*
 * Robolectric tests of PDF page rendering. A fragment added to an activity renders its page
 * through PageRenderTask only once the document's lock is free. A task run by hand on a fragment
 * that was never laid out opens no page and changes nothing. notifyPageListeners reaches every
 * listener in the document's renderer list. setUp resets the PDF engine and loads a three-page
 * document before each test.
 */
package com.belrozo.videobox.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.whiteboard.PDFDoc;
import us.zoom.whiteboard.PdfEngineStandIn;

@RunWith(RobolectricTestRunner.class)
public class PageRenderTaskTest {

    /** Records what showRenderedPage sees. */
    public static class RecordingPageFragment extends PDFPageFragment {
        /**
         * Snapshot of the fragment's fields at the moment showRenderedPage runs, so the test
         * checks the state the page was shown with, not only the final state.
         */
        int shown;
        long shownBitmap;
        boolean shownRendering;
        PageRenderTask shownTask;

        @Override
        public void showRenderedPage() {
            super.showRenderedPage();
            shown++;
            shownBitmap = nativeBitmap;
            shownRendering = rendering;
            shownTask = task;
        }
    }

    @Before
    public void setUp() {
        PdfEngineStandIn.reset();
        PdfEngineStandIn.loadDocument(3);
    }

    /** A laid-out page fragment with a document opens its page under the document's lock and shows the handle. */
    @Test
    public void fragmentRendersItsPageUnderTheDocumentLock() throws InterruptedException {
        PDFDoc document = new PDFDoc();
        RecordingPageFragment fragment = new RecordingPageFragment();
        fragment.pageIndex = 2;
        fragment.pageRenderer = document;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Holding the document's lock while the fragment is added shows that the task waits for
        // it: the task must already exist, yet after 200 ms no page has been opened.
        synchronized (document.lock) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            idleUntil(() -> fragment.task != null);
            Thread.sleep(200);
            assertTrue(PdfEngineStandIn.getOpenedPages().isEmpty());
        }
        // Once the lock is released the page is shown; by then the fragment has been laid out,
        // only page 2 was opened, a non-zero bitmap handle was set, rendering was cleared and the
        // task reference dropped.
        idleUntil(() -> fragment.shown > 0);

        assertTrue(fragment.width > 0 && fragment.height > 0);
        assertEquals(Collections.singletonList(2), PdfEngineStandIn.getOpenedPages());
        assertTrue(fragment.shownBitmap != 0);
        assertFalse(fragment.shownRendering);
        assertNull(fragment.shownTask);
    }

    @Test
    public void zeroSizeOpensNothingAndLeavesTheFragment() {
        // The fragment is never attached or laid out, and the task is run by hand on this thread;
        // a null result must leave rendering, the task and the bitmap handle as they were.
        RecordingPageFragment fragment = new RecordingPageFragment();
        fragment.pageRenderer = new PDFDoc();
        fragment.rendering = true;
        PageRenderTask task = new PageRenderTask(fragment);
        fragment.task = task;

        Long result = task.doInBackground();
        task.onPostExecute(result);

        assertNull(result);
        assertTrue(PdfEngineStandIn.getOpenedPages().isEmpty());
        assertEquals(0, fragment.shown);
        assertEquals(0, fragment.nativeBitmap);
        assertTrue(fragment.rendering);
        assertSame(task, fragment.task);
    }

    @Test
    public void everyPageListenerIsTold() {
        PDFDoc document = new PDFDoc();
        int[] told = {0};
        document.renderer.add((PDFDoc.PageListener) () -> told[0]++);
        document.renderer.add((PDFDoc.PageListener) () -> told[0]++);
        document.notifyPageListeners(0);
        assertEquals(2, told[0]);
    }

    /**
     * Pumps the main looper in 20 ms steps with 10 ms sleeps until the condition holds or 5
     * seconds pass, then fails if it still does not hold.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
