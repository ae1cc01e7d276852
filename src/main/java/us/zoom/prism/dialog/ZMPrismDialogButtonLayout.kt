/*
 * Keeps dialog action buttons in a row until they no longer fit, then stacks them. While not yet
 * stacked, each measure checks every visible child at its natural width. It switches to a
 * vertical, full-width layout with dividers if more than two buttons are visible or their widths
 * exceed the space. Stacking is one-way: stacked is set true and never cleared here, so later
 * measures skip the check. A registered OrientationChangeListener is told when stacking happens.
 * It is also told at once on registration if the layout is already stacked.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import com.belrozo.whiteboard.R

import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.whiteboard.OrientationChangeListener
import us.zoom.whiteboard.OrientationListenerHost

class ZMPrismDialogButtonLayout(context: Context, attrs: AttributeSet?) : ZMPrismLinearLayout(context, attrs),
    OrientationListenerHost {

  /**
   * Counts every child that is not GONE. INVISIBLE children still count toward the more-than-two
   * rule.
   */
  private val notGoneCount: Int
      get() {
        var count = 0
        for (i in 0 until childCount) {
          val child = getChildAt(i)
          if (child.visibility != GONE) {
            count++
          }
        }
        return count
      }

  var stacked: Boolean = false
    private set

  private var orientationListener: OrientationChangeListener? = null
    set(value) {
      field = value
      // A listener attached before stacking is only told later, from onMeasure, when the switch
      // happens.
      if (stacked) {
        value?.onOrientationChanged()
      }
    }

  override fun setOrientationChangeListener(listener: OrientationChangeListener?) {
    orientationListener = listener
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (!stacked) {
      val notGoneCount: Int = this.notGoneCount
      var stackedWillBeInvisible: Boolean
      if (childCount != 0) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A zero width leaves stackedWillBeInvisible false, which forces stacking whenever there
        // is at least one child.
        if (width == 0) {
          stackedWillBeInvisible = false
        } else {
          var measuredWidth = 0 as Int
          for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility != GONE) {
              // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
              // single-row width.
              child.measure(0, 0)
              measuredWidth += child.measuredWidth
              val lp = child.layoutParams
              if (lp is ZMPrismLinearLayout.AccessibilityLinearLayoutParams) {
                measuredWidth += lp.leftMargin + lp.rightMargin
              }
            }
          }
          // True when the row fits. For example, buttons of 120 and 100 px with 8 px side margins
          // each, plus 16 px padding per side, need 268 px or less.
          stackedWillBeInvisible = paddingLeft + paddingRight + measuredWidth <= width
        }
      } else {
        // With no children, notGoneCount is 0 and the row counts as fitting, so nothing stacks.
        stackedWillBeInvisible = true
      }
      // Stack the buttons vertically when more than two are shown or they don't fit in one row.
      if (notGoneCount > 2 || !stackedWillBeInvisible) {
        setOrientation(LinearLayout.VERTICAL)
        dividerDrawable = ColorDrawable(context.getColor(R.color.border_border_subtle_neutral))
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE
        // Takes a snapshot before removing, because removing views changes the live child list
        // that children iterates.
        val children = children.toList()
        for (child in children) {
          removeView(child)
        }
        val margin =
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_dialog_action_button_vertical_margin)
        // Re-adding from last to first, each at index size-1-i2, reverses the order. For example,
        // [A,B,C] becomes C at 0, then B at 1, then A at 2, giving [C,B,A].
        for (i2 in children.indices.reversed()) {
          val child: View = children[i2]
          val lp = child.layoutParams
          if (lp is ZMPrismLinearLayout.AccessibilityLinearLayoutParams) {
            lp.width = LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER_VERTICAL
            lp.marginStart = 0
            lp.topMargin = margin
            lp.marginEnd = 0
            lp.bottomMargin = margin
          }
          if (child is ZMPrismButton) {
            child.isSingleLine = false
            // Full-width buttons may wrap to three lines instead of being cut to one.
            child.maxLines = 3
            child.setCornerRadius(0f)
          }
          addView(child, children.size - 1 - i2)
        }
        // Clears start, end and bottom padding and keeps only the top padding.
        setPaddingRelative(0, getPaddingTop(), 0, 0)
        stacked = true
        orientationListener?.onOrientationChanged()
      }
    }
    // Always runs. When stacking has just happened, it measures with the new vertical orientation
    // and layout params.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
