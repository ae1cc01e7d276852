/*
 * Immutable pair of optional text and an on/off flag.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;

public final class StringFlagPair {
    @Nullable
    public final String text;
    public final boolean enabled;

    public StringFlagPair(@Nullable String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
