/*
 * STAND-IN for the native PDF engine behind PDFDoc (its page opening and the native bitmap handles it
 * hands out), which no machine here has. Plain in-memory state: the page count of the document given
 * to it and the pages opened so far.
 */
package us.zoom.whiteboard;

import java.util.ArrayList;
import java.util.List;

public final class PdfEngineStandIn {
    private static int pageCount;
    private static long nextHandle;
    private static final List<Integer> openedPages = new ArrayList<>();

    private PdfEngineStandIn() {
    }

    public static synchronized void reset() {
        pageCount = 0;
        nextHandle = 0x1000;
        openedPages.clear();
    }

    /** Takes a document of pageCount pages as the one PDFDoc reads. */
    public static synchronized void loadDocument(int pageCount) {
        PdfEngineStandIn.pageCount = pageCount;
    }

    /** Opens a page of the document: a new non-zero bitmap handle, or 0 if the document has no such page. */
    public static synchronized long openPage(int page) {
        if (page < 0 || page >= pageCount) {
            return 0;
        }
        openedPages.add(page);
        return ++nextHandle;
    }

    /** The pages opened so far, in order. */
    public static synchronized List<Integer> getOpenedPages() {
        return new ArrayList<>(openedPages);
    }
}
