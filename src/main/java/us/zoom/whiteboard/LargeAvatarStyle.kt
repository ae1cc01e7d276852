/*
 * An avatar style that sets an avatar view's corner radius and size from the _80 prism dimensions.
 * It reports itself as disabled, returns no drawable, and loadAvatar does nothing.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable

import com.belrozo.whiteboard.R

import us.zoom.prism.avatar.ZMPrismAvatarView

public object LargeAvatarStyle : ContactAvatarProvider {

    override fun isEnabled(): Boolean = false

    override fun getAvatarDrawable(context: Context, presenceStatus: PresenceStatus): Drawable? {
        return null
    }

    override fun getAvatarCornerRadius(context: Context): Float {
        // getDimension returns raw float pixels. The size getters use getDimensionPixelSize, which
        // rounds to whole pixels.
        return context.resources.getDimension(R.dimen.zm_prism_avatar_radius_80)
    }

    override fun getAvatarSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_80)
    }

    /**
     * The corner radius is always set. The size is changed only when the view already has layout
     * params, and requestLayout makes the new size take effect.
     */
    override fun bindAvatarView(
        context: Context,
        avatarView: ZMPrismAvatarView
    ) {
        val resources = context.resources
        avatarView.setCornerRadius(resources.getDimension(R.dimen.zm_prism_avatar_radius_80))
        val layoutParams = avatarView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_80)
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_80)
            avatarView.requestLayout()
        }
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
