package us.zoom.whiteboard;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class BaseChipView extends View {
    /**
     * These getters are final, so every subclass reports chip id 0 and null text.
     */
    public final int getChipId() {
        return 0;
    }

    @Nullable
    public final CharSequence getText() {
        return null;
    }
}
