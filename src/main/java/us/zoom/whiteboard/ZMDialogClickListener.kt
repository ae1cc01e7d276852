package us.zoom.whiteboard

/** A prism dialog button's click: the dialog and the DialogInterface.BUTTON_* code. */
internal fun interface ZMDialogClickListener {
    fun onClick(dialog: ZmPrismDialog, which: Int)
}
