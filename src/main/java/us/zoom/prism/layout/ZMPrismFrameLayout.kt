package us.zoom.prism.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.AccessibilityOrderParams
import us.zoom.whiteboard.applyClickRole
import us.zoom.whiteboard.reorderChildrenByOrder
import us.zoom.whiteboard.EdgeToEdgeHelper
import us.zoom.whiteboard.SystemBarColorDecorator
import us.zoom.whiteboard.SystemBarColorHost
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.setBackgroundPreservingPadding

/**
 * A customizable [FrameLayout] that extends the base Android FrameLayout with Prism-specific
 * features:
 * - supports rounded corners and dynamic border styling via [RoundedDrawableFactory]
 * - enhances accessibility features like child order and click role customization
 * - provides extended layout parameters through custom [LayoutParams]
 * - can fit system bar insets and draw system bar colors
 */
open class ZMPrismFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismFrameLayoutStyle,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), SystemBarColorHost {

    val accessibilityHelper = ViewBackgroundHolder(this)

    /**
     * Sets the background resource of the frame layout.
     *
     * This method delegates to [accessibilityHelper] instead of applying the resource directly.
     *
     * @param resId The resource ID of the background drawable.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        accessibilityHelper.applyBackgroundRes(resId)
    }

    /**
     * Initializes the accessibility node info for the ZMPrismFrameLayout.
     *
     * @param info The AccessibilityNodeInfo to be initialized.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Runs after super so the node already holds its children and actions before they are
        // reordered and the click role is applied.
        reorderChildrenByOrder(info)
        applyClickRole(info, accessibilityClickRole)
    }

    /**
     * Draws the status and navigation bar colors; created lazily or from XML attributes.
     */
    private var systemBarDrawer: SystemBarColorDecorator? = null

    /**
     * The role of the view for accessibility purposes.
     * It can be set from XML through the `prismAccessibilityClickRole` attribute.
     */
    var accessibilityClickRole: String? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so systemBarDrawer and
     * accessibilityClickRole are declared above this block; an "= null" initializer placed below
     * it would wipe the values set here.
     */
    init {
        // Initialize background drawable
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let { drawable ->
            setBackgroundPreservingPadding(drawable)
        }

        // Initialize accessibility click role
        val accessibilityAttrs = intArrayOf(R.attr.prismAccessibilityClickRole)
        // Only the tag's attributes and the theme style named by defStyleAttr are read; the
        // constructor's defStyleRes is not passed, so a default style resource cannot supply the
        // click role.
        val accessibilityArray = context.obtainStyledAttributes(attrs, accessibilityAttrs, defStyleAttr, 0)
        // Null when the attribute is absent, which applyClickRole then receives as the role.
        accessibilityClickRole = accessibilityArray.getString(0)
        accessibilityArray.recycle()

        // Initialize edge-to-edge insets
        val fitterArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismSystemBarFitter, defStyleAttr, 0)
        val fitsTopInsets = fitterArray.getBoolean(R.styleable.ZMPrismSystemBarFitter_prismFitsTopInsets, false)
        val fitsBottomInsets = fitterArray.getBoolean(R.styleable.ZMPrismSystemBarFitter_prismFitsBottomInsets, false)
        fitterArray.recycle()
        if (fitsTopInsets || fitsBottomInsets) {
            EdgeToEdgeHelper().apply {
                // Only the edges requested in XML get a condition; the other edge keeps the
                // helper's own default.
                if (fitsTopInsets) topInsetCondition = EdgeToEdgeHelper.Companion.alwaysTrue
                if (fitsBottomInsets) bottomInsetCondition = EdgeToEdgeHelper.Companion.alwaysTrue
            }.applyEdgeToEdgePadding(this@ZMPrismFrameLayout, true)
        }

        // Initialize system bar drawing
        val drawerArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismSystemBarDrawer, defStyleAttr, 0)
        val statusBarColor = drawerArray.getColor(R.styleable.ZMPrismSystemBarDrawer_prismStatusBarColor, Color.TRANSPARENT)
        val navigationBarColor = drawerArray.getColor(R.styleable.ZMPrismSystemBarDrawer_prismNavigationBarColor, Color.TRANSPARENT)
        drawerArray.recycle()
        // Setting a color to transparent in XML looks the same as leaving it unset, so no
        // decorator is allocated unless at least one bar has a visible color.
        systemBarDrawer = if (statusBarColor != Color.TRANSPARENT || navigationBarColor != Color.TRANSPARENT) {
            SystemBarColorDecorator(this@ZMPrismFrameLayout).apply {
                setStatusBarColor(statusBarColor)
                setNavigationBarColor(navigationBarColor)
            }
        } else null
    }

    /**
     * Overrides onDraw method to draw the system bar colors before drawing the child views.
     */
    final override fun onDraw(canvas: Canvas) {
        // In a ViewGroup, onDraw runs before children are dispatched, so the bars paint over the
        // background and under every child. The method is final so subclasses cannot skip the
        // bars.
        super.onDraw(canvas)
        systemBarDrawer?.drawSystemBarColors(canvas)
    }

    /**
     * Creates the decorator on first use, even for a transparent color; later calls reuse it.
     */
    override fun setStatusBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also {
            systemBarDrawer = it
        }).setStatusBarColor(color)
    }

    open fun setNavigationBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also {
            systemBarDrawer = it
        }).setNavigationBarColor(color)
    }

    /**
     * Reports transparent when no decorator exists, which matches the XML default.
     */
    open fun getStatusBarColor(): Int {
        return systemBarDrawer?.statusBarColor ?: Color.TRANSPARENT
    }

    open fun getNavigationBarColor(): Int {
        return systemBarDrawer?.navigationBarColor ?: Color.TRANSPARENT
    }


    /**
     * Generates layout parameters from the provided attribute set.
     *
     * This method creates and returns a new instance of [LayoutParams] using the given [AttributeSet].
     *
     * @param attrs The attribute set to be used for generating layout parameters.
     * @return A new [LayoutParams] object configured with the specified attribute set.
     */
    final override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        // Every inflated child gets these params, which is how prismAccessibilityOrder reaches
        // reorderChildrenByOrder.
        return LayoutParams(context, attrs)
    }

    /**
     * Generates layout parameters from the provided layout parameters.
     *
     * This method ensures that even if the original [ViewGroup.LayoutParams] is not an instance
     * of [FrameLayout.LayoutParams] or [ViewGroup.MarginLayoutParams], a valid layout parameter
     * can still be generated by falling back to [ViewGroup.LayoutParams].
     *
     * @param lp The [ViewGroup.LayoutParams] to convert into a [LayoutParams] instance.
     * @return The converted or wrapped [ViewGroup.LayoutParams] instance.
     */
    final override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Branch order matters. This LayoutParams extends FrameLayout.LayoutParams, which extends
        // MarginLayoutParams. Each smart cast picks the most specific constructor, so moving a
        // broader check up would drop gravity or accessibilityOrder.
        return when (lp) {
            is LayoutParams -> LayoutParams(lp)
            is FrameLayout.LayoutParams -> LayoutParams(lp)
            is MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
    }

    /**
     * Creates the default layout parameters for the ZMPrismFrameLayout.
     *
     * @return A new instance of LayoutParams with width and height set to MATCH_PARENT.
     */
    final override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        // Both dimensions fill the parent, the same default FrameLayout uses.
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Layout parameters for [ZMPrismFrameLayout].
     *
     * This class extends the base [FrameLayout.LayoutParams] and adds support for
     * accessibility enhancements by allowing each child view to define a custom
     * accessibility order using the [AccessibilityOrderParams] interface.
     *
     * It provides additional functionality via a custom attribute `prismAccessibilityOrder`
     * declared in `ZMPrismFrameLayout_Layout` styleable.
     *
     * ### Example Usage in XML:
     * ```xml
     * <MyView
     *     android:layout_width="wrap_content"
     *     android:layout_height="wrap_content"
     *     prism:prismAccessibilityOrder="1" />
     * ```
     *
     * ### Constructors Overview:
     * - [Context, AttributeSet]: Parses accessibility order from XML
     * - [source]: Copies layout parameters from another
     * - [width, height]: Programmatically defines layout size
     *
     * This class is used by [ZMPrismFrameLayout] to support accessibility-aware child ordering.
     */
    class LayoutParams : FrameLayout.LayoutParams, AccessibilityOrderParams {

        /**
         * Children that set no order keep 0.
         */
        override var accessibilityOrder: Int = 0

        /**
         * Copies only width and height; margins and gravity start at their defaults.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        /**
         * Copies gravity and margins; accessibilityOrder stays 0 because a plain
         * FrameLayout.LayoutParams carries none.
         */
        constructor(source: FrameLayout.LayoutParams) : super(source)
        /**
         * super resolves to the FrameLayout.LayoutParams copy, and the order is copied by hand
         * because the base constructor does not know it.
         */
        constructor(source: LayoutParams) : super(source) {
            accessibilityOrder = source.accessibilityOrder
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?)
                : super(context, attrs) {
            // No default style is passed, so the order comes only from the child's tag or a style
            // set on it.
            val array = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismFrameLayout_Layout)
            accessibilityOrder = array.getInt(
                R.styleable.ZMPrismFrameLayout_Layout_prismAccessibilityOrder, 0
            )
            array.recycle()
        }
    }
}
