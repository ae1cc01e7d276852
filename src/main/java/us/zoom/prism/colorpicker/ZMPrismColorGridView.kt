/*
 * Lays out a six-column grid of rounded color swatches followed by a round add button, and tracks
 * which swatch is selected. Setting a color list clears every child view and rebuilds the whole
 * grid. A task posted from init computes the gap between columns from the view's width at that
 * time, then rebuilds again. Clicking a swatch strokes its border, puts a tick icon in its
 * foreground, stores its color and notifies onColorSelectedListener. Selection is kept as a color
 * value and is restored by matching that value during each rebuild.
 */
package us.zoom.prism.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.belrozo.whiteboard.R
import us.zoom.prism.layout.ZMPrismGridLayout
import kotlin.math.ceil

@StabilityInferred(parameters = 0)
class ZMPrismColorGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZMPrismGridLayout(context, attrs, defStyleAttr) {

    private val colors = mutableListOf<Int>()

    /**
     * The one view currently showing the tick. Every rebuild sets it back to null, and only
     * markSelected assigns it.
     */
    private var selectedView: View? = null
    /**
     * ARGB value of the selection. It starts at 0, which is transparent, and it is not reset by
     * rebuilds, so a new list ticks its first swatch of equal value.
     */
    var selectedColor = 0
        private set

    // Padding between swatches
    private val padding = resources.getDimensionPixelSize(R.dimen.zm_prism_color_picker_view_padding)
    /**
     * Side length in pixels of each square swatch and of the add button.
     */
    private val swatchWidth =
        resources.getDimensionPixelSize(R.dimen.zm_prism_color_grid_view_swatch_width)

    // Calculated spacing between swatches
    private var spacing = 0

    // Callbacks for external listeners
    var onColorSelectedListener: ((color: Int) -> Unit)? = null
    var onAddColorBtnClickedListener: (() -> Unit)? = null

    init {
        setColumnCount(6) // Set a fixed number of columns in the grid

        // The colors plus one slot for the add button, divided by six and rounded up. The list is
        // still empty here, so this evaluates to ceil(1 / 6.0) = 1.
        setRowCount(ceil((colors.size + 1) / 6.0).toInt())

        // Deferred so that width is read after the current message. For example, with width 600
        // and swatchWidth 80, the gap is (600 - 480) / 5 = 24 px. Until this runs, spacing is 0,
        // so swatches built earlier have no horizontal gap.
        post {
            // Calculate spacing
            spacing = (width - (swatchWidth * 6)) / 5

            // Re-add swatches
            rebuildSwatches(spacing)
        }
    }

    /**
     * Copies the caller's list rather than keeping a reference to it, then rebuilds using the
     * current spacing.
     */
    fun setColorList(colors: List<Int>) {
        this.colors.clear()
        this.colors.addAll(colors)

        rebuildSwatches(spacing)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string. The map finishes
     * before setColorList runs, so one bad entry leaves the existing colors untouched.
     */
    fun setColorHexList(hexColors: List<String>) {
        setColorList(hexColors.map { Color.parseColor(it) })
    }

    /**
     * The 0xFFFFFF mask drops alpha, so 0x80FF0000 becomes "#FF0000". Passing that back through
     * setColorHexList yields an opaque color.
     */
    fun getColorList(): List<String> = colors.map { String.format("#%06X", 0xFFFFFF and it) }

    fun getColorListCount() = colors.size

    /**
     * The spacing argument becomes the right margin of every swatch that is not last in its row.
     * Vertical separation comes from half of padding above and below each item.
     */
    fun rebuildSwatches(spacing: Int) {
        // Clear all current views
        removeAllViews()
        selectedView = null

        // Swatches with color
        repeat(colors.size) { index ->
            val swatch = colors[index]
            val swatchView = View(context)

            // Grid layout parameters
            val params = ViewGroup.MarginLayoutParams(swatchWidth, swatchWidth).apply {
                // Indexes 5, 11, 17 and so on are in the sixth column. They get no right margin,
                // so a row holds six swatches and five gaps.
                if (index % 6 == 5) {
                    // Last item in each row
                    setMargins(0, padding / 2, 0, padding / 2)
                } else {
                    setMargins(0, padding / 2, spacing, padding / 2)
                }
            }
            swatchView.layoutParams = params

            // Set background
            swatchView.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(swatch)
                cornerRadius = swatchView.resources.getDimension(R.dimen.zm_prism_color_grid_view_swatch_radius)
            }.also { drawable ->
                swatchView.setOnClickListener {
                    // Passes this swatch's own drawable so that selectSwatch can stroke it without
                    // casting the background.
                    selectSwatch(drawable, swatchView, swatch, it)
                }
            }

            // The selection is matched by value. selectedColor starts at 0, which equals
            // Color.TRANSPARENT. With duplicate colors, only the first match gets the tick and
            // becomes selectedView. Only the tick is restored here; the stroke is set only on click.
            if (selectedView == null && selectedColor == swatch) {
                markSelected(swatchView, swatch)
            }

            addView(swatchView)
        }

        // Add button
        val addBtn = View(context)

        // Button color
        addBtn.backgroundTintList = ContextCompat.getColorStateList(
            addBtn.context,
            R.color.zm_prism_basic_button_secondary_bg_color
        )

        // The oval is filled with the same color used as the tint list. The button has no right
        // margin, whichever column it falls in.
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(
                ContextCompat.getColor(
                    addBtn.context,
                    R.color.zm_prism_basic_button_secondary_bg_color
                )
            )
        }.also { drawable ->
            // Grid layout parameters
            val params = ViewGroup.MarginLayoutParams(swatchWidth, swatchWidth).apply {
                setMargins(0, padding / 2, 0, padding / 2)
            }
            addBtn.setLayoutParams(params)

            // Set background
            addBtn.background = drawable

            // "Add" icon
            ContextCompat.getDrawable(addBtn.context, R.drawable.zm_prism_color_picker_icon_add_swatch)
                .also {
                    it?.setTint(
                        ContextCompat.getColor(
                            addBtn.context,
                            R.color.text_text_stronger_neutral
                        )
                    )
                }
                .also {
                    addBtn.foreground = it
                    addBtn.foregroundGravity = Gravity.CENTER
                }

            // The add button never changes the selection.
            addBtn.setOnClickListener { onAddColorBtnClickedListener?.invoke() }
            addView(addBtn)
        }
    }

    /**
     * The old view's stroke and tick are cleared before markSelected replaces selectedView. The
     * stroke is 2 dp, for example 6 px at density 3.
     */
    private fun selectSwatch(drawable: GradientDrawable, swatchView: View, color: Int, it: View) {
        // Highlight the selected swatch
        val density = swatchView.context.resources.displayMetrics.density
        (selectedView?.background as? GradientDrawable)?.setStroke(0, Color.TRANSPARENT)

        selectedView?.foreground = null // Clear previous selection

        drawable.setStroke(
            (2 * density).toInt(),
            ContextCompat.getColor(swatchView.context, R.color.border_border_primary)
        )
        markSelected(it, color)
        selectedColor = color
        onColorSelectedListener?.invoke(color)
    }

    /**
     * Sets the tick and selectedView but leaves the stroke alone. The tint is black on light
     * swatches with luminance above 0.5, and white on dark or fully transparent ones. For example,
     * white (1.0) gets black, and pure red (about 0.21) gets white.
     */
    private fun markSelected(it: View, color: Int) {
        val selectionDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.zm_prism_color_picker_icon_select
        )

        // Adjust tint based on swatch color luminance
        val tintColor = if (color != Color.TRANSPARENT &&
            ColorUtils.calculateLuminance(color) > 0.5
        ) {
            Color.BLACK
        } else {
            Color.WHITE
        }

        selectionDrawable?.setTint(tintColor)
        it.foreground = selectionDrawable
        it.foregroundGravity = Gravity.CENTER

        selectedView = it
    }
}
