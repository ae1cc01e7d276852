/*
 * Re-centres a dialog's title and message each time the orientation changes, reading both views
 * from the shared PrismDialogController; it keeps no state beyond that controller.
 */
package us.zoom.whiteboard;

import android.view.Gravity;
import android.widget.TextView;

import us.zoom.prism.text.ZMPrismTextView;

public final class CenteredTextUpdater implements OrientationChangeListener {
    public final PrismDialogController controller;

    public CenteredTextUpdater(PrismDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onOrientationChanged() {
        // Views are fetched from the controller on every call rather than cached, so views the
        // controller swaps in later are the ones updated.
        PrismDialogController prismDialogController = this.controller;
        ZMPrismTextView zMPrismTextView = prismDialogController.titleView;
        TextView textView = prismDialogController.messageView;

        // Only a CenteredTextView title is centred; a plain ZMPrismTextView or a null title fails
        // instanceof and is left alone.
        if (zMPrismTextView instanceof PrismDialogController.CenteredTextView) {
            ((PrismDialogController.CenteredTextView) zMPrismTextView).centerText();
        }

        // A null message view is skipped. Gravity is set again on each call, so repeated calls
        // give the same result.
        if (textView != null) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
