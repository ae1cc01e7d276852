/*
 * A checkable tab that fills itself with a ZMPrismButton and draws two badges in its parent's
 * overlay: a BadgeDrawable that shows either a dot or a number, and a TextBadgeDrawable for short
 * text. The badge style in effect is badgeStyle, or parentBadgeStyle when badgeStyle is
 * FOLLOW_PARENT, and any change to either one reruns updateBadgeStyle. Both badges are bound to
 * the parent in onAttachedToWindow and released in onDetachedFromWindow. They are repositioned
 * from the view's current size whenever the size, icon, count or text changes. The checked state
 * is copied to the drawable state, the inner button, an accessibility state description and an
 * optional callback.
 */
package us.zoom.whiteboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.belrozo.whiteboard.R
import us.zoom.prism.badge.TextBadgeDrawable
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout

@StabilityInferred(parameters = 0)
internal class BadgedTabView(
    context: Context
) : ZMPrismFrameLayout(context),
    Checkable {

    // 原生数字 / 点
    private val badge = BadgeDrawable(context)
    /**
     * Kept apart from the numeric badge and placed by positionTextBadge, with its left edge at the
     * tab's horizontal center.
     */
    private val textBadge = TextBadgeDrawable(context)
    /**
     * Backs parentBadgeStyle. It defaults to NONE, so a tab left on FOLLOW_PARENT shows no numeric
     * badge until a parent style is set.
     */
    private var badge2Style: BadgeStyle = BadgeStyle.NONE
    /**
     * Setting the same value again does nothing. FOLLOW_PARENT hands the decision to
     * parentBadgeStyle.
     */
    var badgeStyle: BadgeStyle = BadgeStyle.FOLLOW_PARENT
        set(value) {
            if (field != value) {
                field = value
                updateBadgeStyle()
            }
        }
    var parentBadgeStyle: BadgeStyle
        get() = badge2Style
        set(value) {
            if (badge2Style != value) {
                badge2Style = value
                updateBadgeStyle()
            }
        }

    private fun updateBadgeStyle() {
        // For example, FOLLOW_PARENT with a parent style of DOT resolves to DOT, while an explicit
        // NUMBER ignores the parent style.
        val style = if (badgeStyle == BadgeStyle.FOLLOW_PARENT) parentBadgeStyle else badgeStyle
        when (style) {
            BadgeStyle.DOT -> {
                // The selected flag marks number mode against dot mode. positionNumericBadge reads
                // it to pick the vertical offset, and the accessibility description reads it to
                // choose between the numberless and numbered text.
                badge.setSelected(false)
                badge.attach()
                positionNumericBadge()
            }

            BadgeStyle.NUMBER -> {
                badge.setSelected(true)
                badge.attach()
                positionNumericBadge()
            }

            else -> {
                // Any other resolved style, NONE included, takes the badge out of the overlay.
                badge.removeFromOverlay()
            }
        }
    }

    private fun positionNumericBadge() {
        // Nothing is moved before layout or before attach, or while the count is zero or below,
        // and this holds for dots as well as numbers.
        if (width == 0 || height == 0 || !badge.attached || badge.count <= 0) return

        if (button.icon == null) {
            // —— 文本场景 ——
            val text = button.text
            // With no icon, the badge follows the right edge of the measured label, centered in
            // the tab. Width 200 with a 60 px label gives x0 = 130, and a 16 px badge then gives
            // offsetX = 130 − 4 = 126.
            val contentW = if (text.isNullOrEmpty()) 0
            else button.paint.measureText(button.text.toString()).toInt()

            val x0 = (width + contentW) / 2
            val offsetX = (x0.coerceAtMost(width)) - badge.intrinsicWidth / 4
            val centerY = height / 2
            // A number sits 18dp above the center and a dot 12dp. At density 2 and height 100 the
            // number gives 50 − 36 = 14, clamped at 0.
            val baseY = if (badge.selected) 18f else 12f
            val offsetY = (centerY - (baseY * context.resources.displayMetrics.density + 0.5).toInt()).coerceAtLeast(0)
            badge.setOffset(offsetX.coerceAtLeast(0), offsetY)
            return
        }

// —— 图标场景 ——
// 目标：把徽章放到“图标右上角”的外侧一点
        val horizontalShift = (10f * context.resources.displayMetrics.density + 0.5).toInt() // 向右移动的距离
        val verticalShift   = (26f * context.resources.displayMetrics.density + 0.5).toInt() // 向上移动的距离

// X：从容器中心向右移动 horizontalShift，且不超过容器宽度减去徽章宽度

        val offsetX = ((width/2 + horizontalShift)).coerceAtMost(width - badge.intrinsicWidth)

// Y：从容器中心向上移动 verticalShift，且不小于 0
        val offsetY = ((height/2) - verticalShift).coerceAtLeast(0)

        // At density 2, width 200 and height 100: X = 100 + 20 = 120, capped at 200 minus the
        // badge width; Y = 50 − 52 = −2, clamped to 0.
        badge.setOffset(offsetX, offsetY)
    }

    private fun positionTextBadge() {
        val txt = textBadge.text
        if (width == 0 || height == 0 || !textBadge.attached ||
            txt.isNullOrEmpty()
        ) return

        // 左边界 = 容器水平中心,顶部 = 容器垂直中心 -28dp
        val cx = (width / 2).coerceAtLeast(0)
        val cy = height / 2
        // The dp value is rounded to pixels. At density 3, 28dp becomes 84 px, so a height of 200
        // gives a top offset of 100 − 84 = 16.
        val sideOffsetPx = ((28f) * context.resources.displayMetrics.density + 0.5).toInt()
        val offsetYpx = (cy - sideOffsetPx).coerceAtLeast(0)
        textBadge.setOffset(cx, offsetYpx)
    }

    /**
     * When false, setChecked stops writing the state description, and the node info reports the
     * tab as not checkable.
     */
    private var checkable = true
    private var checked = false

    // 由外部设置的状态描述；为 null 时使用选中 / 未选中描述
    private var customStateDescription: CharSequence? = null

    // 内部按钮，显示文本和图标
    val button = ZMPrismButton(
        ContextThemeWrapper(
            context,
            R.style.ZMPrismNavigationItemButton
        ),
        null,
        0
    )
    /**
     * Called by setChecked and toggle, but not by setCheckedSilent.
     */
    internal var onCheckedChangeSyncBackground: ((Boolean) -> Unit)? = null
    /**
     * Supplies the checked and unchecked descriptions used whenever no custom state description is
     * set.
     */
    private val stateDescHelper: StateDescriptionHelper =
        StateDescriptionHelper(this).apply { stateDescription = SelectedStateDescriber }

    init {
        isFocusable = true
        addView(
            button,
            ZMPrismFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        )
        // checked is already false here, so the drawable state is not refreshed. The call still
        // sets the initial state description (API 30+) and unchecks the button.
        setChecked(false)
        accessibilityClickRole = null
    }

    // 公开方法来设置按钮的文本
    fun setText(text: CharSequence?) {
        button.text = text
    }

    // 公开方法来设置文本样式
    fun setTextAppearance(@StyleRes resId: Int) {
        button.setTextAppearance(resId)
    }

    /**
     * Icon padding and decoration are applied only while an icon exists. The badge is then
     * repositioned, because its placement switches between the text case and the icon case
     * depending on whether the icon is null.
     */
    fun setIcon(icon: Drawable?) {
        button.icon = icon
        if (icon != null) {
            button.iconPadding = context.resources.getDimensionPixelSize(R.dimen.zm_prism_navigation_bar_item_icon_padding)
            button.iconDecoration = ResourcesCompat.getDrawable(
                context.resources, R.drawable.zm_prism_navigation_item_icon_decoration, null)
        } else {
            button.iconPadding = 0
            button.iconDecoration = null
        }
        positionNumericBadge()
    }

    fun setCheckable(value: Boolean) {
        if (checkable != value) {
            checkable = value
            refreshDrawableState()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This goes through the overridden setStateDescription. An empty string is stored as a
            // custom description, which stops setChecked from updating it. null clears it and
            // restores the checked or unchecked text.
            stateDescription = if (checkable) null else ""
        }
    }

    /**
     * The drawable state refreshes only on a real change, but the description, the button and the
     * callback run on every call.
     */
    override fun setChecked(value: Boolean) {
        if (checked != value) {
            checked = value
            refreshDrawableState()
        }

        // A custom description set by a caller takes priority over the automatic checked and
        // unchecked text.
        if (checkable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && customStateDescription == null) {
            super.setStateDescription(
                if (checked) {
                    stateDescHelper.stateDescription.getCheckedDescription(stateDescHelper.view)
                } else {
                    stateDescHelper.stateDescription.getUncheckedDescription(stateDescHelper.view)
                }
            )
        }
        button.isChecked = value
        // sync custom background outside
        onCheckedChangeSyncBackground?.invoke(value)
    }

    // Internal: set checked state without reporting back to background callback
    internal fun setCheckedSilent(value: Boolean) {
        if (checked != value) {
            checked = value
            refreshDrawableState()
        }

        if (checkable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && customStateDescription == null) {
            super.setStateDescription(
                if (checked) {
                    stateDescHelper.stateDescription.getCheckedDescription(stateDescHelper.view)
                } else {
                    stateDescHelper.stateDescription.getUncheckedDescription(stateDescHelper.view)
                }
            )
        }
        button.isChecked = value
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Goes through setChecked, so the background callback also fires.
     */
    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * Both badge offsets are computed from width and height, so they must be recomputed after a
     * resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        positionNumericBadge()
        positionTextBadge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The badges live in the parent's overlay. If the parent is not a ViewGroup, neither badge
        // is bound.
        val parent = parent as? ViewGroup ?: return

        // Binding happens only while the parent or anchor is missing. After binding, the style and
        // positions are applied, covering any count or style set before attach.
        if (badge.parentView == null || badge.anchorView == null) {
            badge.attachTo(this, parent)
            updateBadgeStyle()
            positionNumericBadge()
            positionTextBadge()
        }

        // Attach Text badge
        if (textBadge.parentView == null || textBadge.anchorView == null) {
            textBadge.attachTo(this, parent)
            val t = textBadge.text
            // Text set before attach is shown now. setTextBadge returns early while the badge is
            // still unbound.
            if (!t.isNullOrEmpty()) {
                textBadge.attach()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        badge.detach()
        textBadge.detach()
    }

    /**
     * The text is refreshed even before binding. Repositioning waits until the badge has both a
     * parent and an anchor.
     */
    fun setBadgeCount(count: Int) {
        badge.count = count
        badge.refreshText()
        if (badge.parentView == null || badge.anchorView == null) return
        positionNumericBadge()
    }

    fun setMaxBadgeCount(maxCount: Int) {
        badge.maxCount = maxCount
        badge.refreshText()
        if (badge.parentView == null || badge.anchorView == null) return
        positionNumericBadge()
    }

    /**
     * An unchanged color style is skipped, so the colors are not pushed to the drawable again.
     */
    fun setBadgeColorStyle(style: BadgeDrawable.BadgeColors) {
        if (badge.colors == style) return
        badge.colors = style
        badge.setColors(style.backgroundColor, style.selectedColorValue, style.textColor)
    }

    fun setCustomBadgeDesc(listener: BadgeDrawable.BadgeListener?) {
        badge.customBadgeDesc = listener
    }

    /**
     * Only changed text causes the bounds to be recomputed.
     */
    fun setTextBadge(text: CharSequence?) {
        if (textBadge.text != text) {
            textBadge.text = text
            // invalidate cache
            textBadge.cachedWidth = -1
            textBadge.cachedHeight = -1
            textBadge.updateBounds()
        }
        // Before binding, only the text is stored. onAttachedToWindow shows it later.
        if (textBadge.parentView == null || textBadge.anchorView == null) return
        if (!text.isNullOrEmpty()) {
            textBadge.attach()
            positionTextBadge()
        } else {
            // null or empty text removes the text badge from the overlay.
            textBadge.removeFromOverlay()
        }
    }

    fun setTextBadgeColorStyle(style: TextBadgeDrawable.ColorStyle) {
        if (textBadge.colorStyle == style) return
        textBadge.colorStyle = style
        textBadge.applyColors(
            style.fillColor,
            style.strokeColor,
            style.textColor
        )
    }

    /**
     * Exposed to accessibility services as roleDescription. It defaults to the tab role string.
     */
    var accessibilityRole = context.getString(R.string.zm_prism_acc_role_tab)

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val compat = AccessibilityNodeInfoCompat.wrap(info)
        // The content description wins when it is non-empty. Otherwise the button's label is used.
        val baseDesc = if (contentDescription != null && contentDescription.isNotEmpty()) {
            contentDescription
        } else {
            button.text
        }
        // A bound badge with a positive count adds a phrase. A dot adds the numberless text. For
        // numbers with a max of 99, a count of 120 gives the over-number text with 99, and a count
        // of 3 gives the plural form for 3.
        val badgeDesc = if (badge.attached && badge.count > 0) {
            if (!badge.selected) {
                context.getString(R.string.zm_prism_acc_badge_numberless_description)
            } else {
                val c = badge.count
                val max = badge.maxCount
                if (c > max) {
                    context.getString(R.string.zm_prism_acc_badge_over_number_description, max)
                } else {
                    context.resources.getQuantityString(R.plurals.zm_prism_acc_badge_number_description, c, c)
                }
            }
        } else null
        // For example, "Chat" with "3 new" gives "Chat, 3 new". With no badge phrase, the base
        // description is used alone.
        val finalDesc = if (!badgeDesc.isNullOrEmpty()) "$baseDesc, $badgeDesc" else baseDesc
        compat.contentDescription = finalDesc
        compat.isCheckable = checkable
        compat.isChecked = checked
        compat.roleDescription = accessibilityRole
    }

    /**
     * A non-null value is kept and freezes the description across setChecked calls. null clears it
     * and applies the helper's text for the current checked state.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun setStateDescription(stateDescription: CharSequence?) {
        customStateDescription = stateDescription

        if (stateDescription == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && stateDescription == null) {
                super.setStateDescription(
                    if (checked) {
                        stateDescHelper.stateDescription.getCheckedDescription(stateDescHelper.view)
                    } else {
                        stateDescHelper.stateDescription.getUncheckedDescription(stateDescHelper.view)
                    }
                )
            }
        } else {
            super.setStateDescription(stateDescription)
        }
    }
}
