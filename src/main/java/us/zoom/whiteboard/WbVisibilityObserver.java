/*
 * Observes a Boolean value and, each time it becomes true, makes the canvas load its url with
 * true.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import us.zoom.video_sdk.Logger;

public final class WbVisibilityObserver implements Observer<Boolean> {
    public final WbCanvasLogic canvas;

    public WbVisibilityObserver(WbCanvasLogic canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void onChanged(@Nullable Boolean value) {
        Boolean isWbUrl = value;
        // Null is ignored without logging; false is logged but triggers nothing.
        if (isWbUrl != null) {
            Logger.log("ZMWbCanvasLogic", "ShowWbUI,onChanged: " + isWbUrl, new Object[0]);
            if (isWbUrl) {
                this.canvas.loadUrl(true);
            }
        }

    }
}
