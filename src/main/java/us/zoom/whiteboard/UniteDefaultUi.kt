package us.zoom.whiteboard

import android.content.DialogInterface
import us.zoom.prism.topbar.ZMPrismDefaultTopBar

/** The default UI of a hybrid page shown in a dialog. */
object UniteDefaultUi {
    /** The page's top-bar action: the back button dismisses the dialog hosting the page. */
    class BackListener(val dialog: DialogInterface) : ZMPrismDefaultTopBar.TopBarActionListener
}
