/*
 * A checkable AppCompatButton that paints a rounded shape inside a ripple and shows an optional
 * icon, an optional decoration behind it, or both at once. Both are shown through a single
 * relative compound drawable. Attributes are read once in init. Later changes go through the
 * property setters, which call updateIconDrawable to wrap and tint the drawables, rebuild
 * displayIcon and put it into the compound slot chosen by iconGravity. layoutIcon runs after
 * layout, text changes and alignment changes. It works out the iconLeft/iconTop offsets that move
 * the icon next to the text or to the centre. The checked flag feeds the drawable state,
 * accessibility, the state description and the saved instance state.
 */
package us.zoom.prism.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.customview.view.AbsSavedState
import com.belrozo.whiteboard.R
import kotlin.math.ceil
import us.zoom.whiteboard.ButtonDrawableStates
import us.zoom.whiteboard.OnCheckedChangeListener
import us.zoom.whiteboard.PrismRoundedDrawable
import us.zoom.whiteboard.RoundedRippleDrawable
import us.zoom.whiteboard.StateDescriptionHelper
import us.zoom.whiteboard.StateDescriptionStrategy
import us.zoom.whiteboard.TextViewHolder
import us.zoom.whiteboard.applyFontWeight
import us.zoom.whiteboard.applyTextAppearanceAttrs
import us.zoom.whiteboard.applyTextViewAppearance
import com.google.android.material.internal.ViewUtils.parseTintMode
import us.zoom.whiteboard.setBackgroundPreservingPadding

/**
 * The default style comes from R.attr.ZMPrismButtonStyle. The JvmOverloads constructors let XML
 * inflation and code calls share the same init path.
 */
@StabilityInferred(parameters = 0)
open class ZMPrismButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr), Checkable {
    /**
     * The ripple that wraps the rounded fill shape, installed as the view background. The fill,
     * ripple and corner setters below all act on it rather than replacing the background.
     */
    val backgroundDrawable: RoundedRippleDrawable
    /**
     * The ripple mask. It copies the background shape's corner radii so the ripple stays inside
     * the same outline; setCornerRadius updates both to keep them equal.
     */
    val backgroundMaskDrawable: PrismRoundedDrawable
    private val stateHelper: StateDescriptionHelper
    private val helper = TextViewHolder(this)

    private var _iconPadding = 0

    /**
     * The start and end padding for the icon, in pixels. It is used as the compound drawable padding.
     *
     * @see  .getCompoundDrawablePadding
     * @attr ref R.styleable#ZMPrismButton_prismIconPadding
     */
    @get:Px
    @setparam:Px
    open var iconPadding: Int
        get() = _iconPadding
        set(value) {
            // The guard skips reassigning the compound padding when the value is unchanged.
            if (_iconPadding == value) return
            _iconPadding = value
            // The TextView places the compound drawable and the text this far apart. layoutIcon
            // also subtracts this value when it measures the free space.
            compoundDrawablePadding = value
        }

    private var _icon: Drawable? = null

    /** The Drawable to use as the icon for this button.  */
    open var icon: Drawable?
        get() = _icon
        set(icon) {
            if (_icon != icon) {
                _icon = icon
                // Passing true re-sets the compound drawable unconditionally, so the TextView
                // picks up the new drawable and its bounds. layoutIcon then redoes the offsets
                // using the current measured size.
                updateIconDrawable(true)
                layoutIcon(measuredWidth, measuredHeight)
            }
        }

    private var _iconTint: ColorStateList? = null

    /**
     * The color used to tint the icon. Set to `null` to remove the existing tint.
     *
     * @attr ref R.styleable#ZMPrismButton_prismIconTint
     */
    open var iconTint: ColorStateList?
        get() = _iconTint
        set(iconTint) {
            if (_iconTint != iconTint) {
                _iconTint = iconTint
                // A tint change only retints the existing drawable. With false, the compound slot
                // is rewritten only if displayIcon is no longer the drawable held there.
                updateIconDrawable(false)
            }
        }

    private var _iconTintMode: PorterDuff.Mode? = null

    /**
     * The blending mode used to apply the icon tint.
     *
     * @attr ref R.styleable#ZMPrismButton_prismIconTintMode
     */
    open var iconTintMode: PorterDuff.Mode?
        get() = _iconTintMode
        set(iconTintMode) {
            if (_iconTintMode != iconTintMode) {
                _iconTintMode = iconTintMode
                updateIconDrawable(false)
            }
        }

    private var _iconGravity = 0

    /**
     * Where the icon is positioned in the button:
     * 0 start, 1 start of the text, 2 end, 3 end of the text, 4 top, 5 top of the text, 6 center.
     *
     * @attr ref R.styleable#ZMPrismButton_prismIconGravity
     */
    open var iconGravity: Int
        get() = _iconGravity
        set(iconGravity) {
            if (_iconGravity == iconGravity) return
            _iconGravity = iconGravity
            // layoutIcon ends in updateIconDrawable(false). That call moves displayIcon into the
            // slot for the new gravity when the old slot differs.
            layoutIcon(measuredWidth, measuredHeight)
        }

    private var _iconSize = 0

    /**
     * The size of the icon, in pixels. If the size is set to 0, the icon will use its
     * intrinsic size.
     *
     * @attr ref R.styleable#ZMPrismButton_prismIconSize
     */
    @get:Px
    @setparam:Px
    open var iconSize: Int
        get() = _iconSize
        set(iconSize) {
            if (_iconSize != iconSize) {
                _iconSize = iconSize
                // The bounds change size. Forcing the re-set makes the TextView read the new
                // bounds; the offsets are not recomputed until the next layout.
                updateIconDrawable(true)
            }
        }

    private var _iconDecoration: Drawable? = null

    /** The Drawable to use as the icon decoration for this button.  */
    open var iconDecoration: Drawable?
        get() = _iconDecoration
        set(value) {
            if (_iconDecoration == value) return
            _iconDecoration = value
            // The decoration changes what displayIcon is made of, so the slot is always rewritten
            // and the position redone.
            updateIconDrawable(isForceTextFieldsBeginningLayoutDirection = true)
            layoutIcon(measuredWidth, measuredHeight)
        }

    private var _iconDecorationTint: ColorStateList? = null

    open var iconDecorationTint: ColorStateList?
        get() = _iconDecorationTint
        set(value) {
            if (_iconDecorationTint != value) {
                _iconDecorationTint = value
                updateIconDrawable(false)
            }
        }

    private var _iconDecorationTintMode: PorterDuff.Mode? = null

    open var iconDecorationTintMode: PorterDuff.Mode?
        get() = _iconDecorationTintMode
        set(value) {
            if (_iconDecorationTintMode != value) {
                _iconDecorationTintMode = value
                updateIconDrawable(false)
            }
        }

    /**
     * The ripple colour applied to the decoration in updateIconDrawable. When it is null, a
     * RippleDrawable decoration is given a transparent colour instead.
     */
    private var iconDecorationRippleColor: ColorStateList? = null

    private var _iconDecorationSize = 0

    @setparam:Px
    open var iconDecorationSize: Int
        get() = _iconDecorationSize
        set(value) {
            if (_iconDecorationSize == value) return
            _iconDecorationSize = value
            updateIconDrawable(true)
        }

    @get:Px
    internal var iconLeft = 0
        private set

    @get:Px
    internal var iconTop = 0
        private set

    private var checkable = false
    private var checked = false
    /**
     * While this is null, setChecked keeps rewriting the state description from the strategy. Any
     * non-null value, including an empty string, stops that.
     */
    private var customStateDescription: CharSequence? = null

    /**
     * Stores the drawable currently used for the icon.
     *
     * @see .updateIconDrawable
     */
    var displayIcon: Drawable? = null

    init {
        // This must be created before setCheckable and setChecked below. On API 30+ those reach
        // setStateDescription, which reads stateHelper.
        stateHelper = StateDescriptionHelper(this, attrs, defStyleAttr)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismButton, defStyleAttr, 0)
        // Checkable is set before checked, so setChecked can already see checkable when it decides
        // whether to write a state description.
        setCheckable(attributes.getBoolean(R.styleable.ZMPrismButton_android_checkable, false))
        setChecked(attributes.getBoolean(R.styleable.ZMPrismButton_android_checked, false))
        // The backing fields are assigned directly, skipping the setters. This avoids a drawable
        // update per attribute; the single update happens at the end of init.
        _icon = attributes.getDrawable(R.styleable.ZMPrismButton_prismIcon)
        _iconSize = attributes.getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconSize, 0)
        _iconTint = attributes.getColorStateList(R.styleable.ZMPrismButton_prismIconTint)
        if (attributes.hasValue(R.styleable.ZMPrismButton_prismIconTintMode)) {
            // The -1 default is never used because hasValue was checked first. A value
            // parseTintMode does not recognise yields the null fallback, which means no explicit
            // mode.
            _iconTintMode = parseTintMode(attributes.getInt(R.styleable.ZMPrismButton_prismIconTintMode, -1), null)
        }
        _iconDecoration = attributes.getDrawable(R.styleable.ZMPrismButton_prismIconDecoration)
        _iconDecorationSize =
            attributes.getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconDecorationSize, 0)
        _iconDecorationTint = attributes.getColorStateList(R.styleable.ZMPrismButton_prismIconDecorationTint)
        if (attributes.hasValue(R.styleable.ZMPrismButton_prismIconDecorationTintMode)) {
            _iconDecorationTintMode =
                parseTintMode(attributes.getInt(R.styleable.ZMPrismButton_prismIconDecorationTintMode, -1), null)
        }
        iconDecorationRippleColor =
            attributes.getColorStateList(R.styleable.ZMPrismButton_prismIconDecorationRippleColor)
        // Gravity defaults to 0, which places the icon at the start edge.
        _iconGravity = attributes.getInt(R.styleable.ZMPrismButton_prismIconGravity, 0)
        _iconPadding = attributes.getDimensionPixelSize(R.styleable.ZMPrismButton_prismIconPadding, 0)
        // The font weight is applied only when the attribute is present, so the default of 400 is
        // never used on its own.
        if (attributes.hasValue(R.styleable.ZMPrismButton_prismFontWeight)) {
            applyFontWeight(
                attributes.getInt(
                    R.styleable.ZMPrismButton_prismFontWeight,
                    400
                )
            )
        }
        // Without prismRippleColor the ripple is transparent, so pressing shows no ripple.
        val rippleColor = attributes.getColorStateList(R.styleable.ZMPrismButton_prismRippleColor) ?: ColorStateList.valueOf(
            Color.TRANSPARENT
        )
        // The fill shape resolves its own attributes from the same attrs and style.
        val backgroundDrawable = PrismRoundedDrawable(context, attrs, defStyleAttr, 0)
        val maskDrawable = PrismRoundedDrawable()
        // The mask takes the fill shape's four radii once here. Later changes go through
        // setCornerRadius.
        maskDrawable.delegate.setCornerRadii(
            backgroundDrawable.delegate.cornerTopLeft,
            backgroundDrawable.delegate.cornerTopRight,
            backgroundDrawable.delegate.cornerBottomLeft,
            backgroundDrawable.delegate.cornerBottomRight,
        )
        this.backgroundMaskDrawable = maskDrawable
        this.backgroundDrawable = RoundedRippleDrawable(rippleColor, backgroundDrawable, maskDrawable)
        setBackgroundPreservingPadding(this.backgroundDrawable)
        // Recycling happens only after every attribute read above.
        attributes.recycle()
        applyTextAppearanceAttrs(this, attrs, defStyleAttr)
        compoundDrawablePadding = _iconPadding
        // When neither drawable exists, false is passed. The slot for iconGravity is then cleared
        // only if it currently holds something other than the null displayIcon.
        updateIconDrawable(isForceTextFieldsBeginningLayoutDirection = _icon != null || _iconDecoration != null)
    }

    /**
     * Maps only the horizontal part of gravity to a Layout alignment. For example, Gravity.CENTER
     * (0x11) masks to CENTER_HORIZONTAL and gives ALIGN_CENTER; anything unmatched, such as
     * FILL_HORIZONTAL, falls back to ALIGN_NORMAL.
     */
    private fun getGravityTextAlignment(): Layout.Alignment {
        when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> return Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> return Layout.Alignment.ALIGN_OPPOSITE
            Gravity.CENTER_HORIZONTAL -> return Layout.Alignment.ALIGN_CENTER
        }
        return Layout.Alignment.ALIGN_NORMAL
    }

    /**
     * View-start and text-start map alike to ALIGN_NORMAL, and the two end values map to
     * ALIGN_OPPOSITE. Only TEXT_ALIGNMENT_GRAVITY defers to the gravity mapping.
     */
    private fun getActualTextAlignment(): Layout.Alignment {
        when (textAlignment) {
            TEXT_ALIGNMENT_GRAVITY -> return getGravityTextAlignment()
            TEXT_ALIGNMENT_CENTER -> return Layout.Alignment.ALIGN_CENTER
            TEXT_ALIGNMENT_VIEW_START, TEXT_ALIGNMENT_TEXT_START -> return Layout.Alignment.ALIGN_NORMAL
            TEXT_ALIGNMENT_VIEW_END, TEXT_ALIGNMENT_TEXT_END -> return Layout.Alignment.ALIGN_OPPOSITE
        }
        return Layout.Alignment.ALIGN_NORMAL
    }

    /**
     * Takes the widest laid-out line and rounds it up. For example, lines of 120.2 and 98.7 px
     * give 121. It gives 0 when there are no lines, and it relies on layout being non-null.
     */
    private val textLayoutWidth: Int
        get() {
            var result = 0f
            for (i in 0 until lineCount) {
                result = result.coerceAtLeast(layout.getLineWidth(i))
            }
            return ceil(result.toDouble()).toInt()
        }
    private val textHeight: Int
        get() {
            // Multi-line text uses the full layout height. A single line instead measures the
            // tight glyph bounds of the transformed text, such as an all-caps version, capped at
            // the layout height. Empty text gives 0.
            if (lineCount > 1) return layout.height
            var text = text.toString()
            text = transformationMethod?.getTransformation(text, this)?.toString() ?: text
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.height().coerceAtMost(layout.height)
        }

    /**
     * The arguments are the view's width and height, not edge coordinates. The method returns
     * early before the first layout exists or when there is no icon.
     */
    fun layoutIcon(right: Int, bottom: Int) {
        if (layout == null) return
        val icon = displayIcon ?: return
        var iconWidth = 0
        var iconHeight = 0
        // A RippleDrawable is also a LayerDrawable. So a ripple decoration shown alone takes the
        // intrinsic-size branch, like the combined layer. If no branch matches, both sizes stay 0.
        when (icon) {
            is LayerDrawable -> {
                iconWidth = icon.intrinsicWidth
                iconHeight = icon.intrinsicHeight
            }
            _icon -> {
                iconWidth = if (iconSize > 0) iconSize else icon.intrinsicWidth
                iconHeight = if (iconSize > 0) iconSize else icon.intrinsicHeight
            }
            _iconDecoration -> {
                iconWidth = if (iconDecorationSize > 0) iconDecorationSize else icon.intrinsicWidth
                iconHeight = if (iconDecorationSize > 0) iconDecorationSize else icon.intrinsicHeight
            }
        }
        // Gravity values: 0 start, 1 text start, 2 end, 3 text end, 4 top, 5 text top, 6 center
        when (iconGravity) {
            // These are the horizontal gravities; a vertical offset is never used here.
            0, 1, 2, 3 -> {
                iconTop = 0
                val textAlignment = getActualTextAlignment()
                // In these cases the TextView already places the icon at the right edge: plain
                // start or end, or a text-relative gravity whose text is flush with that same
                // side.
                if (iconGravity == 0
                    || iconGravity == 2
                    || iconGravity == 1 && textAlignment == Layout.Alignment.ALIGN_NORMAL
                    || iconGravity == 3 && textAlignment == Layout.Alignment.ALIGN_OPPOSITE
                ) {
                    iconLeft = 0
                    updateIconDrawable(false)
                    return
                }
                // This is the free space between the text and the icon. For example, width 300,
                // text 100, icon 24, padding 8 and side paddings 16+16 leave 136 px. Centred text
                // halves it to 68, so the icon moves 68 px toward the text.
                val iconStartPadding =
                    right - textLayoutWidth - iconWidth - iconPadding - paddingStart - paddingEnd
                val finalIconLeft =
                    if (textAlignment == Layout.Alignment.ALIGN_CENTER) iconStartPadding / 2 else iconStartPadding
                // A positive offset moves the icon right. A start icon in LTR needs a positive
                // offset, and so does an end icon in RTL; the xor therefore yields true, meaning
                // negate, for an end icon in LTR or a start icon in RTL.
                val convertedToLeft = (layoutDirection == View.LAYOUT_DIRECTION_RTL) xor
                        (iconGravity == 2 || iconGravity == 3)
                // The drawable is updated only when the offset really changes, so repeated layout
                // passes do not rewrite the compound drawable.
                if (iconLeft != if (convertedToLeft) -finalIconLeft else finalIconLeft) {
                    iconLeft = if (convertedToLeft) -finalIconLeft else finalIconLeft
                    updateIconDrawable(false)
                }
            }
            4, 5 -> {
                iconLeft = 0
                if (iconGravity == 4) {
                    iconTop = 0
                    updateIconDrawable(false)
                    return
                }
                // For example, height 200, text 20, icon 24, padding 8 and vertical paddings 12+12
                // leave 124, so the icon moves down by 62. Tight buttons clamp to 0 instead of
                // going negative.
                val topTextPadding =
                    (bottom - textHeight - iconHeight - iconPadding - paddingTop - paddingBottom).div(
                        2
                    ).coerceAtLeast(0)
                if (iconTop != topTextPadding) {
                    iconTop = topTextPadding
                    updateIconDrawable(false)
                }
            }
            6 -> {
                // The start slot begins after paddingStart, so subtracting it centres the icon in
                // the whole width. For example, width 200, icon 24 and paddingStart 16 give an
                // offset of 72. RTL mirrors the sign.
                iconLeft = (right - iconWidth).div(2) - paddingStart
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) iconLeft = -iconLeft
                updateIconDrawable(false)
            }
        }
    }

    /**
     * When the flag is true, the compound drawables are rewritten unconditionally. When false,
     * they are rewritten only if the slot for the current gravity no longer holds displayIcon.
     * Every call rewraps and retints both drawables.
     */
    internal fun updateIconDrawable(isForceTextFieldsBeginningLayoutDirection: Boolean) {
        _icon?.let {
            // mutate lets the tint apply to this button's copy alone. _icon is replaced by the
            // wrapped result, so the icon getter returns the tinted wrapper.
            val newIcon = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTintList(newIcon, iconTint)
            DrawableCompat.setTintMode(newIcon, iconTintMode)
            _icon = newIcon
        }
        _iconDecoration?.let {
            val newIconDecoration = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTintList(newIconDecoration, iconDecorationTint)
            DrawableCompat.setTintMode(newIconDecoration, iconDecorationTintMode)
            // After the first pass with a ripple colour, the decoration is a RippleDrawable. Later
            // calls therefore recolour it in the first branch instead of nesting another ripple.
            iconDecorationRippleColor?.let { rip ->
                _iconDecoration = when (newIconDecoration) {
                    is RippleDrawable -> newIconDecoration.apply {
                        setColor(rip)
                        // When the ripple has a mask layer and a separate content layer, the mask
                        // is tinted solid white.
                        val rippleLayer = findDrawableByLayerId(android.R.id.mask)
                        if (rippleLayer != null) {
                            var srcDrawable: Drawable? = null
                            for (i in 0 until numberOfLayers) {
                                val layer = newIconDecoration.getDrawable(i)
                                if (layer != null && newIconDecoration.getId(i) != android.R.id.mask) {
                                    srcDrawable = layer
                                    break
                                }
                            }
                            if (srcDrawable != null && srcDrawable != rippleLayer) {
                                DrawableCompat.setTintList(
                                    rippleLayer,
                                    ColorStateList.valueOf(Color.WHITE)
                                )
                            }
                        }
                    }
                    else -> RippleDrawable(rip, newIconDecoration, null)
                }
            } ?: run {
                _iconDecoration = when (newIconDecoration) {
                    is RippleDrawable -> newIconDecoration.apply {
                        // Without a ripple colour, a decoration that is already a ripple keeps its
                        // layers but gets a transparent colour.
                        setColor(ColorStateList.valueOf(Color.TRANSPARENT))
                    }
                    else -> newIconDecoration
                }
            }
        }
        // If there's a decoration, draw the decoration first and the icon on top
        displayIcon = if (_iconDecoration == null) {
            _icon?.let {
                val width = if (iconSize > 0) iconSize else it.intrinsicWidth
                val height = if (iconSize > 0) iconSize else it.intrinsicHeight
                // A single drawable is positioned at the layoutIcon offsets, with a non-zero size
                // overriding its intrinsic size.
                it.setBounds(iconLeft, iconTop, iconLeft + width, iconTop + height)
            }
            _icon
        } else if (_icon == null) {
            _iconDecoration?.let {
                val width = if (iconDecorationSize > 0) iconDecorationSize else it.intrinsicWidth
                val height = if (iconDecorationSize > 0) iconDecorationSize else it.intrinsicHeight
                it.setBounds(iconLeft, iconTop, iconLeft + width, iconTop + height)
            }
            _iconDecoration
        } else {
            // We want to expose one Drawable for [this.displayIcon], so we wrap it in a [LayerDrawable].
            // [LayerDrawable] will also scale and draw the composite icon as if it were one.
            val current = displayIcon
            // The existing LayerDrawable is reused only when its two layers are still the very
            // drawables held now. In that case only the bounds move, and displayIcon keeps its
            // identity for the slot check below.
            if (current is LayerDrawable &&
                current.numberOfLayers == 2 &&
                current.getDrawable(0) == _iconDecoration &&
                current.getDrawable(1) == _icon
            ) {
                val newLeft = iconLeft
                val newTop = iconTop
                val newRight = newLeft + current.intrinsicWidth
                val newBottom = newTop + current.intrinsicHeight
                current.setBounds(newLeft, newTop, newRight, newBottom)
                current
            } else {
                // Layer 0 is the decoration underneath and layer 1 is the icon on top, each
                // centred on the other. With a 40 px decoration and a 24 px icon, the composite
                // measures 40×40 and the icon sits 8 px inside each edge.
                val filteredLayers = arrayOf(_iconDecoration, _icon)
                LayerDrawable(filteredLayers).apply {
                    if (iconDecorationSize != 0) setLayerSize(
                        0,
                        iconDecorationSize,
                        iconDecorationSize
                    )
                    if (iconSize != 0) setLayerSize(1, iconSize, iconSize)
                    setLayerGravity(0, Gravity.CENTER)
                    setLayerGravity(1, Gravity.CENTER)
                    val newLeft = iconLeft
                    val newTop = iconTop
                    val newRight = newLeft + intrinsicWidth
                    val newBottom = newTop + intrinsicHeight
                    setBounds(newLeft, newTop, newRight, newBottom)
                }
            }
        }

        if (isForceTextFieldsBeginningLayoutDirection) {
            applyIconCompoundDrawable()
            return
        }

        // The relative array is ordered start, top, end, bottom.
        val compoundDrawablesRelative =
            TextViewCompat.getCompoundDrawablesRelative(this@ZMPrismButton)
        val start = compoundDrawablesRelative[0]
        val top = compoundDrawablesRelative[1]
        val end = compoundDrawablesRelative[2]
        val currentGravity = iconGravity
        val hasStartIconChanged =
            (currentGravity == 0 || currentGravity == 1) && start !== displayIcon
        val hasEndIconChanged =
            (currentGravity == 2 || currentGravity == 3) && end !== displayIcon
        val hasTopIconChanged =
            (currentGravity == 4 || currentGravity == 5) && top !== displayIcon
        // The centre gravity uses the start slot, and layoutIcon shifts it to the middle.
        val hasCenterIconChanged = currentGravity == 6 && start !== displayIcon
        if (hasStartIconChanged || hasEndIconChanged || hasTopIconChanged || hasCenterIconChanged) {
            applyIconCompoundDrawable()
        }
    }

    /**
     * Puts displayIcon into the one relative slot chosen by iconGravity and sets every other slot
     * to null. Any other compound drawables are therefore dropped. A gravity outside 0–6 leaves
     * the slots untouched.
     */
    private fun applyIconCompoundDrawable() {
        val iconGravity = iconGravity
        when (iconGravity) {
            0, 1 -> TextViewCompat.setCompoundDrawablesRelative(
                this, displayIcon, null, null, null
            )

            2, 3 -> TextViewCompat.setCompoundDrawablesRelative(
                this, null, null, displayIcon, null
            )

            4, 5 -> TextViewCompat.setCompoundDrawablesRelative(
                this, null, displayIcon, null, null
            )

            6 -> TextViewCompat.setCompoundDrawablesRelative(
                this, displayIcon, null, null, null
            )
        }
    }

    /**
     * Set the button's icon to a drawable resource.
     *
     * @param iconResId The resource id of a drawable to be the icon.
     * @see .setIcon
     *
     * @attr ref R.styleable#ZMPrismButton_prismIcon
     */
    open fun setIconResource(@DrawableRes iconResId: Int) {
        // A resource id of 0 clears the icon. Assigning to icon runs the same update-and-layout
        // path as the setter.
        icon = if (0 == iconResId) null else ResourcesCompat.getDrawable(
            context.resources, iconResId, null
        )
    }

    open fun setIconDecorationRippleColor(@ColorInt rippleColor: Int) {
        setIconDecorationRippleColor(ColorStateList.valueOf(rippleColor))
    }

    open fun setIconDecorationRippleColor(rippleColor: ColorStateList?) {
        // The decoration is re-tinted only when the colour really changes.
        if (iconDecorationRippleColor != rippleColor) {
            iconDecorationRippleColor = rippleColor
            updateIconDrawable(false)
        }
    }

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved for the checkable and checked states that may be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (checkable) mergeDrawableStates(drawableState, ButtonDrawableStates.FROM_CHECKABLE)
        if (checked) mergeDrawableStates(drawableState, ButtonDrawableStates.FROM_CHECKED)
        return drawableState
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Once the TextView has laid out its text, the icon offsets are recomputed from the
        // measured size.
        layoutIcon(measuredWidth, measuredHeight)
    }

    final override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Text-relative and centre offsets depend on the text width, so they are redone whenever
        // the text changes.
        layoutIcon(measuredWidth, measuredHeight)
    }

    override fun setTextAlignment(textAlignment: Int) {
        super.setTextAlignment(textAlignment)
        layoutIcon(measuredWidth, measuredHeight)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val icon = displayIcon
        // For a centred icon with text, the start slot widens the measured width by the icon width
        // plus iconPadding. This removes that extra width; for example, 180 − (24 + 8) gives 148,
        // but never less than minimumWidth.
        if (iconGravity == 6 && !text.isNullOrEmpty() && icon != null) {
            val iconRequestedWidth = icon.bounds.width() + iconPadding
            val compensatedWidth = measuredWidth - iconRequestedWidth

            setMeasuredDimension(
                compensatedWidth.coerceAtLeast(minimumWidth),
                measuredHeight

            )
        }
    }

    fun setCornerRadius(cornerRadius: Float) {
        // If the ripple has no shape, only the mask radii change.
        backgroundDrawable.shape?.let {
            it.delegate.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }
        backgroundMaskDrawable.delegate.setCornerRadii(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
    }

    /**
     * Instead of replacing the background, this only changes the fill of the rounded shape, so the
     * ripple and corners stay. It does nothing when the ripple has no shape.
     */
    override fun setBackgroundColor(@ColorInt fillColor: Int) {
        backgroundDrawable.shape?.setFillColor(
            ColorStateList.valueOf(
                fillColor
            )
        )
    }

    fun setBackgroundColor(fillColor: ColorStateList?) {
        backgroundDrawable.shape?.setFillColor(fillColor)
    }

    /**
     * setFillColor is an alias that routes to the matching setBackgroundColor overload.
     */
    fun setFillColor(@ColorInt fillColor: Int) {
        setBackgroundColor(fillColor)
    }

    fun setFillColor(fillColor: ColorStateList?) {
        setBackgroundColor(fillColor)
    }

    fun setRippleColor(@ColorInt rippleColor: Int) {
        // This changes the press colour of the background ripple, not the decoration ripple.
        backgroundDrawable.setColor(ColorStateList.valueOf(rippleColor))
    }

    fun setRippleColor(rippleColor: ColorStateList) {
        backgroundDrawable.setColor(rippleColor)
    }

    /**
     * Sets whether the button is checkable.
     *
     * @param checkable If true, the button is checkable.
     * @attr ref R.styleable#ZMPrismButton_android_checkable
     */
    fun setCheckable(checkable: Boolean) {
        if (this.checkable != checkable) {
            this.checkable = checkable
            // Refreshing re-runs onCreateDrawableState, so the checkable state is merged in or
            // dropped.
            refreshDrawableState()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+, null makes setStateDescription derive checked or unchecked text from the
            // strategy. An empty string is stored as a custom description, which stops setChecked
            // from updating it later.
            setStateDescription(if (this.checkable) null else "")
        }
    }

    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        // After swapping the strategy, the description is re-derived the same way setCheckable
        // does.
        stateHelper.stateDescription = strategy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStateDescription(if (checkable) null else "")
        }
    }

    final override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = checked
    }

    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = checkable
        info.isChecked = checked
        // The node reports checkable and checked from this class's own fields, not from a
        // superclass.
        info.isClickable = isClickable
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun setStateDescription(stateDescription: CharSequence?) {
        // A non-null value persists and blocks the automatic updates in setChecked. A null value
        // hands control back to the strategy.
        this.customStateDescription = stateDescription
        if (stateDescription == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && stateDescription == null) {
                // The text comes from the strategy and depends on the current checked flag.
                super.setStateDescription(
                    if (checked) stateHelper.stateDescription.getCheckedDescription(
                        stateHelper.view
                    )
                    else stateHelper.stateDescription.getUncheckedDescription(stateHelper.view)
                )
            }
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            // Refreshing re-runs onCreateDrawableState, so the checked state appears in the
            // drawable state.
            refreshDrawableState()
        }
        // The description is rewritten only when the button is checkable and no custom description
        // has been stored.
        if (checkable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && customStateDescription == null) {
            super.setStateDescription(
                if (checked) stateHelper.stateDescription.getCheckedDescription(stateHelper.view)
                else stateHelper.stateDescription.getUncheckedDescription(stateHelper.view)
            )
        }
    }

    final override fun isChecked(): Boolean {
        return checked
    }

    final override fun toggle() {
        // This flips the flag whether or not the button is checkable.
        setChecked(!checked)
    }

    final override fun onSaveInstanceState(): Parcelable? {
        // If the superclass saves nothing, null is returned and the checked flag is not saved.
        val superState = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)
        savedState.checked = checked
        return savedState
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type is passed straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Applied after the superclass restore, so the drawable state and description follow the
        // restored flag.
        setChecked(state.checked)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {}
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        // After the platform applies the appearance, the helper from us.zoom.whiteboard is applied
        // with the same resource.
        applyTextViewAppearance(this, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        // The platform setLineHeight is not called; TextViewCompat handles the line height
        // instead.
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    /**
     * Adds the checked flag to the view's saved state, written as the int 1 or 0.
     */
    @StabilityInferred(parameters = 0)
    class SavedState : AbsSavedState {
        var checked = false

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Reads must follow the write order: the superclass state first, then this int.
            checked = source.readInt() == 1
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        /**
         * Implementing ClassLoaderCreator lets the superclass state be read with the caller's
         * class loader. The loader-less overload passes null instead.
         */
        internal class SavedStateCreator : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                return SavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source, null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
