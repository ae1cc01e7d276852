/*
 * Maps a CSS-style numeric font weight and an italic flag to an Android Typeface. 100–200 map to
 * thin, 300 to light, 500–600 to medium and 900 to black, and each of these uses the ITALIC flag
 * when needed. 700–800 use the default family with BOLD or BOLD_ITALIC. 400 and every value not
 * listed, such as 450, use the default family.
 */
package us.zoom.whiteboard

import android.graphics.Typeface

public object TypefaceFactory {
    @JvmStatic
    fun createTypeface(weight: Int, italic: Boolean): android.graphics.Typeface {
        return when (weight) {
            100, 200 -> android.graphics.Typeface.create("sans-serif-thin", if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
            300 -> android.graphics.Typeface.create("sans-serif-light", if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
            400 -> android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
            500, 600 -> android.graphics.Typeface.create("sans-serif-medium", if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
            700, 800 -> android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, if (italic) android.graphics.Typeface.BOLD_ITALIC else android.graphics.Typeface.BOLD)
            900 -> android.graphics.Typeface.create("sans-serif-black", if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
            else -> android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, if (italic) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL)
        }
    }
}
