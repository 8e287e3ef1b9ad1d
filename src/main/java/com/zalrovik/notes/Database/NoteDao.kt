package com.zalrovik.notes.Database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NoteDao {
    /**
     * REPLACE deletes a row with the same id and inserts the new one; an id of 0 lets the database
     * assign the next id, which is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNote(note: Note): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNotes(noteList: List<Note>)

    @Update
    fun updateNote(note: Note)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllNotes(notes: List<Note>)

    @Delete
    fun deleteNote(noteList: List<Note>)

    @Query("DELETE FROM notes WHERE id = :id")
    fun deleteNote(id: Int)

    /**
     * Rows with a null last_update sort after all others in descending order.
     */
    @Query("SELECT * FROM notes WHERE pinned = :pinned ORDER BY last_update DESC")
    fun getPinnedNotesLastUpdated(pinned: Boolean): List<Note>

    @Query("SELECT * FROM notes WHERE pinned = :pinned ORDER BY date_time DESC")
    fun getPinnedNotesDateTime(pinned: Boolean): List<Note>

    /**
     * Pinned notes come first, then the newest within each group.
     */
    @Query("SELECT * FROM notes ORDER BY pinned DESC, last_update DESC")
    fun getNotesLastUpdated(): LiveData<List<Note>>

    @Query("SELECT * FROM notes ORDER BY pinned DESC, date_time DESC")
    fun getNotesDateTime(): LiveData<List<Note>>

    @Query("SELECT * FROM notes")
    suspend fun getAllNotes(): List<Note>

    @Query("SELECT * FROM notes WHERE id = :id")
    fun getNote(id: Int): LiveData<Note>

    /**
     * Declared non-null, but Room returns null when no row has the id; callers treat the result
     * as nullable.
     */
    @Query("SELECT * FROM notes WHERE id = :id LIMIT 1")
    fun getNoteWithId(id: Long): Note

    /**
     * The text is matched as a LIKE pattern, so % or _ typed in it act as wildcards; an empty
     * string matches every note with a non-null title or content.
     */
    @Query(
        "SELECT * FROM notes WHERE title LIKE '%' || :stext || '%' OR content LIKE '%' || :stext || '%' ORDER BY pinned DESC, last_update DESC"
    )
    fun searchNotesLastUpdated(stext: String): LiveData<List<Note>>

    @Query(
        "SELECT * FROM notes WHERE title LIKE '%' || :stext || '%' OR content LIKE '%' || :stext || '%' ORDER BY pinned DESC, date_time DESC"
    )
    fun searchNotesDateTime(stext: String): LiveData<List<Note>>
}
