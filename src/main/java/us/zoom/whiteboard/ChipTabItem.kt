/*
 * A tab chip that wraps a themed prism button and can show a badge drawable as the button's icon.
 * The chip forwards its check state, text and clicks to that button. The badge style comes from
 * badgeStyle, or from parentBadgeStyle when badgeStyle is FOLLOW_PARENT. Changing either style, or
 * the count, runs updateBadgeLayout, which sets the end padding and shows the badge as a dot, as a
 * number, or not at all. setChecked swaps between two fixed badge palettes and caps the button
 * width only while unchecked. After the icon changes, updateIconDrawable must run before
 * layoutIcon, which uses the current measured size.
 */
package us.zoom.whiteboard

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.whiteboard.BadgeDrawable.BadgeColors.CustomBadgeColors
import us.zoom.whiteboard.BadgeDrawable.BadgeListener

class ChipTabItem @JvmOverloads constructor(context: Context) :
    CheckablePrismFrameLayout(context) {

    companion object {
        /**
         * Palette for unchecked chips; setChecked compares it with the badge's current colors so
         * that setColors runs only when the palette actually changes.
         */
        private val unselectedColors = CustomBadgeColors(
            backgroundColor = R.color.fill_fill_global_primary,
            selectedColorValue = R.color.fill_fill_subtle_neutral,
            textColor = R.color.text_text_primary
        )

        private val selectedColors = CustomBadgeColors(
            backgroundColor = R.color.inverse_inverse_global_default,
            selectedColorValue = R.color.inverse_inverse_global_default,
            textColor = R.color.fill_fill_global_primary
        )
    }

    /**
     * Read only when badgeStyle is FOLLOW_PARENT; setting an equal value skips the relayout.
     */
    var parentBadgeStyle = BadgeStyle.NONE
        set(value) {
            if (field != value) {
                field = value
                updateBadgeLayout()
            }
        }

    var badgeStyle = BadgeStyle.FOLLOW_PARENT
        set(value) {
            if (field != value) {
                field = value
                updateBadgeLayout()
            }
        }

    /**
     * The chip's dot-size dimension may hold a sentinel instead of a pixel size; bounds are
     * recomputed once the size is stored.
     */
    val badgeDrawable: BadgeDrawable = BadgeDrawable(context).also { drawable ->
        var dotSize = context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_badge_dot_size)
        // -2 and -1 select the notifier's medium and small dot sizes; smaller values are ignored
        if (dotSize >= -2) {
            if (dotSize == -2) {
                dotSize = drawable.context.resources
                    .getDimensionPixelSize(R.dimen.zm_prism_notifier_badge_medium_dot_size)
            } else if (dotSize == -1) {
                dotSize = drawable.context.resources
                    .getDimensionPixelSize(R.dimen.zm_prism_notifier_badge_small_dot_size)
            }
            drawable.dotSize = dotSize
            drawable.updateBounds()
        }
    }

    /**
     * Inner button themed through ContextThemeWrapper; it holds the text, the check state, the
     * click listener and the badge icon.
     */
    internal val button = ZMPrismButton(
        ContextThemeWrapper(context, R.style.ZMPrismChipTabButtonItem),
        null,
        0
    )

    init {
        // Lets the button and its badge icon draw into this layout's padding instead of being
        // clipped at it.
        clipToPadding = false
        context.resources.run {
            val horizontalPadding = getDimensionPixelSize(R.dimen.dimension_control_padding_horizontal_md)
            val verticalPadding = getDimensionPixelSize(R.dimen.dimension_control_padding_vertical_md)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        addView(
            button,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The badge padding and icon are set first, then setChecked(false) applies the unchecked
        // palette and width cap.
        updateBadgeLayout()
        setChecked(false)
        button.accessibilityDelegate = TabBadgeAccessibilityDelegate(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        button.apply {
            // Icon layout depends on the measured size, so the badge is laid out again once the
            // view is attached.
            updateIconDrawable(true)
            layoutIcon(measuredWidth, measuredHeight)
        }
    }

    fun setText(text: CharSequence?) {
        button.text = text
    }

    fun setBadgeCount(count: Int) {
        // Width is read before the count changes, so a label that grows, such as 9 becoming 10,
        // triggers an icon relayout.
        val oldWidth = badgeDrawable.intrinsicWidth
        badgeDrawable.count = count
        badgeDrawable.refreshText()
        // If the badge is already the icon and the count stays positive, the style and padding are
        // unchanged, so only the icon is laid out again if its width moved. Otherwise the full
        // layout decides whether to show or drop the badge.
        if (count > 0 && button.icon == badgeDrawable) {
            if (oldWidth != badgeDrawable.intrinsicWidth) {
                button.apply {
                    updateIconDrawable(true)
                    layoutIcon(measuredWidth, measuredHeight)
                }
            }
            return
        }
        updateBadgeLayout()
    }

    fun setMaxBadgeCount(count: Int) {
        // refreshText recomputes the shown label against the new cap; the icon is not laid out
        // again here.
        badgeDrawable.maxCount = count
        badgeDrawable.refreshText()
    }

    fun setCustomBadgeDesc(badgeDesc: BadgeListener?) {
        // No custom description is applied to the badge.
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    /**
     * Only unchecked chips are width-capped, so the selected tab can show its full label.
     */
    override fun setChecked(checked: Boolean) {
        button.isChecked = checked
        if (checked) {
            button.maxWidth = Int.MAX_VALUE
            badgeDrawable.apply {
                if (colors != selectedColors) {
                    colors = selectedColors
                    setColors(
                        normalRes = selectedColors.backgroundColor,
                        selectedRes = selectedColors.selectedColorValue,
                        textRes = selectedColors.textColor
                    )
                }
            }
        } else {
            button.maxWidth = context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_max_width_unselected)
            badgeDrawable.apply {
                if (colors != unselectedColors) {
                    colors = unselectedColors
                    setColors(
                        normalRes = unselectedColors.backgroundColor,
                        selectedRes = unselectedColors.selectedColorValue,
                        textRes = unselectedColors.textColor
                    )
                }
            }
        }
    }

    override fun isChecked(): Boolean {
        return button.isChecked
    }

    override fun toggle() {
        button.toggle()
    }

    private fun updateBadgeLayout() {
        // A count of zero or below hides the badge whatever the style and restores the normal end
        // padding.
        if (badgeDrawable.count <= 0) {
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_horizontal_padding)
                .let {
                    button.setPaddingRelative(
                        button.paddingStart,
                        button.paddingTop,
                        it,
                        button.paddingBottom
                    )
                }
            button.icon = null
            return
        }
        // FOLLOW_PARENT defers to parentBadgeStyle; for example, badgeStyle FOLLOW_PARENT with
        // parentBadgeStyle NUMBER takes the NUMBER branch.
        when (if (badgeStyle == BadgeStyle.FOLLOW_PARENT) parentBadgeStyle else badgeStyle) {
            BadgeStyle.DOT -> {
                context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_badge_end_padding)
                    .let {
                        button.setPaddingRelative(
                            button.paddingStart,
                            button.paddingTop,
                            it,
                            button.paddingBottom
                        )
                    }
                // DOT and NUMBER share the padding and icon steps and differ only in the selected
                // flag passed to the drawable: false here, true for NUMBER.
                badgeDrawable.setSelected(false)
                button.icon = badgeDrawable
                button.apply {
                    updateIconDrawable(true)
                    layoutIcon(measuredWidth, measuredHeight)
                }
            }
            BadgeStyle.NUMBER -> {
                context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_badge_end_padding)
                    .let {
                        button.setPaddingRelative(
                            button.paddingStart,
                            button.paddingTop,
                            it,
                            button.paddingBottom
                        )
                    }
                badgeDrawable.setSelected(true)
                button.icon = badgeDrawable
                button.apply {
                    updateIconDrawable(true)
                    layoutIcon(measuredWidth, measuredHeight)
                }
            }
            else -> {
                // Any other resolved style, such as NONE, removes the icon and restores the normal
                // end padding.
                context.resources.getDimensionPixelSize(R.dimen.zm_prism_chip_tab_item_horizontal_padding)
                    .let {
                        button.setPaddingRelative(
                            button.paddingStart,
                            button.paddingTop,
                            it,
                            button.paddingBottom
                        )
                    }
                button.icon = null
            }
        }
    }
}
