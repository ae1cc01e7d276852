/*
 * Avatar provider that reports itself disabled and gives avatars the 110 size and corner radius
 * dimensions; it provides no drawable and loads nothing.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView

object PresenceAvatarStyle : ContactAvatarProvider {

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getAvatarCornerRadius(context: Context): Float {
        return context.resources.getDimension(R.dimen.zm_prism_avatar_radius_110)
    }

    /**
     * getDimensionPixelSize gives a whole pixel size, unlike the float radius.
     */
    override fun getAvatarSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_110)
    }

    /**
     * Applies the radius, then makes the view square at the 110 size and requests layout; without
     * layout params only the radius changes.
     */
    override fun bindAvatarView(context: Context, avatarView: ZMPrismAvatarView) {
        val resources = context.resources
        avatarView.setCornerRadius(
            resources.getDimension(R.dimen.zm_prism_avatar_radius_110)
        )
        avatarView.getLayoutParams()?.run {
            height = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_110)
            width = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_110)
            avatarView.requestLayout()
        }
    }

    override fun getAvatarDrawable(context: Context, presenceStatus: PresenceStatus): Drawable? {
        return null
    }

    override fun loadAvatar(
        context: Context,
        presenceStatus: PresenceStatus,
        width: Int,
        height: Int,
        presStatusDrawable: DrawableWrapper
    ) {
    }
}
