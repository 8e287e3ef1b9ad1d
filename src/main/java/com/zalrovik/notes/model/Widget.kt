package com.zalrovik.notes.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is nullable, so a Widget can be built before Room assigns its id.
 */
@Entity(tableName = "widgets")
data class Widget(@PrimaryKey(autoGenerate = true) var id: Long?, var widgetId: Int, @ColumnInfo(name = "widgetNoteId") var noteId: Long, var type: String)
