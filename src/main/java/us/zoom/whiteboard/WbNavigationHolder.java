/*
 * Creates a FullscreenVideoHelper on the first request and returns that same instance on every
 * later call; the field stays null until then.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WbNavigationHolder {
    @Nullable
    public FullscreenVideoHelper navigator;

    @NonNull
    public final FullscreenVideoHelper getNavigator() {
        if (this.navigator == null) {
            this.navigator = new FullscreenVideoHelper();
        }

        return this.navigator;
    }
}
