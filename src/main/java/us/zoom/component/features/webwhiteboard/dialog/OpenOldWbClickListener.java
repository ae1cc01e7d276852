/*
 * Handles the classic-whiteboard button of the switch tip: it logs the click under the tip
 * helper's tag, then looks up the web whiteboard sink on the global event bus and checks whether
 * its API is ready.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.content.DialogInterface;

import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.WbGlobalState;
import us.zoom.whiteboard.WebWbNativeSink;

/**
 *  click open old wb btn
 */
public final class OpenOldWbClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.e("ZmSwitchOldWbTipHelper", "click open old wb btn", new Object[0]);
        if (((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).isApiReady()) {
            ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
            ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
        }
    }
}
