/*
 * An abstract frame layout that subclasses complete by implementing Checkable's checked-state
 * methods.
 */
package us.zoom.whiteboard

import android.content.Context
import android.widget.Checkable
import us.zoom.prism.layout.ZMPrismFrameLayout

abstract class CheckablePrismFrameLayout(context: Context) : ZMPrismFrameLayout(context), Checkable {

}
