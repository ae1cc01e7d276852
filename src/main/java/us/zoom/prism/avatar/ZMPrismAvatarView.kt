/*
 * Shows an avatar image whose drawable is built only by this class: a profile picture (or a
 * default picture) that becomes the foreground of a MaskedDrawable when the size strategy gives a
 * background for the current status, or is shown plain otherwise. The avatarSize key picks
 * sizeStrategy, which decides whether presence is supported, supplies that background, sizes the
 * badge, binds the view and gives the corner radius. A separate DrawableWrapper badge is created
 * on the first status with an icon and handed to a container view. setPresenceStatus swaps the
 * badge icon and the mask background and refreshes the content description, while the attach,
 * detach and visibility callbacks show or remove the badge. Outside calls to setImageResource and
 * setImageDrawable do nothing, so every image change goes through super.setImageDrawable inside
 * this class.
 */
package us.zoom.prism.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.whiteboard.AvatarPresenceDrawables
import us.zoom.whiteboard.AvatarPresenceStyle
import us.zoom.whiteboard.ContactAvatarProvider
import us.zoom.whiteboard.DefaultPresenceAvatarStyle
import us.zoom.whiteboard.LargeAvatarStyle
import us.zoom.whiteboard.MaskedDrawable
import us.zoom.whiteboard.PresenceAvatarHelper
import us.zoom.whiteboard.PresenceAvatarStyle
import us.zoom.whiteboard.PresenceAvatarStyle2
import us.zoom.whiteboard.DrawableWrapper
import us.zoom.whiteboard.PresenceStatus
import us.zoom.whiteboard.ScaledDrawable
import us.zoom.whiteboard.SmallAvatarStyle

/**
 * defStyleAttr defaults to the avatar style attribute, so the size and container attributes can
 * come from the theme when the layout does not set them.
 */
open class ZMPrismAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismAvatarStyle
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    /**
     * Size key read from prismAvatarSize; updateSizeStrategy maps it to a strategy, and any value
     * not in its list uses the same strategy as 40.
     */
    private var avatarSize: Int = 24

    /**
     * Set only by updateSizeStrategy; init calls that method before applyDefaultProfileDrawable,
     * because building any drawable asks this strategy for the background.
     */
    var sizeStrategy: ContactAvatarProvider = AvatarPresenceStyle
        private set

    /**
     * Created by setPresenceStatus and set back to null when a new strategy does not support
     * presence.
     */
    var presenceDrawable: DrawableWrapper? = null

    var profilePicture: Drawable? = null
        set(value) {
            field = value
            // A null picture falls back to the default avatar drawable, so the view is never left
            // without an image.
            if (value != null) {
                setProfileDrawable(value)
            } else {
                applyDefaultProfileDrawable()
            }
        }

    var inactive: Boolean = false
        set(value) {
            // Returning on an unchanged value skips rebuilding the paint and redrawing.
            if (field == value) return
            field = value
            val currentDrawable = drawable
            // The inactive color reaches the view in two ways: through the clearPaint of an
            // existing MaskedDrawable, or through inactivePaint, which onDraw uses only when the
            // image is not masked.
            if (value) {
                val color = context.getColor(R.color.state_state_inactive)
                if (currentDrawable is MaskedDrawable) {
                    currentDrawable.clearPaint.setColor(color)
                    currentDrawable.invalidateSelf()
                }
                inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
            } else {
                if (currentDrawable is MaskedDrawable) {
                    currentDrawable.clearPaint.setColor(Color.TRANSPARENT)
                    currentDrawable.invalidateSelf()
                }
                inactivePaint = null
            }
            invalidate()
        }

    /**
     * Non-null only while inactive is true.
     */
    var inactivePaint: Paint? = null

    /**
     * Id of an ancestor that should host the badge; 0 when the attribute is missing, and then the
     * direct parent is used.
     */
    @IdRes
    val presenceContainerId: Int

    /**
     * Starts empty, so no badge is shown and no status is added to the content description.
     */
    private var presenceStatus: PresenceStatus = PresenceStatus.Empty.EMPTY

    var customContentDescription: CharSequence? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAvatarView, defStyleAttr, 0)

        avatarSize = ta.getInt(R.styleable.ZMPrismAvatarView_prismAvatarSize, 24)
        presenceContainerId = ta.getResourceId(R.styleable.ZMPrismAvatarView_prismPresenceStatusContainer, 0)
        ta.recycle()

        updateSizeStrategy()
        applyDefaultProfileDrawable()
        // Going through the setter runs updateContentDescription once during construction.
        customContentDescription = ""
    }

    /**
     * When a mask is already shown, only its foreground changes and its background and clear color
     * stay as they are. A new mask copies the inactive color because the inactive setter only
     * changed the drawable that existed at that time.
     */
    private fun setProfileDrawable(drawable: Drawable) {
        val current = getDrawable()
        if (current is MaskedDrawable) {
            current.setForeground(drawable)
        } else {
            val presenceDrawable = sizeStrategy.getAvatarDrawable(context, presenceStatus)
            if (presenceDrawable != null) {
                val masked = MaskedDrawable(drawable, presenceDrawable)
                if (inactive) {
                    val color = context.getColor(R.color.state_state_inactive)
                    masked.clearPaint.setColor(color)
                    masked.invalidateSelf()
                }
                super.setImageDrawable(masked)
            } else {
                super.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Without a badge wrapper there is nothing to attach. The ancestor walk stops at the first
     * match: for this view inside A inside B, where B has the configured id, B is the container.
     */
    fun attachPresenceToParent() {
        val presence = presenceDrawable ?: return
        var container: View? = null
        // Look for the configured container among the ancestors, otherwise fall back to the direct parent.
        if (presenceContainerId != 0) {
            var v: View? = parent as? View
            while (v != null) {
                if (v.id == presenceContainerId) {
                    container = v
                    break
                }
                v = v.parent as? View
            }
        }
        // Also reached when an id is configured but no ancestor carries it.
        if (container == null) {
            (parent as? ViewGroup)?.let { container = it }
        }
        (container as? ViewGroup)?.let {
            presence.attachTo(this, it)
            // attachIfVisible is called only for a non-empty status; an empty status leaves the
            // badge attached but not shown.
            if (presenceStatus !is PresenceStatus.Empty) {
                presence.attachIfVisible()
            }
        }
    }

    /**
     * Example: a key of 64 selects SmallAvatarStyle, and a key of 36 matches no branch and falls
     * through to AvatarPresenceDrawables.
     */
    fun updateSizeStrategy() {
        sizeStrategy = when (avatarSize) {
            20 -> PresenceAvatarStyle2
            24 -> AvatarPresenceStyle
            32 -> PresenceAvatarHelper
            40 -> AvatarPresenceDrawables
            48 -> DefaultPresenceAvatarStyle
            64 -> SmallAvatarStyle
            80 -> LargeAvatarStyle
            110 -> PresenceAvatarStyle
            else -> AvatarPresenceDrawables
        }
        // A strategy without presence support resets the status and detaches and drops the badge,
        // so a later setPresenceStatus call is ignored.
        if (!sizeStrategy.isEnabled) {
            presenceStatus = PresenceStatus.Empty.EMPTY
            presenceDrawable?.detach()
            presenceDrawable = null
        }
        // Clearing the image first means the helpers below find no MaskedDrawable, so they rebuild
        // the mask with the new strategy's background instead of only changing the foreground.
        super.setImageDrawable(null)
        profilePicture?.let {
            setProfileDrawable(it)
        } ?: applyDefaultProfileDrawable()
    }

    /**
     * Uses the same mask-or-plain logic as setProfileDrawable, applied to the packaged default
     * avatar resource.
     */
    fun applyDefaultProfileDrawable() {
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.zm_prism_default_avatar, null)
        val current = getDrawable()
        if (current is MaskedDrawable) {
            current.setForeground(drawable)
        } else {
            val presenceDrawable = sizeStrategy.getAvatarDrawable(context, presenceStatus)
            if (presenceDrawable != null) {
                val masked = MaskedDrawable(drawable, presenceDrawable)
                if (inactive) {
                    val color = context.getColor(R.color.state_state_inactive)
                    masked.clearPaint.setColor(color)
                    masked.invalidateSelf()
                }
                super.setImageDrawable(masked)
            } else {
                super.setImageDrawable(drawable)
            }
        }
    }

    /**
     * The status text uses label first and descriptionRes only when the label is empty. Example: a
     * custom text of "Avatar" with the status text "Away" gives "Avatar, Away"; an empty custom
     * text gives just "Away", without a comma.
     */
    fun updateContentDescription() {
        val sb = StringBuilder()

        customContentDescription?.let {
            sb.append(it)
        }

        var statusDesc: CharSequence? = presenceStatus.label
        if (statusDesc.isNullOrEmpty()) {
            if (presenceStatus.descriptionRes != 0) {
                statusDesc = context.getString(presenceStatus.descriptionRes)
            }
        }

        if (!statusDesc.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(statusDesc)
        }

        setContentDescription(sb.toString())
    }

    fun getName(): String? = null

    fun getPresenceStatus(): PresenceStatus = presenceStatus

    fun getAvatarSize(): Int = avatarSize

    /**
     * The size the current strategy reports, as opposed to getAvatarSize, which returns the raw
     * key.
     */
    fun getTargetSize(): Int {
        return sizeStrategy.getAvatarSize(context)
    }

    /**
     * An unchanged key returns at once; otherwise the strategy and image are rebuilt and the new
     * strategy binds this view.
     */
    fun setAvatarSize(targetSize: Int) {
        if (targetSize == avatarSize) return
        avatarSize = targetSize
        updateSizeStrategy()
        sizeStrategy.bindAvatarView(context, this)
    }

    fun setPresenceStatus(status: PresenceStatus) {
        // Sizes whose strategy does not support presence ignore every status.
        if (!sizeStrategy.isEnabled) {
            return "current size($avatarSize) not support presence status.".let { }
        }
        if (presenceStatus == status) return
        presenceStatus = status
        updateContentDescription()
        val current = getDrawable()

        // A status with no icon removes the badge from the overlay but keeps the wrapper; a masked
        // image is rebuilt so the helpers can choose a mask or plain image for the new status.
        if (status is PresenceStatus.Empty || status.iconRes == 0) {
            if (current is MaskedDrawable) {
                super.setImageDrawable(null)
                profilePicture?.let { setProfileDrawable(it) } ?: applyDefaultProfileDrawable()
            }
            presenceDrawable?.removeFromOverlay()
            return
        }

        var presence = presenceDrawable
        if (presence == null) {
            presence = DrawableWrapper()
            presenceDrawable = presence
            // The badge is attached at once when the view is already in a window, because
            // onAttachedToWindow will not run again.
            if (isAttachedToWindow) {
                attachPresenceToParent()
            }
        }

        var scaledDrawable = presence.wrapped
        // The old wrapped drawable's callback is cleared before replacing it, so it no longer
        // invalidates the wrapper.
        if (scaledDrawable !is ScaledDrawable) {
            presence.wrapped?.setCallback(null)
            scaledDrawable = ScaledDrawable()
            presence.wrapped = scaledDrawable
            scaledDrawable.callback = presence
            scaledDrawable.bounds = presence.bounds
        }

        val drawable = ResourcesCompat.getDrawable(context.resources, status.iconRes, null)
        scaledDrawable.wrappedDrawable?.setCallback(null)
        scaledDrawable.wrappedDrawable = drawable
        // The callbacks are chained icon to ScaledDrawable to wrapper, so an invalidation from the
        // icon reaches the badge.
        drawable?.let {
            it.callback = scaledDrawable
            it.bounds = scaledDrawable.bounds
        }

        // Uses the current width and height, which are 0 before layout; onSizeChanged reloads the
        // badge with the real size.
        sizeStrategy.loadAvatar(context, status, this.width, this.height, presence)

        // An existing mask only swaps its background; if the strategy gives none for this status,
        // the image is rebuilt without reusing the mask.
        if (current is MaskedDrawable) {
            val contentDrawable = sizeStrategy.getAvatarDrawable(context, status)
            if (contentDrawable != null) {
                val masked = current
                masked.background?.setCallback(null)
                masked.background = contentDrawable
                contentDrawable.callback = masked
                contentDrawable.bounds = masked.bounds
                masked.invalidateSelf()
            } else {
                super.setImageDrawable(null)
                profilePicture?.let { setProfileDrawable(it) } ?: applyDefaultProfileDrawable()
            }
        } else {
            // With no mask yet, rebuilding lets a mask be created if the strategy now returns a
            // background.
            super.setImageDrawable(null)
            profilePicture?.let { setProfileDrawable(it) } ?: applyDefaultProfileDrawable()
        }

        presence.attachIfVisible()
    }

    /**
     * Re-sizes the badge to the new dimensions.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        presenceDrawable?.let {
            sizeStrategy.loadAvatar(context, presenceStatus, newWidth, newHeight, it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachPresenceToParent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaches the badge so it does not stay in the container after the view leaves the
        // window; onAttachedToWindow attaches it again.
        presenceDrawable?.detach()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        presenceDrawable?.let {
            // The badge is shown only for a non-empty status while its anchor is visible;
            // otherwise it is removed from the overlay.
            if (presenceStatus !is PresenceStatus.Empty && it.isAnchorVisible()) {
                it.attach()
            } else {
                it.removeFromOverlay()
            }
        }
    }

    // The image content is managed by the view itself; external image updates are ignored.
    override fun setImageResource(resId: Int) {
    }

    /**
     * Intentionally empty; the code in this class calls super.setImageDrawable directly.
     */
    override fun setImageDrawable(drawable: Drawable?) {
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // The strategy binds the view again on every layout params change.
        sizeStrategy.bindAvatarView(context, this)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // With the class name cleared, the node does not report the image view class to
        // accessibility services.
        info.className = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = inactivePaint
        // The rounded rectangle covers the whole view, for example 0,0 to 40,40 on a 40-pixel
        // view, with the strategy's corner radius.
        if (inactive && paint != null && drawable !is MaskedDrawable) {
            val radius = sizeStrategy.getAvatarCornerRadius(context)
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        }
    }
}
