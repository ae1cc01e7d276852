/*
 * Scrolls its content like NestedScrollView, with an opt-in mode in which a child whose height is
 * MATCH_PARENT is measured from this view's own height spec instead of through the superclass. The
 * mode comes from prismAllowMatchParent at construction or from setAllowMatchParent, which
 * requests a new layout. Construction also applies an optional rounded background and, when its
 * margins are equal and non-zero, clips drawing to the outline.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.MarginProvider
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.setBackgroundPreservingPadding

@StabilityInferred(parameters = 0)
open class ZMPrismScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val backgroundHelper = ViewBackgroundHolder(this)

    private var allowMatchParent = false

    init {
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let {
            setBackgroundPreservingPadding(it)
            // Example: margins of 8, 8, 8, 8 turn clipping on, while 0 on every side or 8, 8, 8, 4
            // leave it off.
            val margins = it as MarginProvider
            // Clip to the outline only when all four values are equal and non-zero
            if(margins.marginLeft != 0f && margins.marginLeft == margins.marginRight
                && margins.marginRight == margins.marginTop && margins.marginTop == margins.marginBottom) {
                clipToOutline = true
            }
        }
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismScrollView, defStyleAttr, 0).let {
            allowMatchParent =
                it.getBoolean(R.styleable.ZMPrismScrollView_prismAllowMatchParent, false)
            it.recycle()
        }
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    final override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams

        // Only a match-parent height takes this path; any other height, or the mode being off,
        // goes to the superclass. Example: an exact 800 px parent height with 16 px top and bottom
        // padding gives the child an exact height of 768.
        if(allowMatchParent && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                paddingLeft + paddingRight, lp.width)

            val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                paddingTop + paddingBottom, lp.height)

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        } else {
            super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec)
        }
    }

    final override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int,
        widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // Follows the same rule as measureChild, and also subtracts the child's margins and the
        // space already used.
        val lp = child.layoutParams as MarginLayoutParams

        if(allowMatchParent && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Example: a width spec of exactly 400, padding 8 and 8, margins 4 and 4 and a
            // widthUsed of 0 leave 376 for a match-parent child width.
            val childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width)

            val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed, lp.height)

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec,
                widthUsed, parentHeightMeasureSpec, heightUsed)
        }
    }

    /**
     * requestLayout makes the next measure pass use the new mode.
     */
    fun setAllowMatchParent(measure: Boolean) {
        allowMatchParent = measure
        requestLayout()
    }
}
