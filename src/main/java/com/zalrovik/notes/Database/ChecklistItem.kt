package com.zalrovik.notes.Database

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ChecklistItem(
    var data: String = "",
    var isChecked: Boolean = false,
    var id: String = UUID.randomUUID().toString()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: data, isChecked as 1 or 0,
     * then id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ChecklistItem> {
        override fun createFromParcel(parcel: Parcel): ChecklistItem {
            // Reads assume both strings were written non-null; a null data or id would throw here.
            return ChecklistItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ChecklistItem?> {
            return arrayOfNulls(size)
        }
    }
}
