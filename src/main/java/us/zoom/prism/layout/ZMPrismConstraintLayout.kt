/*
 * Extends ConstraintLayout, and its init reads four groups of styled attributes in turn: a rounded
 * background drawable, an accessibility click role, top and bottom inset fitting flags, and status
 * and navigation bar colors. A SystemBarColorDecorator is created in init only when a color
 * attribute is nonzero, or later by the first color setter call. onDraw then lets it paint the bar
 * colors. Every child's layout params become AccessibilityLayoutParams carrying an
 * accessibilityOrder. onInitializeAccessibilityNodeInfo uses that order to reorder children and
 * then applies the click role.
 */
package us.zoom.prism.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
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

/**
 * A [ConstraintLayout] with Prism background handling, accessibility click role and
 * child accessibility ordering, system bar inset fitting and system bar color drawing.
 */
@StabilityInferred(parameters = 0)
open class ZMPrismConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismConstraintLayoutStyle,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), SystemBarColorHost {

    /**
     * Every setBackgroundResource call goes through this holder instead of View's default
     * handling.
     */
    private val backgroundHelper = ViewBackgroundHolder(this)
    /**
     * Stays null until a nonzero color attribute or a setter creates it; while null, nothing extra
     * is drawn and both getters return transparent.
     */
    private var systemBarDrawer: SystemBarColorDecorator? = null
    /**
     * Filled from prismAccessibilityClickRole in init and passed to applyClickRole each time
     * accessibility node info is built; it stays null when the attribute is unset.
     */
    var accessibilityClickRole: String? = null

    init {
        // A null result leaves the background set by the superclass constructor in place.
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let { drawable ->
            setBackgroundPreservingPadding(drawable)
        }
        // A one-element attribute array, so index 0 is prismAccessibilityClickRole; getString
        // returns null when it is not set.
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.prismAccessibilityClickRole),
            defStyleAttr,
            0
        ).run {
            accessibilityClickRole = getString(0)
            recycle()
        }
        val sysbr: TypedArray = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSystemBarFitter,
            defStyleAttr,
            0
        )
        val topSysbr =
            sysbr.getBoolean(R.styleable.ZMPrismSystemBarFitter_prismFitsTopInsets, false)
        val bottomSysbr =
            sysbr.getBoolean(R.styleable.ZMPrismSystemBarFitter_prismFitsBottomInsets, false)
        sysbr.recycle()
        // fitSystemBarInsets is open and is called during init, so an override runs before the
        // subclass's own property initializers.
        fitSystemBarInsets(topSysbr, bottomSysbr)

        val a: TypedArray = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSystemBarDrawer,
            defStyleAttr,
            0
        )
        // 0 is both the default and fully transparent, so an explicit transparent color counts the
        // same as an unset one.
        val stbClr = a.getColor(R.styleable.ZMPrismSystemBarDrawer_prismStatusBarColor, 0)
        val navClr =
            a.getColor(R.styleable.ZMPrismSystemBarDrawer_prismNavigationBarColor, 0)
        a.recycle()
        // For example, stbClr = 0 with a nonzero navClr still creates the decorator, with status
        // bar color 0.
        systemBarDrawer = takeIf { stbClr != 0 || navClr != 0 }
            ?.let {
                SystemBarColorDecorator(this).apply {
                    setStatusBarColor(stbClr)
                    setNavigationBarColor(navClr)
                }
            }
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    /**
     * Narrowed return type, so children inflated from XML get accessibilityOrder read from their
     * own attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): AccessibilityLayoutParams {
        return AccessibilityLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): AccessibilityLayoutParams {
        return AccessibilityLayoutParams()
    }

    /**
     * super runs first so the node is populated before the children are reordered and the click
     * role is set.
     */
    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        reorderChildrenByOrder(info)
        applyClickRole(info, accessibilityClickRole)
    }

    // --------------------------
    // System Bar Color Support
    // --------------------------
    final override fun onDraw(canvas: Canvas) {
        // Bar colors are painted after this view's own content; in View.draw children are drawn
        // later, so they appear on top.
        super.onDraw(canvas)
        systemBarDrawer?.drawSystemBarColors(canvas)
    }

    /**
     * Creates and stores the decorator on first use, so later onDraw calls paint the color.
     */
    override fun setStatusBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also {
            systemBarDrawer = it
        }).setStatusBarColor(color)
    }

    fun getStatusBarColor(): Int = systemBarDrawer?.statusBarColor ?: Color.TRANSPARENT

    fun setNavigationBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also {
            systemBarDrawer = it
        }).setNavigationBarColor(color)
    }

    fun getNavigationBarColor(): Int = systemBarDrawer?.navigationBarColor ?: Color.TRANSPARENT

    // --------------------------
    // System Bar
    // --------------------------
    open fun fitSystemBarInsets(topSysbr: Boolean, bottomSysbr: Boolean) {
        // With neither flag set, no EdgeToEdgeHelper is created and padding is left alone.
        if (!topSysbr && !bottomSysbr) return
        EdgeToEdgeHelper().apply {
            if (topSysbr) {
                topInsetCondition = EdgeToEdgeHelper.alwaysTrue
            }
            if (bottomSysbr) {
                bottomInsetCondition = EdgeToEdgeHelper.alwaysTrue
            }
        }.applyEdgeToEdgePadding(this, true)
    }

    /**
     * LayoutParams extension that holds accessibility order metadata.
     */
    @StabilityInferred(parameters = 0)
    open class AccessibilityLayoutParams :
        LayoutParams,
        AccessibilityOrderParams {

        /**
         * Stays 0 unless set from XML or copied from another AccessibilityLayoutParams.
         */
        override var accessibilityOrder: Int = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismConstraintLayout_Layout)
            accessibilityOrder = a.getInt(R.styleable.ZMPrismConstraintLayout_Layout_prismAccessibilityOrder, 0)
            a.recycle()
        }

        /**
         * Default params for children added without any: WRAP_CONTENT in both dimensions.
         */
        constructor() : super(WRAP_CONTENT, WRAP_CONTENT)

        /**
         * Copying from a plain ConstraintLayout LayoutParams keeps its constraint fields but
         * leaves accessibilityOrder at 0.
         */
        constructor(source: LayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * Copies the order as well, so it survives the conversion.
         */
        constructor(source: AccessibilityLayoutParams) : super(source) {
            accessibilityOrder = source.accessibilityOrder
        }
    }

    /**
     * Smart casts pick the matching constructor: AccessibilityLayoutParams keeps its order,
     * ConstraintLayout LayoutParams keeps its constraints, and any other params keep only their
     * base fields, with order 0.
     */
    final override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (lp is AccessibilityLayoutParams) {
            AccessibilityLayoutParams(lp)
        } else if (lp is LayoutParams) {
            AccessibilityLayoutParams(lp)
        } else {
            AccessibilityLayoutParams(lp)
        }
    }
}
