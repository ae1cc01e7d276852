/*
 * Lays out children like a LinearLayout and reads several styled attributes once, at construction:
 * an optional rounded background, an accessibility click role, top and bottom edge-to-edge
 * padding, and status and navigation bar colors. The bar colors are held in a
 * SystemBarColorDecorator. It exists only when a color attribute is non-transparent or a color
 * setter has been called. onDraw hands it the canvas after the normal drawing, and the getters
 * fall back to transparent without creating it. The layout params this view generates are
 * AccessibilityLinearLayoutParams, and node-info building passes through reorderChildrenByOrder
 * and applyClickRole.
 */
package us.zoom.prism.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.AccessibilityOrderParams
import us.zoom.whiteboard.applyClickRole
import us.zoom.whiteboard.reorderChildrenByOrder
import us.zoom.whiteboard.EdgeToEdgeHelper
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.SystemBarColorDecorator
import us.zoom.whiteboard.SystemBarColorHost
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.setBackgroundPreservingPadding

@StabilityInferred(parameters = 0)
open class ZMPrismLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), SystemBarColorHost{

    /**
     * Receives setBackgroundResource calls in place of the View implementation.
     */
    private val backgroundHelper = ViewBackgroundHolder(this)

    /**
     * Stays null until a bar color is non-transparent in XML or a color setter runs; onDraw skips
     * bar drawing while it is null.
     */
    private var systemBarDrawer: SystemBarColorDecorator? = null

    /**
     * Read from prismAccessibilityClickRole and null when that attribute is absent; it is read
     * again on every node-info build, so changing it later affects the next build.
     */
    var accessibilityClickRole: String? = null

    init {
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let {
            setBackgroundPreservingPadding(it)
        }
        // The array holds a single attribute, so its value sits at index 0.
        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.prismAccessibilityClickRole), defStyleAttr, 0).let {
            accessibilityClickRole = it.getString(0)
            it.recycle()
        }
        context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismSystemBarFitter, defStyleAttr, 0
        ).let {
            // Holds the top and bottom flags; the TypedArray is recycled before the pair is
            // returned, so nothing reads it afterwards.
            val insets = Pair(
                it.getBoolean(
                    R.styleable.ZMPrismSystemBarFitter_prismFitsTopInsets,
                    false
                ),
                it.getBoolean(
                    R.styleable.ZMPrismSystemBarFitter_prismFitsBottomInsets,
                    false
                )
            )
            it.recycle()
            insets
        }.run {
            // No helper is made unless at least one edge was requested; each requested edge gets
            // an always-true condition, and the other edge keeps the helper's own setting.
            if (first || second) {
                EdgeToEdgeHelper().run {
                    if (first) {
                        topInsetCondition = EdgeToEdgeHelper.alwaysTrue
                    }
                    if (second) {
                        bottomInsetCondition = EdgeToEdgeHelper.alwaysTrue
                    }
                    applyEdgeToEdgePadding(this@ZMPrismLinearLayout, true)
                }
            }
        }
        context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismSystemBarDrawer, defStyleAttr, 0
        ).run {
            // Transparent is the default, so a color set explicitly to transparent counts as
            // unset. With only the navigation color set, a decorator is still made and given
            // transparent for the status bar.
            val statusBarColor = getColor(
                R.styleable.ZMPrismSystemBarDrawer_prismStatusBarColor,
                Color.TRANSPARENT
            )
            val navigationBarColor = getColor(
                R.styleable.ZMPrismSystemBarDrawer_prismNavigationBarColor,
                Color.TRANSPARENT
            )
            recycle()
            if(statusBarColor != Color.TRANSPARENT || navigationBarColor != Color.TRANSPARENT) {
                SystemBarColorDecorator(this@ZMPrismLinearLayout).apply {
                    setStatusBarColor(statusBarColor)
                    setNavigationBarColor(navigationBarColor)
                }
            } else null
        }.let {
            systemBarDrawer = it
        }
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    /**
     * The base info is filled first, so the child order and click role are applied on top of it.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        reorderChildrenByOrder(info)
        applyClickRole(info, accessibilityClickRole)
    }

    /**
     * Bar colors are drawn after super, over whatever the layout itself drew.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        systemBarDrawer?.drawSystemBarColors(canvas)
    }

    /**
     * Creates and keeps the decorator on first use, so later onDraw calls paint the new color;
     * setNavigationBarColor does the same.
     */
    override fun setStatusBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also { systemBarDrawer = it })
            .setStatusBarColor(color)
    }

    open fun setNavigationBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also { systemBarDrawer = it })
            .setNavigationBarColor(color)
    }

    /**
     * Neither getter creates a decorator.
     */
    open fun getStatusBarColor(): Int = systemBarDrawer?.statusBarColor ?: Color.TRANSPARENT

    open fun getNavigationBarColor(): Int = systemBarDrawer?.navigationBarColor ?: Color.TRANSPARENT

    final override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        AccessibilityLinearLayoutParams(this.context, attrs)

    /**
     * Kotlin picks each copy constructor from the smart-cast type. Only the first branch keeps
     * accessibilityOrder, the LinearLayout branch keeps weight and gravity, the margin branch
     * keeps margins, and the last keeps only width and height. Every branch but the first starts
     * at order 0.
     */
    final override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        return when {
            lp is AccessibilityLinearLayoutParams -> AccessibilityLinearLayoutParams(lp)
            lp is LayoutParams -> AccessibilityLinearLayoutParams(lp)
            lp is MarginLayoutParams -> AccessibilityLinearLayoutParams(lp)
            else -> AccessibilityLinearLayoutParams(lp)
        }
    }

    /**
     * Horizontal layouts give new children wrap-content width and vertical ones match-parent
     * width; height is wrap-content in both, through the single-width constructor.
     */
    final override fun generateDefaultLayoutParams(): LayoutParams =
        if (orientation == LinearLayout.HORIZONTAL) AccessibilityLinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
        else AccessibilityLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)

    @StabilityInferred(parameters = 0)
    class AccessibilityLinearLayoutParams : LayoutParams, AccessibilityOrderParams {

        // Stays 0 when neither XML nor a copied AccessibilityLinearLayoutParams supplies a value.
        override var accessibilityOrder: Int = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.ZMPrismLinearLayout_Layout).let {
                accessibilityOrder =
                    it.getInt(R.styleable.ZMPrismLinearLayout_Layout_prismAccessibilityOrder, 0)
                it.recycle()
            }
        }

        constructor(width: Int) : super(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source)

        constructor(source: MarginLayoutParams): super(source)

        constructor(source: AccessibilityLinearLayoutParams) : super(source) {
            this.accessibilityOrder = source.accessibilityOrder
        }
    }
}
