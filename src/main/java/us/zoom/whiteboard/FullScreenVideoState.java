package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The one FullscreenVideoHelper that shows a page's fullscreen video over the activity.
 */
public final class FullScreenVideoState {
    @NonNull
    public final AtomicReference<FullscreenVideoHelper> helper = new AtomicReference<>(new FullscreenVideoHelper());

    public static final class Holder {
        public static final FullScreenVideoState INSTANCE = new FullScreenVideoState();
    }
}
