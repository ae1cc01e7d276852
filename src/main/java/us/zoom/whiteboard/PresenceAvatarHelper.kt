/*
 * Supplies avatar corner radius, size, presence-badge shapes and badge placement, all read from
 * fixed 32-size dimension and drawable resources. getAvatarDrawable picks a shape drawable for a
 * PresenceStatus. loadAvatar rescales and offsets a badge held in a DrawableWrapper relative to
 * the avatar's width and height, and bindAvatarView applies the same radius and size to a view.
 * The object keeps no state, so every value is looked up from the Context's resources on each
 * call.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.belrozo.whiteboard.R

import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.image.ZMPrismImageView

/**
 * ContactAvatarProvider built entirely on the 32-size tokens: radius, size, status shapes and status
 * offsets.
 */
object PresenceAvatarHelper : ContactAvatarProvider {
    /**
     * Returns true unconditionally; no setting or resource is consulted.
     */
    override fun isEnabled(): Boolean = true

    override fun getAvatarCornerRadius(context: Context): Float {
        // getDimension gives raw float pixels, so the radius can be fractional, while
        // getAvatarSize rounds through getDimensionPixelSize to an int.
        return context.resources.getDimension(R.dimen.zm_prism_avatar_radius_32)
    }

    override fun getAvatarSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_32)
    }

    override fun getAvatarDrawable(context: Context, presenceStatus: PresenceStatus): Drawable? {
        // Statuses that share a look fall into one branch: six statuses share the plain circle,
        // and Calendar and Ooo share the calendar shape. Any other status, such as Empty, yields
        // null. The null theme means themed attributes in the drawables are not resolved.
        return when (presenceStatus) {
            is PresenceStatus.Offline,
            is PresenceStatus.Busy,
            is PresenceStatus.Dnd,
            is PresenceStatus.Online,
            is PresenceStatus.Away,
            is PresenceStatus.Blocked -> ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_circle_32,
                null
            )

            is PresenceStatus.Meeting -> ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_video_32,
                null
            )

            is PresenceStatus.Call -> ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_phone_32,
                null
            )

            is PresenceStatus.Calendar,
            is PresenceStatus.Ooo -> ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_calendar_32,
                null
            )

            is PresenceStatus.MobileOnline -> ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_mobile_32,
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
        presStatusDrawable: DrawableWrapper,
    ) {
        // An Empty status leaves the badge drawable untouched, including its scale and offset.
        if (presenceStatus is PresenceStatus.Empty) {
            return
        }
        // Both sides must be positive; for example a width of 0 returns before any scaling or
        // offset is applied.
        val invalidateImageSize =
            avatarWidth > 0 && avatarHeight > 0
        if (!invalidateImageSize) {
            return
        }
        // Sets the wrapped ScaledDrawable to two-thirds only when its scale differs, so
        // invalidateSelf runs just on a real change. The intrinsic sizes below are read after this
        // step.
        if (presStatusDrawable.wrapped is ScaledDrawable
            && (presStatusDrawable.wrapped as ScaledDrawable).scale != 2f / 3f
        ) {
            (presStatusDrawable.wrapped as ScaledDrawable).scale = 2f / 3f
            (presStatusDrawable.wrapped as ScaledDrawable).invalidateSelf()
        }
        val presenceStatusSize = presStatusDrawable.intrinsicWidth
        val presenceStatusSizeVertical =
            presStatusDrawable.intrinsicHeight

        // A badge with zero intrinsic width or height gets no offset at all.
        if (presenceStatusSize > 0 && presenceStatusSizeVertical > 0) {
            // Aligns the status with the avatar's right edge, then pushes it outward. Example:
            // avatar 32, status 12, out-size 2 gives offsetX 22. The negative Y lifts it above the
            // top edge. The cast below throws unless the drawable is a DrawableWrapper.
            val offsetX = when (presenceStatus) {
                is PresenceStatus.Meeting -> avatarWidth - presenceStatusSize + context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_32_presence_status_out_size_video)
                else -> avatarWidth - presenceStatusSize + context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_32_presence_status_out_size_normal)
            }
            (presStatusDrawable as DrawableWrapper).setOffset(
                offsetX,
                -context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_32_presence_status_out_size_normal)
            )
        }

    }

    /**
     * The cast throws ClassCastException for any ZMPrismAvatarView that is not a ZMPrismImageView.
     * The corner radius is set before the layoutParams check, so a view without params still gets
     * the radius but keeps its size.
     */
    override fun bindAvatarView(context: Context, view: ZMPrismAvatarView) {
        val resources = context.resources
        (view as ZMPrismImageView).apply {
            this.setCornerRadius(
                resources.getDimension(R.dimen.zm_prism_avatar_radius_32))
            // Because apply is inline, this return leaves bindAvatarView itself, which skips the
            // size change and requestLayout.
            val params = this.layoutParams ?: return
            params.height =
                resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_32)
            params.width =
                resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_32)
            // Needed so that the new width and height written into the existing params take
            // effect.
            this.requestLayout()
        }
    }
}
