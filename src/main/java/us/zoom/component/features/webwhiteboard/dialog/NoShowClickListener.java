/*
 * Clears the enabled flag of the dialog's activity-scoped FlagViewModel when the continue button
 * of ZmOpenWhiteboardTipDialog is pressed, and does nothing if that dialog never obtained a view
 * model.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import us.zoom.whiteboard.FlagViewModel;

public final class NoShowClickListener implements DialogInterface.OnClickListener {

    @NonNull
    public final ZmOpenWhiteboardTipDialog dialog;

    public NoShowClickListener(@NonNull ZmOpenWhiteboardTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FlagViewModel viewModel = dialog.viewModel;
        if (viewModel != null) {
            viewModel.getEnabledLiveData().setValue(false);
        }
    }

}
