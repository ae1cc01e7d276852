package com.belrozo.videobox.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Shows an image as an animated GIF; when the GIF load fails, GifLoadRequestListener shows the
 * same image as a static picture through loadTarget.
 */
public class ZMGifView extends AppCompatImageView {

    @Nullable
    public LoadTarget loadTarget;
    @Nullable
    public String imagePath;

    public ZMGifView(@NonNull Context context) {
        super(context);
    }

    public ZMGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the image at path (a file path, URL or content: URI) as a GIF.
     */
    public void setGifPath(@Nullable String path) {
        imagePath = path;
        loadTarget = new LoadTarget(this);
        if (path == null) {
            return;
        }
        Object model = path.startsWith("content:") ? Uri.parse(path) : path;
        Glide.with(getContext()).asGif().load(model).listener(new GifLoadRequestListener(this)).into(this);
    }

    /**
     * The target the static fallback is drawn into.
     */
    public static class LoadTarget extends DrawableImageViewTarget {
        public LoadTarget(@NonNull ZMGifView view) {
            super(view);
        }
    }
}
