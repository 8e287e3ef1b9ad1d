package com.zalrovik.notes.Database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrovik.notes.Utils.Constants

/**
 * Any type other than "TYPE_CHECKLIST" is treated as a plain text note.
 */
@Entity(tableName = "notes")
data class Note(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "pinned")
    var isPinned: Boolean = false,
    @ColumnInfo(name = "date_time")
    var dateTime: Long? = null,
    @ColumnInfo(name = "last_update")
    var lastUpdated: Long? = null,
    @ColumnInfo(name = "type")
    var type: String? = Constants.TYPE_NOTE,
    @ColumnInfo(name = "checked_items")
    var checkedItems: List<ChecklistItem>? = emptyList()
) : Parcelable {

    /** Returns the text to share, depending on type. */
    fun getShareableContent(): String {
        return if (type == Constants.TYPE_CHECKLIST) {
            val builder = StringBuilder()
            checkedItems?.forEach { item ->
                val prefix = if (item.isChecked) "[x]" else "[]"
                // An unchecked item gets "[]" and a checked one "[x]", and every line ends in a
                // newline, including the last.
                builder.append("$prefix ${item.data}").append("\n")
            }
            builder.toString()
        } else {
            content ?: ""
        }
    }

    /** Returns the content for notes, or a summary of checked items for checklists. */
    fun getSubtitle(): String {
        return if (type == Constants.TYPE_CHECKLIST) {
            if (checkedItems.isNullOrEmpty()) return ""

            val checkedCount = checkedItems?.count { it.isChecked } ?: 0
            val unCheckedCount = checkedItems?.count { !it.isChecked } ?: 0

            // Reached only with a non-empty list, so "all checked" never reports zero items.
            if (checkedCount == checkedItems?.size ?: 0) "All $checkedCount items checked"
            else "$unCheckedCount not checked \u2022 ${checkedItems!!.filter { !it.isChecked }.joinToString(", ") { it.data }}"
        } else {
            content ?: ""
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel exactly; nullable fields are
     * written as a 0/1 flag followed by the value only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(if (isPinned) 1 else 0)
        // The flag keeps null distinct from any real timestamp, including 0.
        if (dateTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(dateTime!!) }
        if (lastUpdated == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(lastUpdated!!) }
        parcel.writeString(type)
        // A null list writes only flag 0, while an empty list writes flag 1 and size 0, so null
        // and empty survive the round trip as different values.
        if (checkedItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(checkedItems!!.size)
            checkedItems!!.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Note = Note(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ChecklistItem?>(size)
                repeat(size) {
                    // Each item is read back with this class's loader, in the same count and order
                    // as written.
                    list.add(parcel.readParcelable<ChecklistItem>(Note::class.java.classLoader))
                }
                // The cast trusts that every item read back is non-null, since each one was
                // written from a non-null list element.
                list as List<ChecklistItem>
            }
        )

        override fun newArray(size: Int): Array<Note?> = arrayOfNulls(size)
    }
}
