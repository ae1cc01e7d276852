package us.zoom.whiteboard

import android.content.Context

/**
 * Builds a prism alert dialog: the caller fills [params] (title, message, buttons and their
 * listeners, cancelable), then [create] makes the dialog with them.
 */
internal class ZMAlertDialogBuilder(context: Context) {
    @JvmField
    val params: PrismDialogController.Params = PrismDialogController.Params(context)

    fun create(): ZmPrismDialog {
        val dialog = ZmPrismDialog(params.context)
        params.applyTo(dialog.helper)
        dialog.setCancelable(params.cancelable)
        return dialog
    }
}
