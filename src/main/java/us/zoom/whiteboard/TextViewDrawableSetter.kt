package us.zoom.whiteboard

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sets compound drawables on a [TextView] from drawable resources.
 * A resource id of 0 clears that side.
 */
class TextViewDrawableSetter(view: TextView) : TextViewHolder(view) {

    /**
     * Set Drawables placed to the left, top, right and bottom of the text.
     * For this, you should provide a drawable resource.
     */
    fun setDrawables(
        @DrawableRes left: Int,
        @DrawableRes top: Int,
        @DrawableRes right: Int,
        @DrawableRes bottom: Int
    ) {
        // A resource id of 0 becomes null, which skips the lookup and clears that side. Drawables
        // load with no theme. Bounds are set to each drawable's intrinsic size.
        val drawableLeft = if (left == 0) null else ResourcesCompat.getDrawable(view.context.resources, left, null)
        val drawableTop = if (top == 0) null else ResourcesCompat.getDrawable(view.context.resources, top, null)
        val drawableRight = if (right == 0) null else ResourcesCompat.getDrawable(view.context.resources, right, null)
        val drawableBottom = if (bottom == 0) null else ResourcesCompat.getDrawable(view.context.resources, bottom, null)
        view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
    }

    /**
     * Set Drawables placed to the start, top, end and bottom of the text.
     * For this, you should provide a drawable resource.
     */
    fun setRelativeDrawables(
        @DrawableRes start: Int,
        @DrawableRes top: Int,
        @DrawableRes end: Int,
        @DrawableRes bottom: Int
    ) {
        // Start and end follow the view's layout direction, so in right-to-left layouts start is
        // drawn on the right. A 0 id clears that side, as in setDrawables.
        val drawableStart = if (start == 0) null else ResourcesCompat.getDrawable(view.context.resources, start, null)
        val drawableTop = if (top == 0) null else ResourcesCompat.getDrawable(view.context.resources, top, null)
        val drawableEnd = if (end == 0) null else ResourcesCompat.getDrawable(view.context.resources, end, null)
        val drawableBottom = if (bottom == 0) null else ResourcesCompat.getDrawable(view.context.resources, bottom, null)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }

}
