/*
 * Maps each category character to the one-character string shown for it, pairing categoryChars
 * with defaultDisplayChars by index and then adding a star for '!'. The large, medium and small
 * strings are stored as fields but not read here. The companion exposes a DEFAULT map over '#' and
 * A–Z.
 */
package us.zoom.whiteboard

import androidx.compose.runtime.internal.StabilityInferred
import java.util.HashMap

@StabilityInferred(parameters = 0)
class DisplayCharMap(
    @JvmField val categoryChars: String,
    @JvmField val defaultDisplayChars: String,
    @JvmField val largeDisplayChars: String,
    @JvmField val mediumDisplayChars: String,
    @JvmField val smallDisplayChars: String
) {
    val charMap: HashMap<Char, String> = HashMap<Char, String>()

    init {
        // Index i is read from both strings, so the lengths must match; for example "#A" against
        // "#AB" throws before any entry is stored.
        if (categoryChars.length != defaultDisplayChars.length) {
            throw IllegalArgumentException("length of categoryChars and displayCharsFullSize do not match")
        } else {
            for (i in 0 until categoryChars.length) {
                val c = categoryChars.get(i)
                charMap.put(c, java.lang.String.valueOf(defaultDisplayChars.get(i)))
            }
            // This is put after the loop, so it replaces any '!' entry taken from categoryChars.
            charMap.put('!', "\u2605")
        }
    }

    companion object {
        @JvmField
        val DEFAULT: DisplayCharMap = DisplayCharMap(
            "#ABCDEFGHIJKLMNOPQRSTUVWXYZ",
            "#ABCDEFGHIJKLMNOPQRSTUVWXYZ",
            "#AB.IJK.RST.Z",
            "#A.IJ.RS.Z",
            "#A.I.R.Z"
        )

        init {
            DisplayCharMap(
                "!#ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                "★#ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                "★#AB.IJK.RST.Z",
                "★#A.IJ.RS.Z",
                "★#A.I.R.Z"
            )
        }
    }
}
