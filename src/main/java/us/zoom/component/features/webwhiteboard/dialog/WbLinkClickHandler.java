/*
 * Receives clicks on links embedded in the switch tip message and opens the whiteboard settings
 * URL from SwitchOldWbTipHelper in the owning dialog's context. The clicked url argument is not
 * read, so every link leads to the same page.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import us.zoom.whiteboard.LinkSpans;
import us.zoom.whiteboard.SwitchOldWbTipHelper;

public final class WbLinkClickHandler implements LinkSpans.OnLinkClickListener {

    @NonNull
    public final ZmSwitchOldWbTipDialog dialog;

    public final DialogInterface.OnClickListener listener;

    public WbLinkClickHandler(@NonNull ZmSwitchOldWbTipDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onLinkClick(View view, String url) {
        Dialog dialog1 = dialog.getDialog();
        SwitchOldWbTipHelper.openSettings(dialog.getContext(), SwitchOldWbTipHelper.getSettingsUrl());
    }
}
