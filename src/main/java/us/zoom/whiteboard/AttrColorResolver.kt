package us.zoom.whiteboard

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes

object AttrColorResolver {
    /**
     * Retrieve the color value from a style sheet
     *
     * @param context context used to resolve the default color
     * @param attributes TypedArray
     * @param index resource attribute id
     * @param defaultColorRes default color resource
     * @return The color value
     */
    @ColorInt
    fun resolveColorAttr(
        context: Context, attributes: TypedArray, @StyleableRes index: Int,
        @ColorRes defaultColorRes: Int
    ) = attributes.getColor(index, context.getColor(defaultColorRes))
}
