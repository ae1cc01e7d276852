/*
 * An avatar provider that reports itself disabled and only sizes views. It rounds an avatar view's
 * corners and sets its width and height from the size-20 dimension resources. The getters return
 * those same resource values. loadAvatar does nothing, and getAvatarDrawable always returns null.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView

object PresenceAvatarStyle2 : ContactAvatarProvider {

    override fun isEnabled(): Boolean = false

    /**
     * If the view has no layout params yet, only the corner radius is applied.
     */
    override fun bindAvatarView(context: Context, avatarView: ZMPrismAvatarView) {
        val res = context.resources
        avatarView.apply {
            setCornerRadius(res.getDimension(R.dimen.zm_prism_avatar_radius_20))

            layoutParams?.apply {
                // Pixel size is rounded to whole pixels, while the radius keeps float precision
                // via getDimension.
                height = res.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_20)
                width = res.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_20)
                requestLayout()
            }
        }
    }

    override fun getAvatarCornerRadius(context: Context): Float =
        context.resources.getDimension(R.dimen.zm_prism_avatar_radius_20)

    override fun getAvatarSize(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_20)

    override fun loadAvatar(
        context: Context,
        presenceStatus: PresenceStatus,
        avatarBackgroundColor: Int,
        avatarBorderColor: Int,
        presStatusDrawable: DrawableWrapper
    ) {
    }

    override fun getAvatarDrawable(context: Context, presenceStatus: PresenceStatus): Drawable? = null
}
