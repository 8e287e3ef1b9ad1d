package com.zalrovik.notes.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrovik.notes.model.Widget

@Dao
interface WidgetsDao {
    /**
     * REPLACE keeps a single row per key, so saving a widget again overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(widget: Widget): Long

    /**
     * Removes every widget bound to the note, such as when that note is deleted.
     */
    @Query("DELETE FROM widgets WHERE widgetNoteId = :noteId")
    fun deleteNoteWidgets(noteId: Long)

    @Query("DELETE FROM widgets WHERE widgetId = :widgetId")
    fun deleteWidgetId(widgetId: Int)

    @Query("SELECT * FROM widgets")
    fun getWidgets(): List<Widget>

    @Query("SELECT * FROM widgets WHERE widgetId = :widgetId LIMIT 1")
    fun getWidgetWithWidgetId(widgetId: Int): Widget
}
