/*
 * Returns the text before the first '?', e.g. "a/b?x=1" gives "a/b".
 */
package us.zoom.whiteboard

fun String.stripQuery(): String {
    val pos = indexOf("?")
    // A '?' at index 0, or no '?' at all, leaves the string unchanged.
    return if (pos > 0) {
        substring(0, pos)
    } else {
        this
    }
}
