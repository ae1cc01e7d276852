/*
 * A single static constant fixed to ConfigType.DEFAULT. The class has no instance state.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 共享的默认配置。
 */
@StabilityInferred(parameters = 0)
public final class SharedConfigHolder {
    @NotNull
    public static final ConfigType defaultConfig = ConfigType.DEFAULT;
}
