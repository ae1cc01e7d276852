/*
 * Splits one cookie string into a name and a value, and joins name/value pairs back into a single
 * "; "-separated string.
 */
package us.zoom.whiteboard

import us.zoom.video_sdk.Logger

object CookieUtil {
    fun parseCookie(cookie: String): Pair<String, String> {
        // Only the first '=' splits the string, so "a=b=c" gives ("a", "b=c"). Spaces are not
        // trimmed. A string with no '=' becomes (cookie, "").
        val index = cookie.indexOf("=")
        return if (index == -1) {
            Logger.error("UnifyWebViewCookieUtil", "stringToCookiePair, cookie format error!!")
            Pair(cookie, "")
        } else {
            Pair(cookie.substring(0, index), cookie.substring(index + 1, cookie.length))
        }
    }

    fun joinCookies(cookies: ArrayList<Pair<String, String>>): String {
        val builder = StringBuilder()
        cookies.forEachIndexed { index, pair ->
            if (index != 0) {
                builder.append("; ")
            }
            // An empty value writes only the bare name, so [("a","1"), ("b","")] joins to "a=1;
            // b", and an empty list gives "".
            if (pair.second.isEmpty()) {
                builder.append(pair.first)
            } else {
                builder.append(pair.first + "=" + pair.second)
            }
        }
        return builder.toString()
    }
}
