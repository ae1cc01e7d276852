/*
 * Extends CoordinatorLayout with a background holder and two system bar features driven by styled
 * attributes. Init reads top and bottom inset fitting flags and, when either is set, applies
 * edge-to-edge padding. It then reads status and navigation bar colors and creates a
 * SystemBarColorDecorator only when one of them is nonzero; otherwise the first color setter
 * creates it. onDraw lets the decorator paint the bar colors after the layout's own drawing.
 */
package us.zoom.prism.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.EdgeToEdgeHelper
import us.zoom.whiteboard.SystemBarColorDecorator
import us.zoom.whiteboard.SystemBarColorHost
import us.zoom.whiteboard.ViewBackgroundHolder

/**
 * A [CoordinatorLayout] with Prism background handling, system bar inset fitting and
 * system bar color drawing.
 */
@StabilityInferred(parameters = 0)
open class ZMPrismCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), SystemBarColorHost {

    /**
     * Every setBackgroundResource call goes through this holder instead of View's default
     * handling.
     */
    private val backgroundHelper = ViewBackgroundHolder(this)
    /**
     * Null until a nonzero color attribute or a setter creates it; while null, onDraw paints no
     * bar colors and both getters return transparent.
     */
    private var systemBarDrawer: SystemBarColorDecorator? = null

    init {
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
        // Only the requested edges get the always-true condition; an unset edge keeps the helper's
        // default condition.
        if (topSysbr || bottomSysbr) {
            EdgeToEdgeHelper().apply {
                if (topSysbr) {
                    topInsetCondition = EdgeToEdgeHelper.alwaysTrue
                }
                if (bottomSysbr) {
                    bottomInsetCondition = EdgeToEdgeHelper.alwaysTrue
                }
            }.applyEdgeToEdgePadding(this, true)
        }
        val a: TypedArray = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSystemBarDrawer,
            defStyleAttr,
            0
        )
        // A default of 0 means an explicit transparent color counts as unset.
        val stbClr = a.getColor(R.styleable.ZMPrismSystemBarDrawer_prismStatusBarColor, 0)
        val navClr =
            a.getColor(R.styleable.ZMPrismSystemBarDrawer_prismNavigationBarColor, 0)
        a.recycle()
        // For example, both colors 0 leaves the drawer null, and no decorator exists until a
        // setter is called.
        systemBarDrawer = takeIf { stbClr != 0 || navClr != 0 }
            ?.let {
                SystemBarColorDecorator(this).apply {
                    setStatusBarColor(stbClr)
                    setNavigationBarColor(navClr)
                }
            }
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    // --------------------------
    // System Bar Color Support
    // --------------------------
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The safe call skips drawing while no decorator exists.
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

    /**
     * Shares the same lazily created decorator with setStatusBarColor, so setting one color keeps
     * the other at the decorator's existing value.
     */
    fun setNavigationBarColor(@ColorInt color: Int) {
        (systemBarDrawer ?: SystemBarColorDecorator(this).also {
            systemBarDrawer = it
        }).setNavigationBarColor(color)
    }

    fun getNavigationBarColor(): Int = systemBarDrawer?.navigationBarColor ?: Color.TRANSPARENT
}
