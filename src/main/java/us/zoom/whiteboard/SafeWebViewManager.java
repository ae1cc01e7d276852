/*
 * Process-wide registry of web view wrappers keyed by session id, reached through the lazily
 * created InstanceHolder singleton. releaseWrapper removes a session's wrapper and tears it down
 * step by step. The manager also listens for memory trims and records when one of the listed
 * levels last arrived. The nested receiver forwards system locale changes to a listener.
 */
package us.zoom.whiteboard;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedHashMap;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.jni.WebViewSession;
import us.zoom.video_sdk.Logger;

public final class SafeWebViewManager implements ComponentCallbacks2 {

    @NonNull
    public final HashMap<String, Boolean> sessionMap = new HashMap<>();

    @NonNull
    public final LinkedHashMap<String, ReservedWrapper> activeWrappers = new LinkedHashMap<>();

    @NonNull
    public final TrimTimestamp trimTimer = new TrimTimestamp();

    /**
     * The entry is removed before teardown, so an unknown id or a second call for the same id does
     * nothing. Teardown order is to unbind the bridge, notify the session sink and uncombine its
     * bridge, uninitialise the wrapper, and finally free the web view's resources.
     */
    public final void releaseWrapper(@NonNull String sessionId) {
        ReservedWrapper entry = activeWrappers.remove(sessionId);
        if (entry != null) {
            entry.wrapper.unbindUniteBridge();
            UniteSafeWebViewWrapper wrapper = entry.wrapper;
            Logger.i("UniteSafeWebViewWrapper", "uncombine");
            WebViewSession session = wrapper.getUniteService();
            if (session != null) {
                session.getSink().onInstDestroyed();
                session.bridge.uncombine();
            }
            entry.wrapper.uninit();
            ZmSafeWebView webView = entry.wrapper.getWebView();
            if (webView != null) {
                webView.releaseResources();
            }
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only these five levels update the timestamp. Any other level, such as
        // TRIM_MEMORY_UI_HIDDEN, leaves it unchanged.
        if (level != TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_RUNNING_CRITICAL
                && level != TRIM_MEMORY_BACKGROUND && level != TRIM_MEMORY_MODERATE
                && level != TRIM_MEMORY_COMPLETE) {
            return;
        }
        trimTimer.lastTrimTime = System.currentTimeMillis();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    /**
     * The instance is created when this holder class is first touched, which the JVM's class
     * initialisation makes happen once.
     */
    public static final class InstanceHolder {
        public static final SafeWebViewManager instance = new SafeWebViewManager();
    }

    public static final class TrimTimestamp {
        public long lastTrimTime = 0L;
    }

    public static final class LocaleChangeReceiver extends BroadcastReceiver {
        @NonNull
        public final Listener listener;

        public LocaleChangeReceiver(@NonNull Listener listener) {
            this.listener = listener;
        }

        @Override
        public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
            // Other broadcast actions reaching this receiver are ignored.
            if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
                listener.onLocaleChanged();
            }
        }

        public interface Listener {
            void onLocaleChanged();
        }
    }
}
