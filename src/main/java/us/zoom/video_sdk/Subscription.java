package us.zoom.video_sdk;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

/**
 * An observer registered through {@link LiveValue#subscribe}, handed back to
 * {@link LiveValue#unsubscribe}.
 */
public final class Subscription<T> {

    @NonNull
    final Observer<T> observer;

    Subscription(@NonNull Observer<T> observer) {
        this.observer = observer;
    }
}
