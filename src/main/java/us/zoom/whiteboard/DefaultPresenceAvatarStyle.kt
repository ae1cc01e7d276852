/*
 * A stateless ContactAvatarProvider that reports itself disabled and sizes and rounds avatar views
 * from the 48-size avatar dimension resources. It never loads a presence drawable, and
 * getAvatarDrawable always returns null.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView

object DefaultPresenceAvatarStyle : ContactAvatarProvider {
    override fun isEnabled(): Boolean {
        return false
    }

    override fun getAvatarSize(context: Context): Int {
        val res = context.resources
        return res.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_48)
    }

    override fun getAvatarCornerRadius(context: Context): Float {
        val res = context.resources
        return res.getDimension(R.dimen.zm_prism_avatar_radius_48)
    }

    override fun bindAvatarView(context: Context, view: ZMPrismAvatarView) {
        val res = context.resources
        view.setCornerRadius(res.getDimension(R.dimen.zm_prism_avatar_radius_48))
        // With no layout params yet, the view keeps its size and only the corner radius is
        // applied. Width and height come from the same resource as getAvatarSize, so bound views
        // match the reported size.
        view.layoutParams?.apply {
            height = res.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_48)
            width = res.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_48)
            view.requestLayout()
        }
    }

    override fun loadAvatar(
        context: Context,
        presenceStatus: PresenceStatus,
        presenceWidth: Int,
        presenceStrokeWidth: Int,
        presStatusDrawable: DrawableWrapper
    ) {
    }

    override fun getAvatarDrawable(context: Context, presenceStatus: PresenceStatus): Drawable? {
        return null
    }

}
