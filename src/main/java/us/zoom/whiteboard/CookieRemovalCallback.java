package us.zoom.whiteboard;

import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives the result of CookieManager.removeAllCookies for a WebViewCookieStore: the removal is
 * flushed to storage, and a pending callback hears onCancel when nothing was removed.
 */
final class CookieRemovalCallback implements ValueCallback<Boolean> {
    @NonNull
    private final WebViewCookieStore store;
    @Nullable
    private final ActionCallback callback;

    CookieRemovalCallback(@NonNull WebViewCookieStore store, @Nullable ActionCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        store.flushCookies();
        if (callback != null && !Boolean.TRUE.equals(removed)) {
            callback.onCancel();
        }
    }
}
