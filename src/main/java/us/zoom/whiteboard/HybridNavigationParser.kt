/*
 * Turns string and JSON values from hybrid navigation data into native values: presence status,
 * badge style, a back button code, decoded icon bitmaps and menu items. Each string parser logs a
 * message for an unknown value and returns a fallback instead of throwing. parseMenuItem builds a
 * TitledShareContent from optional keys and gets its icon through pickIconBase64 (which chooses by
 * theme) and then decodeIconBitmap.
 */
package us.zoom.whiteboard

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64

import com.belrozo.whiteboard.R

import org.json.JSONObject

import us.zoom.unify.webview.UnifyWebViewUtil
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

public object HybridNavigationParser {

    /**
     * Returns "" when neither key is present. In light mode, when only darkIconBase64 exists, the
     * optString of the missing key also gives "".
     */
    @JvmStatic
    public fun pickIconBase64(parser: HybridNavigationParser, obj: JSONObject): String {
        if (!obj.has("iconBase64") && !obj.has("darkIconBase64")) {
            return ""
        }
        var opt = obj.optString("iconBase64")
        val optString = obj.optString("darkIconBase64")
        // The dark variant wins only in dark mode and only when it is present
        if (UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext()) && optString.length != 0) {
            opt = optString
        }
        return opt
    }

    /**
     * Each known string gives a new instance, except "none", which gives the shared EMPTY. An
     * unknown string is logged and also gives EMPTY, so this never returns null even though the
     * type allows it.
     */
    @JvmStatic
    public fun parsePresenceStatus(raw: String): PresenceStatus? {
        var result: PresenceStatus? = null
        when (raw) {
            "offline" ->
                result = PresenceStatus.Offline()

            "online" ->
                result = PresenceStatus.Online()

            "mobile" ->
                result = PresenceStatus.MobileOnline()

            "away" ->
                result = PresenceStatus.Away()

            "busy" ->
                result = PresenceStatus.Busy()

            "blocked" ->
                result = PresenceStatus.Blocked()

            "doNotDisturb" ->
                result = PresenceStatus.Dnd()

            "inCall" ->
                result = PresenceStatus.Call()

            "inMeeting" ->
                result = PresenceStatus.Meeting()

            "inCalendarEvent" ->
                result = PresenceStatus.Calendar()

            "outOfOffice" ->
                result = PresenceStatus.Ooo()

            "none" ->
                result = PresenceStatus.Empty.EMPTY
        }
        if (result != null) {
            return result
        }
        Logger.warn("HybridNavigation", "can't parse PresenceStatus from string $raw")
        return PresenceStatus.Empty.EMPTY
    }

    @JvmStatic
    public fun parseBadgeStatus(raw: String): BadgeStyle {
        when (raw) {
            "redDotBadge" -> return BadgeStyle.DOT
            "none" -> return BadgeStyle.NONE
            "numberBadge" -> return BadgeStyle.NUMBER
        }
        Logger.warn("HybridNavigation", "can't parse BadgeStatus from string $raw")
        return BadgeStyle.NONE
    }

    @JvmStatic
    public fun parseBackButtonStyle(raw: String): Int {
        when (raw) {
            "close", "cancel" -> return 2
            "back" -> return 1
        }
        Logger.error("HybridNavigationUtil", "unknown back button style, $raw!!")
        return 0
    }

    @JvmStatic
    public fun decodeIconBitmap(iconBase64: String): Bitmap? {
        return try {
            // Only the png, jpeg and gif data-URL prefixes are removed. Any other prefix goes to
            // the decoder as it is.
            var base64 = iconBase64.replace("data:image/png;base64,", "", false)
                .replace("data:image/jpeg;base64,", "", false)
                .replace("data:image/gif;base64,", "", false)
            // Flag 0 is Base64.DEFAULT. Decoder exceptions are caught below, and decodeByteArray
            // returns null when the bytes are not an image, so failures end up as null.
            val unicode = Base64.decode(base64, 0)
            BitmapFactory.decodeByteArray(unicode, 0, unicode.size)
        } catch (e: Exception) {
            Logger.error("HybridNavigationUtil", "getIconBitmap error, ${e.message}")
            null
        }
    }

    /**
     * The title defaults to "". The subtitle is set only when its key exists, and the
     * selected-mark drawable only when "selected" is true. A null resources skips the icon even
     * when the bitmap decodes.
     */
    public fun parseMenuItem(item: JSONObject, resources: Resources?): TitledShareContent {
        val titledShareContent = TitledShareContent(
            title = item.optString("title", "")
        )
        if (item.has("subTitle")) {
            titledShareContent.subtitle = item.optString("subTitle")
        }
        if (item.has("selected") && item.optBoolean("selected")) {
            titledShareContent.primaryAction = DrawableHolder(R.drawable.menu_selected_icon)
        }
        val actionId = if (item.has("actionID")) item.optString("actionID") else null
        if (item.has("iconBase64") || item.has("darkIconBase64")) {
            val iconBase64 = pickIconBase64(this, item)
            val bitmap = decodeIconBitmap(iconBase64)
            if (bitmap != null) {
                val drawable = resources?.let { it2 ->
                    BitmapDrawable(it2, bitmap)
                }
                if (drawable != null) {
                    titledShareContent.secondaryAction = DrawableHolder(drawable)
                }
            }
        }
        return titledShareContent
    }
}
