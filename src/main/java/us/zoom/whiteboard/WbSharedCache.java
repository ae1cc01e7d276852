/*
 * Exposes a volatile static INSTANCE slot, null until assigned, plus a nested class marked for
 * Compose stability inference.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WbSharedCache {
    @Nullable
    public static volatile WbSharedCache INSTANCE;

    public WbSharedCache() {
        new HashMap<>();
    }

    @StabilityInferred(parameters = 0)
    public static final class StabilityHolder {
    }
}
