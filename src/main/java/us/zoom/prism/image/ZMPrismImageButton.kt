/*
 * Image button that routes image and background resource loading through helper holders built
 * around itself: a nonzero drawable id is resolved with ResourcesCompat and set on the image
 * holder's view, id 0 clears the image, and background ids are handed to the background holder.
 */
package us.zoom.prism.image

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import us.zoom.whiteboard.ImageViewHolder
import us.zoom.whiteboard.ViewBackgroundHolder

@StabilityInferred(parameters = 0)
class ZMPrismImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val backgroundDelegate = ViewBackgroundHolder(this)

    private val imageDelegate: ImageViewHolder =
        ImageViewHolder(this)

    override fun setImageResource(@DrawableRes resId: Int) {
        if (resId != 0) {
            val imageView = imageDelegate.view
            // A null theme is passed, so the drawable is resolved without theme attributes.
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(imageView.context.resources, resId, null)
            )
            return
        }
        imageDelegate.view.setImageDrawable(null)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundDelegate.applyBackgroundRes(resId)
    }
}
