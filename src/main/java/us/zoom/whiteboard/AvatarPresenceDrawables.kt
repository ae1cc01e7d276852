/*
 * Supplies the 40-size avatar style through ContactAvatarProvider. It reads the pixel size and
 * corner radius from dimension resources, picks a background shape for each presence status, and
 * places a presence status badge. getAvatarDrawable maps each status to a shape, loadAvatar resets
 * any scaling on the badge and offsets it against the avatar's width, and bindAvatarView pushes
 * the radius and size onto a view. The object keeps no state of its own, and every value comes
 * from the resources of the context passed in.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.image.ZMPrismImageView

/**
 * Avatar style for the 40x40 size.
 * */
object AvatarPresenceDrawables : ContactAvatarProvider {
    override fun isEnabled(): Boolean = true

    override fun getAvatarSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_40)
    }

    override fun getAvatarCornerRadius(context: Context): Float {
        return context.resources.getDimension(R.dimen.zm_prism_avatar_radius_40)
    }

    /**
     * Six statuses share the circle shape, and Calendar and Ooo share the calendar shape. Any
     * status not listed, such as Empty, yields null.
     */
    override fun getAvatarDrawable(
        context: Context,
        presenceStatus: PresenceStatus
    ): Drawable? = when (presenceStatus) {
        is PresenceStatus.Away,
        is PresenceStatus.Blocked,
        is PresenceStatus.Busy,
        is PresenceStatus.Dnd,
        is PresenceStatus.Offline,
        is PresenceStatus.Online -> {
            // A null theme means theme attributes inside the drawable are not resolved against any
            // theme.
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_circle_40,
                null
            )
        }

        is PresenceStatus.Calendar, is PresenceStatus.Ooo -> {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_calendar_40,
                null
            )
        }

        is PresenceStatus.Call -> {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_phone_40,
                null
            )
        }

        is PresenceStatus.Meeting -> {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_video_40,
                null
            )
        }

        is PresenceStatus.MobileOnline -> {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.zm_prism_avatar_shape_mobile_40,
                null
            )
        }

        else -> {
            null
        }
    }


    /**
     * Leaves the badge untouched when the status is Empty, when the target width or height is not
     * positive, or when the badge reports no positive intrinsic size.
     */
    override fun loadAvatar(
        context: Context,
        presenceStatus: PresenceStatus,
        width: Int,
        height: Int,
        presStatusDrawable: DrawableWrapper
    ) {
        if (presenceStatus is PresenceStatus.Empty) {
            return
        }
        if (width <= 0 || height <= 0) {
            return
        }
        val wrapped = presStatusDrawable.wrapped
        // The scale is reset before the intrinsic size is read below, and invalidateSelf runs only
        // when the scale actually changed.
        if (wrapped is ScaledDrawable && wrapped.scale != 1f) {
            wrapped.scale = 1f
            wrapped.invalidateSelf()
        }
        val stIntrinsicWidth = presStatusDrawable.intrinsicWidth
        val stIntrinsicHeight = presStatusDrawable.intrinsicHeight
        if (stIntrinsicWidth <= 0 || stIntrinsicHeight <= 0) {
            return
        }

        // Only Meeting uses the video out size, and this choice feeds dx alone.
        val stOutSize = if (presenceStatus is PresenceStatus.Meeting) {
            context.resources
                .getDimensionPixelSize(R.dimen.zm_prism_avatar_40_presence_status_out_size_video)
        } else {
            context.resources
                .getDimensionPixelSize(R.dimen.zm_prism_avatar_40_presence_status_out_size_normal)
        }

        // With width 120, intrinsic width 36 and out size 6, dx = 90; dy is always the negative
        // normal out size, even for Meeting. The cast below throws if the drawable is not a
        // DrawableWrapper.
        val dx = width - stIntrinsicWidth + stOutSize
        val dy = -context.resources
            .getDimensionPixelSize(R.dimen.zm_prism_avatar_40_presence_status_out_size_normal)
        (presStatusDrawable as DrawableWrapper).setOffset(dx, dy)
    }

    /**
     * The cast throws ClassCastException for a view that is not a ZMPrismImageView. With null
     * layout params only the corner radius is applied, and requestLayout is skipped.
     */
    override fun bindAvatarView(
        context: Context,
        view: ZMPrismAvatarView
    ) {
        val resources = context.resources
        (view as ZMPrismImageView).setCornerRadius(resources
            .getDimension(R.dimen.zm_prism_avatar_radius_40))
        view.layoutParams?.apply {
            height = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_40)
            width = resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_size_40)
            view.requestLayout()
        }
    }
}
