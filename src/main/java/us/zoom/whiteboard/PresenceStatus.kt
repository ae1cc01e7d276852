/*
 * Models an avatar's presence state as a set of nested subclasses. Each subclass fixes an icon
 * resource and an accessibility description resource, and every subclass shown passes a null
 * label. Equality requires the exact same subclass and matching values in all three fields. As a
 * result, two separately created Online instances are interchangeable, while Online and Offline
 * never compare equal. hashCode mixes the same three fields, which keeps it consistent with
 * equals.
 */
package us.zoom.whiteboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrozo.whiteboard.R

/**
 * Presence status of an avatar: an optional label, the icon to show and the
 * string resource that describes the status.
 */
abstract class PresenceStatus(
    val label: CharSequence?,
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
) {


    /**
     * Empty has icon id 0, which means no icon. EMPTY is a shared instance, but other Empty
     * instances still equal it because equality compares class and fields.
     */
    class Empty : PresenceStatus(null, 0, R.string.zm_prism_empty_string) {
        companion object {
            @JvmField
            val EMPTY = Empty()
        }
    }

    class Online : PresenceStatus(null, R.drawable.zm_prism_presence_status_online,
        R.string.zm_prism_acc_avatar_presence_status_online
    )

    class Offline : PresenceStatus(null, R.drawable.zm_prism_presence_status_offline,
        R.string.zm_prism_acc_avatar_presence_status_offline
    )

    class MobileOnline : PresenceStatus(null, R.drawable.zm_prism_presence_status_mobile_online,
        R.string.zm_prism_acc_avatar_presence_status_mobile_online
    )


    class Away : PresenceStatus(null, R.drawable.zm_prism_presence_status_away,
        R.string.zm_prism_acc_avatar_presence_status_away
    )

    class Blocked : PresenceStatus(null, R.drawable.zm_prism_presence_status_blocked,
        R.string.zm_prism_acc_avatar_presence_status_blocked
    )

    class Busy : PresenceStatus(null, R.drawable.zm_prism_presence_status_busy,
        R.string.zm_prism_acc_avatar_presence_status_busy
    )

    class Calendar : PresenceStatus(null, R.drawable.zm_prism_presence_status_calender,
        R.string.zm_prism_acc_avatar_presence_status_calender
    )

    class Call : PresenceStatus(null, R.drawable.zm_prism_presence_status_call,
        R.string.zm_prism_acc_avatar_presence_status_call
    )

    class Dnd : PresenceStatus(null, R.drawable.zm_prism_presence_status_dnd,
        R.string.zm_prism_acc_avatar_presence_status_dnd
    )

    class Meeting : PresenceStatus(null, R.drawable.zm_prism_presence_status_meeting,
        R.string.zm_prism_acc_avatar_presence_status_meeting
    )

    class Ooo : PresenceStatus(null, R.drawable.zm_prism_presence_status_ooo,
        R.string.zm_prism_acc_avatar_presence_status_ooo
    )

    /**
     * This is final, so subclasses cannot weaken the exact-class rule. A subclass with identical
     * fields but a different class is still unequal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only statuses of the exact same class are equal
        if (javaClass != other?.javaClass) return false
        other as PresenceStatus
        return label == other.label &&
                iconRes == other.iconRes &&
                descriptionRes == other.descriptionRes
    }
    /**
     * Worked example: for Empty, the label gives 0, and 31*0+0 is still 0. The final step then
     * gives just its descriptionRes id. Statuses of different classes may share a hash, which
     * equals still tells apart.
     */
    final override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + iconRes
        result = 31 * result + descriptionRes
        return result
    }

}
