/*
 * Picks a 24-size presence badge drawable for each presence status, then sizes and places that
 * badge on a 24-size avatar. getAvatarDrawable maps the status to a shape resource. loadAvatar
 * then shrinks a wrapped ScaledDrawable to 16/24 of its size. It also shifts the AnchoredDrawable
 * right by the avatar width minus the badge's intrinsic width plus an overhang, and up by the
 * normal overhang. bindAvatarView, getAvatarSize and getAvatarCornerRadius all read the same 24
 * dimension resources, so the view and callers agree on size and radius.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView

public object AvatarPresenceStyle : ContactAvatarProvider {

    override fun getAvatarDrawable(
        context: Context,
        presenceStatus: PresenceStatus
    ): Drawable? {
        // Six statuses share the plain circle shape, and Calendar and Ooo share the calendar
        // shape; any status not listed, such as Empty, falls to else and gets null.
        return when (presenceStatus) {
            is PresenceStatus.Away,
            is PresenceStatus.Blocked,
            is PresenceStatus.Busy,
            is PresenceStatus.Dnd,
            is PresenceStatus.Offline,
            is PresenceStatus.Online ->
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.zm_prism_avatar_shape_circle_24,
                    null
                )

            is PresenceStatus.Calendar,
            is PresenceStatus.Ooo ->
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.zm_prism_avatar_shape_calendar_24,
                    null
                )

            is PresenceStatus.Call ->
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.zm_prism_avatar_shape_phone_24,
                    null
                )

            is PresenceStatus.Meeting ->
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.zm_prism_avatar_shape_video_24,
                    null
                )

            is PresenceStatus.MobileOnline ->
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.zm_prism_avatar_shape_mobile_24,
                    null
                )

            else -> null
        }
    }

    override fun loadAvatar(
        context: Context,
        presenceStatus: PresenceStatus,
        avatarWidth: Int,
        avatarHeight: Int,
        presStatusDrawable: DrawableWrapper
    ) {
        // Empty has no badge, so there is nothing to scale or place.
        if (presenceStatus is PresenceStatus.Empty) {
            return
        }
        // Non-positive avatar sizes would give meaningless offsets, so the drawable is left
        // untouched.
        if (avatarWidth <= 0 ||
            avatarHeight <= 0
        ) {
            return
        }

        // Scale down 24 px presence status icons to 16 px.
        val wrapped = presStatusDrawable.wrapped
        // Only a ScaledDrawable inside the wrapper is rescaled; any other wrapped drawable keeps
        // its own size.
        if (wrapped is ScaledDrawable) {
            val desiredScale = 16.0f / 24.0f
            // The check skips invalidation when an earlier call already set this scale, for
            // example on repeated loads of the same view.
            if (wrapped.scale != desiredScale) {
                wrapped.scale = desiredScale
                wrapped.invalidateSelf()
            }
        }

        // Add offset to anchor the presence status drawable.
        val statusIntrinsicWidth: Int = presStatusDrawable.intrinsicWidth
        val statusIntrinsicHeight: Int = presStatusDrawable.intrinsicHeight
        // A zero or negative intrinsic size means the badge size is unknown, so no offset is set.
        if (statusIntrinsicWidth > 0 &&
            statusIntrinsicHeight > 0
        ) {
            // For example, with an avatar width of 24, a badge width of 16 and an overhang of 2,
            // dx = 24 - 16 + 2 = 10. Meeting uses its own overhang dimension.
            val dx = avatarWidth -
                    statusIntrinsicWidth +
                    context.resources.getDimensionPixelSize(
                        if (presenceStatus is PresenceStatus.Meeting)
                            R.dimen.zm_prism_avatar_24_presence_status_out_size_video else R.dimen.zm_prism_avatar_24_presence_status_out_size_normal
                    )
            val dy = -context.resources.getDimensionPixelSize(
                R.dimen.zm_prism_avatar_24_presence_status_out_size_normal
            )

            (presStatusDrawable as AnchoredDrawable).setOffset(dx, dy)
        }
    }

    override fun bindAvatarView(
        context: Context,
        avatarView: ZMPrismAvatarView
    ) {
        val resources = context.resources
        avatarView.setCornerRadius(resources
            .getDimension(R.dimen.zm_prism_avatar_radius_24))

        // Adjust the size of the view.
        val lp = avatarView.layoutParams
        // With null layout params, only the corner radius is applied and the size stays as it was.
        lp?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_24)
            it.width = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_24)
            // Changing the layout params alone does not re-measure the view; requestLayout makes
            // the new size take effect.
            avatarView.requestLayout()
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Reads the same radius resource that bindAvatarView applies, so callers drawing the avatar
     * match the bound view.
     */
    override fun getAvatarCornerRadius(context: Context): Float {
        return context.resources.getDimension(R.dimen.zm_prism_avatar_radius_24)
    }

    override fun getAvatarSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_24)
    }
}
