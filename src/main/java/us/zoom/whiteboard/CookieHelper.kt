/*
 * Writes, expires and clears cookies in the Android WebView CookieManager for a URL. To delete a
 * cookie, it finds it through getCookie, rebuilds it with CookieUtil, and adds Max-Age 0 and an
 * expiry in the past so the store drops it. Additions build the name, Path, Domain and the
 * optional HttpOnly and SameSite attributes the same way. If getInstance throws, the manager
 * becomes null and the write is skipped instead of failing.
 */
package us.zoom.whiteboard

import android.webkit.CookieManager
import us.zoom.video_sdk.ZmDebugFlags
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger

object CookieHelper {
    private const val TAG = "UnifyWebViewCookieHelper"
    /**
     * Expires only the first cookie whose name matches. getCookie joins entries with "; ", so
     * every name after the first starts with a space, which trim removes before the compare. If
     * the URL has no cookies or no name matches, nothing is written. Path and Domain must equal
     * the values the cookie was set with, or the overwrite will not replace it.
     */
    fun deleteCookie(
        url: String,
        name: String,
        domain: String,
        path: String
    ) {
        if (ZmDebugFlags.isDebug) {
            Logger.debug(
                TAG,
                "delete Cookie, name=$name, domain=$domain, path=$path, url=$url"
            )
        }
        val cookieManager: CookieManager? = try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            null
        }
        val cookies = cookieManager?.getCookie(url) ?: ""
        if (cookies.isEmpty()) return
        val array = cookies.split(";")
        var cookieStr: String? = null
        for (cookie in array) {
            if (cookie.substringBefore("=").trim() == name) {
                cookieStr = cookie
                break
            }
        }
        if (cookieStr != null) {
            // delete cookie
            val list = arrayListOf<Pair<String, String>>()
            // The matched entry goes in untrimmed, and the pair from CookieUtil.parseCookie heads
            // the attribute list.
            list.add(CookieUtil.parseCookie(cookieStr))
            list.add("Path" to path)
            list.add("Domain" to domain)
            list.add("Max-Age" to "0")
            list.add("Expires" to "Thu, 01 Jan 1970 00:00:10 GMT")
            val joinCookie = CookieUtil.joinCookies(list)
            try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                null
            }.apply {
                this?.setAcceptCookie(true)
                this?.setCookie(url, joinCookie)
            }
            // flush persists the change. A failure there is reported, but it does not undo the
            // setCookie above.
            try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                null
            }?.let {
                try {
                    it.flush()
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    /**
     * Setting a cookie with the same name, domain and path replaces the old one, so this one call
     * both adds and updates. The value is masked in the debug log.
     */
    fun addOrUpdateCookie(
        url: String,
        name: String,
        value: String,
        domain: String,
        path: String,
        httpOnly: Boolean,
        strict: Boolean
    ) {
        if (ZmDebugFlags.isDebug) {
            Logger.debug(
                TAG,
                "addOrUpdateCookie, name=$name, value=***, domain=$domain, path=$path, httpOnly=$httpOnly strict=$strict, url=$url"
            )
        }
        val list = arrayListOf<Pair<String, String>>()
        list.add(name to value)
        list.add("Path" to path)
        list.add("Domain" to domain)
        if (httpOnly) {
            list.add("HttpOnly" to "")
        }
        if (strict) {
            list.add("SameSite" to "Strict")
        }
        val cookie = CookieUtil.joinCookies(list)
        try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            null
        }.apply {
            this?.setAcceptCookie(true)
            this?.setCookie(url, cookie)
        }
        try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            null
        }?.let {
            try {
                it.flush()
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Expires each cookie returned for the URL one at a time. Only Max-Age 0 and a past expiry are
     * added, with no Path or Domain.
     */
    fun clearAllCookies(url: String) {
        if (ZmDebugFlags.isDebug) {
            Logger.debug(TAG, "clearAllCookies, url=$url")
        }
        val cookieManager: CookieManager? = try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            null
        }
        val cookies = cookieManager?.getCookie(url) ?: ""
        if (cookies.isEmpty()) return
        val array = cookies.split(";")
        for (cookie in array) {
            // delete cookie
            val list = arrayListOf<Pair<String, String>>()
            list.add(CookieUtil.parseCookie(cookie))
            list.add("Max-Age" to "0")
            list.add("Expires" to "Thu, 01 Jan 1970 00:00:10 GMT")
            val joinCookie = CookieUtil.joinCookies(list)
            try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                null
            }.apply {
                this?.setAcceptCookie(true)
                this?.setCookie(url, joinCookie)
            }
        }
    }
}
