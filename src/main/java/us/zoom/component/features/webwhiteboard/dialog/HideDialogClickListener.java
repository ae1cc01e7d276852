package us.zoom.component.features.webwhiteboard.dialog;

import android.content.DialogInterface;

import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.WbGlobalState;
import us.zoom.whiteboard.WbWebCallback;
import us.zoom.whiteboard.WebWbNativeSink;

/*
 *  click don't show btn
 */
public final class HideDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Positive button of the switch tip. When the web whiteboard API is ready and present, its
     * back-to-classic-whiteboard tip is hidden; otherwise only the log is written.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.e("ZmSwitchOldWbTipHelper", "click don't show btn", new Object[0]);
        if (((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).isApiReady()) {
            WbWebCallback webCallback = ((WebWbNativeSink) WbGlobalState.eventBus.listener.getValue()).getApi();
            if (webCallback == null) {
                return;
            }
            webCallback.hideBackClassicWbTip();
        }
    }
}
