/*
 * Mutable holder for a single ClientInfo, null until a caller fills it.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;

public final class WbSettingsHolder {
    @Nullable
    public ClientInfo settings;
}
