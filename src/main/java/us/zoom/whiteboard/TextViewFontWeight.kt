package us.zoom.whiteboard

import android.graphics.Typeface
import android.widget.TextView

/** Applies font [weight] to this [TextView], keeping its italic style. */
internal fun TextView.applyFontWeight(weight: Int) {
    // A null typeface counts as upright; only the italic bit is kept.
    val hasItalic = (typeface?.style ?: Typeface.NORMAL) and Typeface.ITALIC != 0
    typeface = TypefaceFactory.createTypeface(weight, hasItalic)
}
