package us.zoom.prism.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The month/year list of the date picker: a vertical list whose over-scroll at either end shifts
 * the list itself (MonthYearEdgeEffect) instead of drawing a glow.
 */
class ZMPrismMothYearSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
                MonthYearEdgeEffect(this@ZMPrismMothYearSelectorView, direction, view, view.context)
        }
    }

    init {
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
