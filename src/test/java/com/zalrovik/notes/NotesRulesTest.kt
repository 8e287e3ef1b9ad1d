package com.zalrovik.notes

import android.content.Intent
import android.os.Parcel
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Database.ChecklistItemConverter
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.MyDb
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.Constants.TYPE_CHECKLIST
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.ui.Activities.NewNote
import com.zalrovik.notes.ui.Activities.UpdateNote
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules the note jobs rest on: queries, Note's parcel and texts, the converter, the save rules. */
@RunWith(RobolectricTestRunner::class)
class NotesRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the repo is built after freshStart has run in setUp.
     */
    private val repo by lazy { DbRepo(app, Settings(app)) }
    private val items = listOf(ChecklistItem("milk", true), ChecklistItem("eggs"))

    @Before fun setUp() = freshStart()

    private fun notes() = runBlocking { repo.allNotes() }

    /**
     * Done when every task submitted to the write executor has completed.
     */
    private fun drain() = (MyDb.databaseWriteExecutor as ThreadPoolExecutor).let { e -> waitFor { e.completedTaskCount == e.taskCount } }

    private fun LiveData<List<Note>>.titles(): List<String?> {
        var v: List<Note>? = null
        val o = Observer<List<Note>> { v = it }
        // Removed after the first value, so later emissions cannot change the result.
        observeForever(o); waitFor { v != null }; removeObserver(o)
        return v!!.map { it.title }
    }

    /** NoteDao: pinned first, then date_time or last_update by the sort setting; search matches title or content with LIKE. */
    @Test fun sortAndSearch() {
        repo.addMultipleNotes(listOf(Note(title = "Apple", dateTime = 1, lastUpdated = 5),
            Note(title = "b", content = "crab apple", dateTime = 3, lastUpdated = 2),
            Note(title = "c", isPinned = true, dateTime = 2, lastUpdated = 1)))
        waitFor { notes().size == 3 }
        // Pinned "c" first, then date_time descending: "b" (3) before "Apple" (1).
        assertEquals(listOf("c", "b", "Apple"), repo.getNotes().titles())
        // "APP" matches "Apple" and "crab apple": SQLite LIKE ignores ASCII case.
        assertEquals(listOf("b", "Apple"), repo.searchNotes("APP").titles())
        assertEquals(listOf<String>(), repo.searchNotes("pear").titles())
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_sort_by), app.getString(R.string.last_updated)).commit()
        // By last_update: "Apple" (5) before "b" (2); pinned "c" stays first.
        assertEquals(listOf("c", "Apple", "b"), repo.getNotes().titles())
        assertEquals(listOf("Apple", "b"), repo.searchNotes("app").titles())
    }

    /** Note: the parcel keeps null apart from empty; subtitle and shareable text for text notes and checklists. */
    @Test fun noteParcelAndTexts() {
        // Three shapes: null items, the positional constructor, and a filled checklist.
        listOf(Note(checkedItems = null), Note(3, "t", "c", true, 0, 7), Note(type = TYPE_CHECKLIST, checkedItems = items)).forEach {
            val p = Parcel.obtain()
            it.writeToParcel(p, 0)
            // Rewinds so reading starts where writing began.
            p.setDataPosition(0)
            assertEquals(it, Note.createFromParcel(p))
            p.recycle()
        }
        assertEquals("c", Note(content = "c").getSubtitle())
        assertEquals("", Note().getShareableContent())
        val list = Note(type = TYPE_CHECKLIST, checkedItems = items)
        // One of two items unchecked: the count, then the unchecked names.
        assertEquals("1 not checked \u2022 eggs", list.getSubtitle())
        assertEquals("[x] milk\n[] eggs\n", list.getShareableContent())
        // When every item is checked the subtitle switches to "All N items checked".
        assertEquals("All 1 items checked", Note(type = TYPE_CHECKLIST, checkedItems = items.take(1)).getSubtitle())
        assertEquals("", Note(type = TYPE_CHECKLIST, checkedItems = null).getSubtitle())
    }

    /** ChecklistItemConverter: null and empty lists store null, null and empty text read back empty, lists round trip. */
    @Test fun checklistConverter() {
        val c = ChecklistItemConverter()
        assertNull(c.listToJson(null))
        // An empty list is stored as null, the same as a null list.
        assertNull(c.listToJson(emptyList()))
        assertEquals(emptyList<ChecklistItem>(), c.jsonToList(null))
        assertEquals(emptyList<ChecklistItem>(), c.jsonToList(""))
        assertEquals(items, c.jsonToList(c.listToJson(items)))
    }

    /** NewNote saves on leaving only when the trimmed title or content has text. */
    @Test fun newNoteBlankRule() {
        // The first pair is whitespace only and must not be saved; the second saves as "body",
        // trimmed.
        listOf(" \n\t" to " ", "" to " body ").forEach { (t, b) ->
            val c = Robolectric.buildActivity(NewNote::class.java).setup()
            c.get().findViewById<EditText>(R.id.title)!!.setText(t)
            c.get().findViewById<EditText>(R.id.content)!!.setText(b)
            c.pause().stop().destroy()
        }
        waitFor { notes().isNotEmpty() }
        // waitFor sees the first save; drain makes sure the blank note's turn has also run.
        drain()
        assertEquals(listOf("body"), notes().map { it.content })
    }

    /** UpdateNote on pause: last-updated moves only when title or content changed; a blank note is deleted. */
    @Test fun updateNoteSaveRules() {
        repo.addMultipleNotes(listOf(Note(title = "t", content = "c", lastUpdated = 1000)))
        waitFor { notes().size == 1 }
        fun edit(block: UpdateNote.() -> Unit) {
            val n = notes().single()
            val c = Robolectric.buildActivity(UpdateNote::class.java, Intent(app, UpdateNote::class.java).putExtra("note", n)).setup()
            // Waits until the screen holds a different Note object than the one passed in.
            waitFor { c.get().note !== n }
            c.get().block()
            c.pause()
            drain()
        }
        // A pin-only change must not move lastUpdated.
        edit { findViewById<CheckBox>(R.id.pinned)!!.isChecked = true }
        notes().single().let { assertTrue(it.isPinned); assertEquals(1000L, it.lastUpdated) }
        edit { findViewById<EditText>(R.id.content)!!.setText("c2") }
        assertTrue(notes().single().lastUpdated!! > 1000)
        // Blank title and content delete the note instead of saving it.
        edit { findViewById<EditText>(R.id.title)!!.setText(" "); findViewById<EditText>(R.id.content)!!.setText("\n") }
        assertEquals(0, notes().size)
    }
}
