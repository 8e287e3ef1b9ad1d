package com.zalrovik.notes.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrovik.notes.model.Widget

@Dao
interface WidgetsDao {
    /**
     * REPLACE keeps a single row per id; a widget saved with a null id gets a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(widget: Widget): Long

    /**
     * Removes every widget row bound to the note.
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
