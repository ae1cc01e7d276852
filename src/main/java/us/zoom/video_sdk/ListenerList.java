/*
 * Listeners live in a copy-on-write list, so any thread may add or remove them while others
 * iterate a snapshot array.
 */
package us.zoom.video_sdk;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/** A thread-safe list of listeners; getAll gives a snapshot to iterate. */
public final class ListenerList {

    private final CopyOnWriteArrayList<IListener> listeners = new CopyOnWriteArrayList<>();

    public void add(@NonNull IListener listener) {
        // addIfAbsent compares with equals, so adding the same listener twice keeps one entry.
        listeners.addIfAbsent(listener);
    }

    public void remove(@NonNull IListener listener) {
        listeners.remove(listener);
    }

    @NonNull
    public IListener[] getAll() {
        return listeners.toArray(new IListener[0]);
    }
}
