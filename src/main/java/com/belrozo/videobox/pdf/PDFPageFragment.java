package com.belrozo.videobox.pdf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.PDFDoc;

/**
 * One page of a PDF document. When its view gets a new size and it has a document, it renders page
 * pageIndex with a PageRenderTask, which stores the native bitmap handle and calls showRenderedPage.
 */
public class PDFPageFragment extends ZMFragment {
    public int pageIndex;
    @Nullable
    public Dialog loadingDialog;
    public long nativeBitmap;
    public boolean rendering;
    @Nullable
    public PageRenderTask task;
    public int width;
    public int height;
    @Nullable
    public PDFDoc pageRenderer;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != width || bottom - top != height) {
                width = right - left;
                height = bottom - top;
                renderPage();
            }
        });
        return view;
    }

    /** Starts rendering once there is a size and a document, unless a render is already running. */
    public void renderPage() {
        if (rendering || pageRenderer == null || width <= 0 || height <= 0) {
            return;
        }
        rendering = true;
        task = new PageRenderTask(this);
        task.execute();
    }

    public void showRenderedPage() {
        Logger.log("PDFPageFragment", "showRenderedPage %d, bitmap %d", pageIndex, nativeBitmap);
    }
}
