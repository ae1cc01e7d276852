/*
 * Parcelable record of a navigation item's id, sort order, group, selection, position and enabled
 * flag. The constructor reads the fields in exactly the order writeToParcel writes them, so a
 * field must be added or moved in both places together. Booleans are stored as one byte, where any
 * nonzero value reads as true, and a null id is read as an empty string. The CREATOR companion
 * lets Android rebuild instances.
 */
package us.zoom.whiteboard

import android.os.Parcel
import android.os.Parcelable

/**
 * Sort data of a navigation item.
 */
class ZmNavigationItemSortData(parcel: Parcel) : Parcelable {
    /**
     * A null string in the parcel becomes "", so uniqueId is never null.
     */
    val uniqueId: String = parcel.readString() ?: ""
    val sortOrder: Int = parcel.readInt()
    val groupId: Int = parcel.readInt()
    val selected: Boolean = parcel.readByte() != 0.toByte()
    val position: Int = parcel.readInt()
    val enabled: Boolean = parcel.readByte() != 0.toByte()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeInt(sortOrder)
        parcel.writeInt(groupId)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeInt(position)
        parcel.writeByte(if (enabled) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Only uniqueId appears in the text, so two items with equal ids print the same.
        return "ZmNavigationItemSortData($uniqueId)"
    }

    companion object CREATOR : Parcelable.Creator<ZmNavigationItemSortData> {
        override fun createFromParcel(parcel: Parcel): ZmNavigationItemSortData {
            return ZmNavigationItemSortData(parcel)
        }

        override fun newArray(size: Int): Array<ZmNavigationItemSortData?> {
            return arrayOfNulls(size)
        }
    }
}
