/*
 * Renders one PDF page for a PDFPageFragment off the main thread. doInBackground reads the
 * fragment's document, page index and size, then opens the page under the document's lock and
 * returns the native handle. onPostExecute stores that handle on the fragment, clears the loading
 * dialog, the rendering flag and the task reference, then asks the fragment to show the page. A
 * null result skips all of this.
 */
package com.belrozo.videobox.pdf;

import android.app.Dialog;

import androidx.annotation.Nullable;

import us.zoom.core.model.ZMAsyncTask;
import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.PDFDoc;

public final class PageRenderTask extends ZMAsyncTask<Void, Void, Long> {
    public final PDFPageFragment pageFragment;

    public PageRenderTask(PDFPageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    @Override
    public final void onPostExecute(@Nullable Long l) {
        // A null result comes from a bad size or from cancellation. A zero handle is not null, so
        // a failed openPage still reaches showRenderedPage with nativeBitmap set to 0.
        if (l == null) {
            Logger.log("PDFPageFragment", "PDF renderPage %d err, native bitmap failed", this.pageFragment.pageIndex);
            return;
        }
        Dialog loadingDialog = this.pageFragment.loadingDialog;
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                this.pageFragment.loadingDialog.dismiss();
            }
            // Cleared whether or not it was still showing.
            this.pageFragment.loadingDialog = null;
        }
        Logger.log("PDFPageFragment", "PDF onPostExecute %d before", this.pageFragment.pageIndex);
        this.pageFragment.nativeBitmap = l.longValue();
        this.pageFragment.rendering = false;
        this.pageFragment.task = null;
        this.pageFragment.showRenderedPage();
        Logger.log("PDFPageFragment", "PDF onPostExecute %d after", this.pageFragment.pageIndex);
    }

    @Override
    @Nullable
    public final Long doInBackground(Void... params) {
        long bitmapHandle = 0;
        // A non-positive size, such as (0,600), returns null without touching the document.
        if (this.pageFragment.width <= 0 || this.pageFragment.height <= 0) {
            Logger.error("PDFPageFragment", "renderPage %d failed, (%d,%d)", this.pageFragment.pageIndex, Integer.valueOf(this.pageFragment.width), Integer.valueOf(this.pageFragment.height));
            return null;
        }
        Logger.log("PDFPageFragment", "PDF renderPage %d before", this.pageFragment.pageIndex);
        PDFPageFragment fragment = this.pageFragment;
        PDFDoc document = fragment.pageRenderer;
        int pageIndex = fragment.pageIndex;
        int width = fragment.width;
        int height = fragment.height;
        if (document != null && pageIndex >= 0) {
            Logger.log("PDFDoc", "openPage page:", pageIndex);
            // The lock belongs to the document, so openPage calls from tasks sharing one PDFDoc
            // run one at a time.
            synchronized (document.lock) {
                bitmapHandle = document.openPage(pageIndex);
            }
            // A zero handle means the engine could not open the page.
            if (bitmapHandle == 0) {
                Logger.error("PDFPageFragment", "renderPage openPage failed!!");
            }
        } else {
            Logger.error("PDFPageFragment", "renderPage %d, (%d,%d),%s", fragment.pageIndex, Integer.valueOf(width), Integer.valueOf(height), fragment.pageRenderer);
        }
        // Cancellation is checked only after openPage, so a cancelled task has already opened the
        // page and its handle is dropped.
        if (isCancelled()) {
            Logger.log("PDFPageFragment", "renderPage %d cancelled!", this.pageFragment.pageIndex);
            return null;
        }
        Logger.log("PDFPageFragment", "PDF renderPage %d after", this.pageFragment.pageIndex);
        return Long.valueOf(bitmapHandle);
    }
}
