/*
 * A Glide listener for static drawable loads that only logs failures and otherwise lets Glide
 * proceed as normal.
 */
package com.belrozo.videobox.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import us.zoom.video_sdk.Logger;

public final class DrawableRequestListener implements RequestListener<Drawable> {

    public final ZMGifView gifView;

    public DrawableRequestListener(ZMGifView gifView) {
        this.gifView = gifView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false after logging leaves Glide's own failure handling in place, such as
        // showing the request's error drawable on the target.
        Logger.error("ZMGifView", "onLoadFailed", e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        // false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
