package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import us.zoom.video_sdk.IListener;
import us.zoom.video_sdk.ListenerList;
import us.zoom.video_sdk.Logger;

/**
 * Page listeners live in renderer, and lock guards their notification and page access.
 */
public final class PDFDoc {
    @NonNull
    public final ListenerList renderer;
    @NonNull
    public final Object lock;

    public PDFDoc() {
        this.renderer = new ListenerList();
        this.lock = new Object();
        new ArrayList<>();
    }

    public final void loadPageWidth(int page) {
        try {
            Logger.e("PDFDoc", "getPageWidth page:", page);
            // Listeners run while lock is held; synchronized is reentrant, so only other threads
            // wait.
            synchronized (this.lock) {
                notifyPageListeners(page);
                throw new PdfDocException();
            }
        } catch (Throwable thrown) {
            // Throwables leave unwrapped, so callers may get an undeclared checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /** Opens the page in the PDF engine; returns its native bitmap handle, 0 if it cannot be opened. */
    public final long openPage(int page) {
        return PdfEngineStandIn.openPage(page);
    }

    public final void notifyPageListeners(int page) {
        IListener[] listeners = this.renderer.getAll();
        // With no listeners, this returns without notifying anyone.
        if (listeners.length <= 0) {
            return;
        }

        for (IListener listener : listeners) {
            ((PageListener) listener).onPageReady();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast passes any Throwable through, and the method never returns normally.
        throw (T) thrown;
    }

    public interface PageListener extends IListener {
        void onPageReady();
    }
}
