/*
 * Handles GIF loads into a ZMGifView: when the GIF request fails, it logs the error and retries
 * the same image as a static drawable. The retry reads the view's context, loadTarget and
 * imagePath when it runs, builds Glide options with placeholder and error drawables, and loads
 * into the same target with a DrawableRequestListener, which only logs a second failure.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.ProcessInfo;
import us.zoom.whiteboard.ImageLoaderConfig;

public final class GifLoadRequestListener implements RequestListener<GifDrawable> {

    public final ZMGifView gifView;

    public GifLoadRequestListener(ZMGifView gifView) {
        this.gifView = gifView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        Logger.error("ZMGifView", "onLoadFailed, load gif failed, retry show static image.", e);
        // The retry is posted to the view's message queue, so the new Glide request starts only
        // after this failure callback has returned, on the view's thread.
        gifView.post(new Runnable() {
            @Override
            public void run() {
                // Fall back to loading the image as a static drawable.
                if (gifView.getContext() == null || gifView.loadTarget == null || TextUtils.isEmpty(gifView.imagePath)) {
                    return;
                }
                DrawableRequestListener listener = new DrawableRequestListener(gifView);
                Context context = gifView.getContext();
                ZMGifView.LoadTarget loadTarget = gifView.loadTarget;
                String imagePath = gifView.imagePath;
                // Paths starting with content: go to Glide as a parsed Uri; any other path is
                // passed as the string itself.
                boolean isContentUri = imagePath.startsWith("content:");
                Uri uri = isContentUri ? Uri.parse(imagePath) : null;
                int placeholderId = R.drawable.zm_image_placeholder;
                int errorId = R.drawable.zm_image_download_error;
                int loaderMode = ImageLoaderConfig.DEFAULT_MODE;
                if (!ProcessInfo.isContextValid(context)) {
                    return;
                }
                RequestOptions options = new RequestOptions();
                if (placeholderId > -1) {
                    options.placeholder(placeholderId);
                }
                if (errorId > -1) {
                    options.error(errorId);
                }
                // DATA disk caching keeps the source bytes rather than transformed output, and
                // dontAnimate stops a cross-fade from placeholder to image.
                options.fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA);
                if (isContentUri) {
                    Glide.with(context).setDefaultRequestOptions(options).load(uri).listener(listener).into(loadTarget);
                } else {
                    Glide.with(context).setDefaultRequestOptions(options).load(imagePath).listener(listener).into(loadTarget);
                }
            }
        });
        // false leaves Glide's own failure handling in place while the posted retry is pending.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        return false;
    }
}
