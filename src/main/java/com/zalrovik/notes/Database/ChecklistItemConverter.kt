package com.zalrovik.notes.Database

import androidx.room.TypeConverter
import com.google.gson.Gson

class ChecklistItemConverter {

    @TypeConverter
    fun listToJson(value: List<ChecklistItem>?) = if (value == null || value.isEmpty()) null else Gson().toJson(value)

    @TypeConverter
    fun jsonToList(value: String?): List<ChecklistItem> {
        // Both null and empty text map to an empty list, so callers never see null.
        return if (value==null || value.isEmpty()) {
            listOf()
        } else {
            Gson().fromJson(value, Array<ChecklistItem>::class.java).toList()
        }
    }
}
