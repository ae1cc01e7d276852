/*
 * Shows a flat placeholder block: the image view is filled once at construction with a subtle
 * neutral colour, and later attempts to change its image are ignored.
 */
package us.zoom.prism.skeleton

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.image.ZMPrismImageView

@StabilityInferred(parameters = 0)
class ZMPrismSkeletonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ZMPrismImageView(context, attrs, defStyleAttr) {

    init {
        // Goes through super because this class's own setImageDrawable does nothing, so without
        // super the fill would never be set.
        super.setImageDrawable(
            ColorDrawable(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.fill_fill_subtle_neutral,
                    null
                )
            )
        )
    }


    /**
     * These no-ops keep callers and inflated attributes from replacing the fill.
     */
    override fun setImageResource(resId: Int) = Unit
    override fun setImageDrawable(drawable: Drawable?) = Unit

}
