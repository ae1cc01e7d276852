/*
 * Cancels a WbBottomSheetDialog when the area outside its sheet is tapped, if the dialog currently
 * allows it.
 */
package us.zoom.whiteboard;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.View;

public final class WbDialogCancelListener implements View.OnClickListener {
    public final WbBottomSheetDialog dialog;

    public WbDialogCancelListener(WbBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        WbBottomSheetDialog dialog = this.dialog;
        if (dialog.cancelable && ((Dialog) dialog).isShowing()) {
            WbBottomSheetDialog dialog2 = this.dialog;
            // The outside-cancel flag is read from the dialog's theme at most once, and only if
            // setCanceledOnTouchOutside was never called; a missing attribute counts as true.
            if (!dialog2.attrsLoaded) {
                TypedArray a = ((Dialog) dialog2).getContext().obtainStyledAttributes(new int[]{16843611});
                dialog2.canceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
                dialog2.attrsLoaded = true;
            }
            // A theme value of false leaves the dialog open even though it is cancelable.
            if (this.dialog.canceledOnTouchOutside) {
                ((Dialog) this.dialog).cancel();
            }
        }
    }
}
