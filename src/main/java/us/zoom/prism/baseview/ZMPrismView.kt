/*
 * Defines a base View whose setBackgroundResource is handled by a ViewBackgroundHolder made for
 * this view, rather than by View's own implementation.
 */
package us.zoom.prism.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.whiteboard.ViewBackgroundHolder

open class ZMPrismView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    private val delegate = ViewBackgroundHolder(this)

    override fun setBackgroundResource(resId: Int) {
        delegate.applyBackgroundRes(resId)
    }

}
