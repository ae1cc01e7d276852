/*
 * Lazily created process-wide singleton holding two long native handles, both starting at 0.
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PerformanceCounters {
    @Nullable
    public static PerformanceCounters instance = null;
    public long primaryNativeHandle = 0L;
    public long secondaryNativeHandle = 0L;
    @NonNull
    public synchronized static PerformanceCounters getInstance() {
        if (null == instance) {
            instance = new PerformanceCounters();
        }
        return instance;
    }
}
