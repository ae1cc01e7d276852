/*
 * A checked text view for dialog list items. It reads a prismSelectionType attribute once at
 * construction. It then reports its accessibility class name as a radio button for 0 and a
 * checkbox for 1. Any other value keeps the name set by the superclass.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo

import com.belrozo.whiteboard.R

import us.zoom.whiteboard.StyledCheckedTextView

class ZMPrismDialogCheckedTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.ZMPrismCheckedTextStyle,
) : StyledCheckedTextView(context, attrs, defStyleAttr) {

  private var selectionType = 0

  init {
    val obtainStyledAttributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.ZMPrismDialogCheckedTextView,
        defStyleAttr,
        0,
    )
    // A missing attribute defaults to 0, so an item is announced as single selection unless told
    // otherwise.
    selectionType =
      obtainStyledAttributes.getInt(R.styleable.ZMPrismDialogCheckedTextView_prismSelectionType, 0)
    // The styled attributes must be recycled only after the value has been read.
    obtainStyledAttributes.recycle()
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    when (selectionType) {
      // single selection
      0 -> info.className = "android.widget.RadioButton"
      // multiple selection
      1 -> info.className = "android.widget.CheckBox"
      else -> {}
    }
  }

}
