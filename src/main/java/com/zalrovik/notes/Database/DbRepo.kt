package com.zalrovik.notes.Database

import android.content.Context
import androidx.lifecycle.LiveData
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.refreshPinned

class DbRepo(private val context: Context, private val settings: Settings) {

    var noteDao: NoteDao
    var widgetsDao: WidgetsDao

    init {
        val appDatabase = MyDb.getDatabase(context)
        noteDao = appDatabase.noteDao()
        widgetsDao = appDatabase.widgetDao()
    }

    fun searchNotes(query: String): LiveData<List<Note>> {
        // Wraps the text in SQL LIKE wildcards to match it anywhere, e.g. "abc" becomes "%abc%".
        val searchText: String = "%$query%"
        return if (settings.byCreatedDate()) noteDao.searchNotesDateTime(searchText)
        else noteDao.searchNotesLastUpdated(searchText)
    }

    suspend fun allNotes(): List<Note> = noteDao.getAllNotes()

    fun getNotes(): LiveData<List<Note>> {
        return if (settings.byCreatedDate()) noteDao.getNotesDateTime()
        else noteDao.getNotesLastUpdated()
    }

    /**
     * Runs the query on the calling thread and returns a plain list, not LiveData.
     */
    fun getPinnedNotes(): List<Note> {
        return if (settings.byCreatedDate()) noteDao.getPinnedNotesDateTime(true)
        else noteDao.getPinnedNotesLastUpdated(true)
    }

    fun getNote(id: Int): LiveData<Note> = noteDao.getNote(id)

    /**
     * Work runs on the shared write executor, so callers return before the row exists and must not
     * read note.id right away.
     */
    fun addNote(note: Note) {
        MyDb.databaseWriteExecutor.execute {
            addAnalyticEvent(Constants.EV_ADD_NOTE)
            note.dateTime = System.currentTimeMillis()
            note.lastUpdated = System.currentTimeMillis()
            // The row id returned by the insert is written back onto the same object passed in.
            note.id = noteDao.addNote(note).toInt()
            context.refreshPinned()
        }
    }

    fun addMultipleNotes(notes: List<Note>) {
        MyDb.databaseWriteExecutor.execute {
            noteDao.addNotes(notes)
            context.refreshPinned()
        }
    }

    fun updateNote(note: Note, changeLastUpdated: Boolean) {
        MyDb.databaseWriteExecutor.execute {
            // When false, the stored lastUpdated is kept, so the last-updated sort order does not
            // shift.
            if (changeLastUpdated) {
                addAnalyticEvent(Constants.EV_UPDATE_NOTE)
                note.lastUpdated = System.currentTimeMillis()
            }
            noteDao.updateNote(note)
            context.refreshPinned()
        }
    }

    fun updateAllNotes(notes: MutableList<Note>, changeLastUpdated: Boolean) {
        MyDb.databaseWriteExecutor.execute {
            addAnalyticEvent(Constants.EV_ALL_PINNED)
            if (changeLastUpdated) {
                notes.forEach { note ->
                    note.lastUpdated = System.currentTimeMillis()
                }
            }
            noteDao.updateAllNotes(notes)
            context.refreshPinned()
        }
    }

    fun deleteNote(id: Int) {
        MyDb.databaseWriteExecutor.execute {
            addAnalyticEvent(Constants.EV_DELETE_NOTE)
            noteDao.deleteNote(id)
            context.refreshPinned()
        }
    }

    fun deleteNote(noteList: List<Note>) {
        MyDb.databaseWriteExecutor.execute {
            addAnalyticEvent(Constants.EV_DELETE_NOTE_MAIN)
            noteDao.deleteNote(noteList)
            // Calls refreshPinned once per deleted note, not once per batch.
            noteList.forEach { (_id) ->
                context.refreshPinned()
            }
        }
    }
}
