/*
 * Replaces the edge glow of a RecyclerView with a shift of the list itself. A pull past an edge
 * moves the list along Y, but never by more than half an item height. Releasing the pull, or
 * absorbing a fling, animates the list back to zero. The edge direction given at construction sets
 * the sign: a top pull moves the list down and a bottom pull moves it up.
 */
package us.zoom.prism.datetimepicker

import android.content.Context
import android.widget.EdgeEffect

import androidx.recyclerview.widget.RecyclerView

import com.belrozo.whiteboard.R

class MonthYearEdgeEffect(
  private val selectorView: ZMPrismMothYearSelectorView,
  private val edgeDirection: Int,
  private val recyclerView: RecyclerView,
  context: Context,
) : EdgeEffect(context) {

  override fun onPull(deltaDistance: Float, displacement: Float) {
    // On pull, allow recycler view to go fully until the center of its next/last selectable item
    // appears.
    val dimension = selectorView.resources
        .getDimensionPixelSize(R.dimen.zm_prism_month_year_selector_view_item_height)
    val translationMax = dimension.toFloat() / 2

    // deltaDistance is a fraction of the view size, so scaling by the height gives pixels. For
    // example, a 0.1 pull on a 400 px list adds 40 px.
    val unsignedTranslation = recyclerView.height * deltaDistance
    // Any direction other than top or bottom adds 0, so a sideways pull leaves the translation
    // unchanged.
    val signedTranslation = when (edgeDirection) {
      RecyclerView.EdgeEffectFactory.DIRECTION_TOP -> unsignedTranslation
      RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM -> -unsignedTranslation
      else -> 0f
    }

    val newTranslation = recyclerView.translationY + signedTranslation
    // The sum accumulates across pulls and is clamped to ±half an item. A 48 px item gives ±24, so
    // an accumulated 40 stops at 24.
    val translationYClamped = newTranslation.coerceIn(-translationMax, translationMax)
    recyclerView.translationY = translationYClamped
  }

  override fun onRelease() {
    // Both a release and a fling absorb run the same reset animation back to 0.
    recyclerView.animate().translationY(0f).start()
  }

  override fun onAbsorb(velocity: Int) {
    recyclerView.animate().translationY(0f).start()
  }
}
