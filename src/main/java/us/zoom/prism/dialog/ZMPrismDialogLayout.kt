/*
 * Measures a dialog column made of up to three known panels: top, content or custom, and buttons.
 * The top panel gets its natural height and the buttons get only their minimum. The content gets
 * what is left. Any space still left goes first to the buttons, up to their natural height, and
 * then to the content. An unknown visible child or a second content panel falls back to the plain
 * LinearLayoutCompat measure. When the width is not exact, MATCH_PARENT children are remeasured to
 * the final width. onLayout stacks the visible children top to bottom and applies each child's
 * horizontal gravity.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat

import com.belrozo.whiteboard.R

import kotlin.math.max

import us.zoom.whiteboard.ViewBackgroundHolder

class ZMPrismDialogLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context,
    attrs) {

  private val backgroundDelegate = ViewBackgroundHolder(this)

  /**
   * Background resources are routed to ViewBackgroundHolder instead of the view's own handling.
   */
  override fun setBackgroundResource(resid: Int) {
    backgroundDelegate.applyBackgroundRes(resid)
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var buttonPanel: View? = null

    var topPanel: View? = null
    var contentPanel: View? = null
    val childCount: Int = childCount
    for (i in 0 until childCount) {
      val child: View = getChildAt(i)
      if (child.visibility != GONE) {
        val id: Int = child.id
        if (id == R.id.topPanel) {
          topPanel = child
        } else if (id == R.id.buttonPanel) {
          buttonPanel = child
        } else if (id == R.id.contentPanel || id == R.id.customPanel) {
          // A visible contentPanel together with a visible customPanel counts as two content
          // panels, which triggers the fallback.
          if (contentPanel != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
          }
          contentPanel = child
        } else {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec)
          return
        }
      }
    }
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    var childState = 0 as Int
    var usedHeight = paddingTop + paddingBottom
    if (topPanel != null) {
      // A height spec of 0 is UNSPECIFIED, so the title takes its natural height.
      topPanel.measure(widthMeasureSpec, 0)
      usedHeight += topPanel.measuredHeight
      childState = combineMeasuredStates(childState, topPanel.measuredState)
    }
    // The button panel first only gets its minimum height; leftover space is handed out below.
    var buttonHeight = 0 as Int
    var buttonWantsHeight = 0 as Int
    if (buttonPanel != null) {
      buttonPanel.measure(widthMeasureSpec, 0)
      buttonHeight = MinHeightHelper.getContentMinHeight(buttonPanel)
      // This is the extra height the buttons would like above their minimum. A natural height of
      // 120 with a minimum of 48 wants 72 more.
      buttonWantsHeight = buttonPanel.measuredHeight - buttonHeight
      usedHeight += buttonHeight
      childState = combineMeasuredStates(childState, buttonPanel.measuredState)
    }
    var middleHeight = 0 as Int
    if (contentPanel != null) {
      // Mode 0 is UNSPECIFIED, so the content is measured without a limit. Otherwise it is capped
      // at what is left, never below 0.
      val middleHeightSpec = if (heightMode == 0) {
        0
      } else {
        MeasureSpec.makeMeasureSpec(max(0, heightSize - usedHeight), heightMode)
      }
      contentPanel.measure(widthMeasureSpec, middleHeightSpec)
      middleHeight = contentPanel.measuredHeight
      usedHeight += middleHeight
      childState = combineMeasuredStates(childState, contentPanel.measuredState)
    }
    // This can be negative when the content overflows. Then givenHeight is not positive and the
    // buttons keep their minimum.
    var remainingHeight = heightSize - usedHeight
    if (buttonPanel != null) {
      usedHeight -= buttonHeight
      // For example, with height 600, no padding, a top panel of 80, button minimum 48 and content
      // 400, used is 528. That leaves 72, all of which goes to the buttons, making them exactly
      // 120 and leaving 0.
      val givenHeight = remainingHeight.coerceAtMost(buttonWantsHeight)
      if (givenHeight > 0) {
        buttonHeight += givenHeight
        remainingHeight -= givenHeight
      }
      buttonPanel.measure(
          widthMeasureSpec,
          MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY)
      )
      usedHeight += buttonPanel.measuredHeight
      childState = combineMeasuredStates(childState, buttonPanel.measuredState)
    }
    // Space left after the buttons is added to the content. The content is then remeasured with
    // the original height mode.
    if (contentPanel != null && remainingHeight > 0) {
      usedHeight -= middleHeight
      middleHeight += remainingHeight
      val middleHeightSpec = MeasureSpec.makeMeasureSpec(middleHeight, heightMode)
      contentPanel.measure(widthMeasureSpec, middleHeightSpec)
      usedHeight += contentPanel.measuredHeight
      childState = combineMeasuredStates(childState, contentPanel.measuredState)
    }
    var maxWidth = 0 as Int
    for (i2 in 0 until childCount) {
      val child: View = getChildAt(i2)
      if (child.visibility != GONE) {
        maxWidth = max(maxWidth, child.measuredWidth)
      }
    }
    setMeasuredDimension(
        resolveSizeAndState(paddingLeft + paddingRight + maxWidth, widthMeasureSpec, childState),
        resolveSizeAndState(usedHeight, heightMeasureSpec, 0)
    )
    // With a non-exact width, the measured width is the widest child, so MATCH_PARENT children
    // must be stretched to it now.
    if (widthMode != MeasureSpec.EXACTLY) {
      forceUniformWidth(childCount, heightMeasureSpec)
    }
  }

  /**
   * Remeasures MATCH_PARENT children at the layout's exact measured width. Their height param is
   * set to the current measured height during the call and then restored, so only the width
   * changes.
   */
  private fun forceUniformWidth(count: Int, heightMeasureSpec: Int) {
    val uniformMeasureSpec =
        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
    for (i in 0 until count) {
      val child: View = getChildAt(i)
      if (child.visibility != GONE) {
        val lp = child.layoutParams as LinearLayoutCompat.LayoutParams
        if (lp.width == -1) {
          val oldHeight = lp.height
          lp.height = child.measuredHeight
          measureChildWithMargins(child, uniformMeasureSpec, 0, heightMeasureSpec, 0)
          lp.height = oldHeight
        }
      }
    }
  }

  public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val paddingLeft: Int = paddingLeft
    val width = r - l
    val childRight: Int = width - paddingRight
    val childSpace = (width - paddingLeft) - paddingRight
    val totalLength = measuredHeight
    val count = childCount
    val gravity: Int = getGravity()
    val majorGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
    val minorGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
    var childTop =
        when (majorGravity) {
          // The whole block is centred using the measured height, which includes padding.
          Gravity.CENTER_VERTICAL -> paddingTop + ((b - t) - totalLength) / 2
          Gravity.BOTTOM -> ((paddingTop + b) - t) - totalLength
          else -> paddingTop
        }
    for (i in 0 until count) {
      val child: View? = getChildAt(i)
      if (child != null && child.visibility != GONE) {
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        val lp = child.layoutParams as LinearLayoutCompat.LayoutParams
        var gravity = lp.gravity
        // A negative child gravity (unset) falls back to the layout's own horizontal gravity.
        if (gravity < 0) {
          gravity = minorGravity
        }
        val childLeft: Int
        // Resolving to absolute gravity maps start and end to left or right according to layout
        // direction. So in RTL, start means right.
        when (GravityCompat.getAbsoluteGravity(
            gravity, ViewCompat.getLayoutDirection(this)
        ) and Gravity.HORIZONTAL_GRAVITY_MASK) {
          Gravity.CENTER_HORIZONTAL -> {
            childLeft = ((childSpace - childWidth) / 2 + paddingLeft + lp.leftMargin) - lp.rightMargin
          }
          Gravity.RIGHT -> {
            childLeft = (childRight - childWidth) - lp.rightMargin
          }
          else -> {
            childLeft = paddingLeft + lp.leftMargin
          }
        }
        val childPosition = childTop + lp.topMargin
        child.layout(childLeft, childPosition, childLeft + childWidth, childPosition + childHeight)
        // The next child begins below this one's bottom margin, so margins add up and do not
        // collapse.
        childTop = childPosition + childHeight + lp.bottomMargin
      }
    }
  }

  /**
   * Returns a view's minimum height if it has one. Otherwise it checks the only child of a
   * single-child group, and so on down. In all other cases it returns 0. For example, a wrapper
   * with no minimum around one button with minHeight 48 gives 48.
   */
  object MinHeightHelper {
    fun getContentMinHeight(panel: View): Int {
      val minHeight = ViewCompat.getMinimumHeight(panel)
      return if (minHeight > 0) {
        minHeight
      } else if ((panel is ViewGroup) && panel.childCount == 1) {
        getContentMinHeight(panel.getChildAt(0))
      } else {
        0
      }
    }
  }

}
