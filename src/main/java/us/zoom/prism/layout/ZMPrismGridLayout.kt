package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.DrawableRes
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.AccessibilityOrderParams
import us.zoom.whiteboard.applyClickRole
import us.zoom.whiteboard.reorderChildrenByOrder
import us.zoom.whiteboard.RoundedDrawableFactory
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.setBackgroundPreservingPadding

/**
 * A customized [GridLayout] that provides additional features such as:
 * - enhanced rounded corner support
 * - accessibility order customization
 * - extended layout parameters for child views
 *
 * Usage:
 * ```
 * <ZMPrismGridLayout
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:prismAccessibilityOrder="0">
 *
 *     <View
 *         android:layout_width="wrap_content"
 *         android:layout_height="wrap_content"
 *         app:prismAccessibilityOrder="1" />
 *
 * </ZMPrismGridLayout>
 * ```
 */
open class ZMPrismGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared above init so it exists before any background work below.
     */
    val accessibilityHelper = ViewBackgroundHolder(this)

    /**
     * defStyleAttr defaults to 0 here, unlike ZMPrismFrameLayout, so no theme attribute supplies a
     * default style unless a caller passes one.
     */
    init {
        // Initialize the rounded drawable
        RoundedDrawableFactory.createRoundedDrawable(context, attrs, defStyleAttr)?.let { drawable ->
            setBackgroundPreservingPadding(drawable)
        }
    }

    /**
     * Sets the background resource of the ZMPrismGridLayout.
     *
     * This method delegates to [accessibilityHelper] instead of applying the resource directly.
     *
     * @param resId The resource ID of the background drawable to be set.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        accessibilityHelper.applyBackgroundRes(resId)
    }

    /**
     * Initializes the [AccessibilityNodeInfo] for this view, reordering children
     * based on their [AccessibilityOrderParams].
     *
     * @param info The info to populate.
     */
    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        // Unlike ZMPrismFrameLayout, no click role is applied here. The method is final, so
        // reordering always follows super.
        super.onInitializeAccessibilityNodeInfo(info)
        reorderChildrenByOrder(info)
    }

    /**
     * Generates layout parameters for the ZMPrismGridLayout.
     *
     * @param attrs The attribute set from which to generate the layout parameters.
     * @return A new instance of LayoutParams with the specified attributes.
     */
    final override fun generateLayoutParams(attrs: AttributeSet?): GridLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Generates layout parameters for the view.
     *
     * This method is responsible for converting the provided layout parameters
     * into a format that can be used by the view.
     *
     * @param lp The layout parameters to be converted.
     * @return The converted layout parameters.
     */
    final override fun generateLayoutParams(lp: ViewGroup.LayoutParams): GridLayout.LayoutParams {
        // A FrameLayout.LayoutParams has no matching constructor here and resolves to the
        // MarginLayoutParams one, so its margins carry over and its gravity does not. Only the
        // first branch keeps accessibilityOrder.
        return when (lp) {
            is LayoutParams -> LayoutParams(lp)
            is FrameLayout.LayoutParams -> LayoutParams(lp)
            is MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
    }

    /**
     * Creates the default layout parameters for the ZMPrismGridLayout.
     *
     * @return A new instance of LayoutParams with default row and column specifications,
     *         and with both width and height set to MATCH_PARENT.
     */
    final override fun generateDefaultLayoutParams(): GridLayout.LayoutParams {
        // spec(UNDEFINED) lets GridLayout place the child in the next free cell. This constructor
        // sizes to WRAP_CONTENT, so width and height are overridden to fill the parent.
        return LayoutParams(GridLayout.spec(UNDEFINED), GridLayout.spec(UNDEFINED)).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Layout parameters for [ZMPrismGridLayout].
     *
     * This class extends the base [GridLayout.LayoutParams] and adds support for
     * accessibility enhancements by allowing each child view to define a custom
     * accessibility order using the [AccessibilityOrderParams] interface.
     *
     * It provides additional functionality via a custom attribute `prismAccessibilityOrder`
     * declared in `ZMPrismGridLayout_Layout` styleable.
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
     * - [rowSpec, columnSpec]: Programmatically defines row and column specifications
     *
     * This class is used by [ZMPrismGridLayout] to support accessibility-aware child ordering.
     */
    class LayoutParams : GridLayout.LayoutParams, AccessibilityOrderParams {

        /**
         * Children that set no order keep 0, including those converted from foreign params.
         */
        override var accessibilityOrder: Int = 0

        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        /**
         * super copies the row and column specs and margins; the order is copied here because the
         * base type does not hold it.
         */
        constructor(source: LayoutParams) : super(source) {
            accessibilityOrder = source.accessibilityOrder
        }

        /**
         * Width and height come out as WRAP_CONTENT from this base constructor.
         */
        constructor(rowSpec: Spec, columnSpec: Spec) : super(rowSpec, columnSpec)

        constructor(context: Context, attrs: AttributeSet?)
                : super(context, attrs) {
            // Only the child's tag or a style set on it can supply the order; no theme default is
            // consulted.
            val array = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismGridLayout_Layout)
            accessibilityOrder = array.getInt(
                R.styleable.ZMPrismGridLayout_Layout_prismAccessibilityOrder, 0
            )
            // The TypedArray must not be read after recycle, so the order is stored before this
            // call.
            array.recycle()
        }
    }
}
