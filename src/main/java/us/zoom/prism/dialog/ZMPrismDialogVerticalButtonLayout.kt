/*
 * A button container that is vertical from construction. Because it is always stacked, it notifies
 * any OrientationChangeListener as soon as one is registered, with no measure-time check.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.whiteboard.OrientationChangeListener
import us.zoom.whiteboard.OrientationListenerHost

class ZMPrismDialogVerticalButtonLayout(context: Context, attrs: AttributeSet?) :
    ZMPrismLinearLayout(
        context,
        attrs,
    ), OrientationListenerHost {

  init {
    orientation = LinearLayout.VERTICAL
  }

  private var orientationListener: OrientationChangeListener? = null
    set(value) {
      field = value
      // Setting a null listener just clears it, and nothing is notified.
      value?.onOrientationChanged()
    }

  override fun setOrientationChangeListener(listener: OrientationChangeListener?) {
    orientationListener = listener
  }
}
