package com.zalrovik.notes

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Adapter.NotesAdapter
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.ActionReceiver
import com.zalrovik.notes.Utils.ActionReceiver_GeneratedInjector
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.Globalclass
import com.zalrovik.notes.ui.Activities.*
import com.zalrovik.notes.ui.Activities.startup.BackupRestore
import com.zalrovik.notes.ui.Activities.startup.FirstPage
import com.zalrovik.notes.ui.bottomsheet.CreateNew
import com.zalrovik.notes.viewmodel.NotesViewModel_Factory
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1-4, 6, 12 and 13 from their real starts. */
@RunWith(RobolectricTestRunner::class)
class NotesScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() = freshStart()

    /**
     * The DbRepo comes from the app's own component through an injected ActionReceiver, not built
     * by hand.
     */
    private fun repo(): DbRepo = ActionReceiver().also {
        ((app as GeneratedComponentManagerHolder).generatedComponent() as ActionReceiver_GeneratedInjector).injectActionReceiver(it)
    }.dbRepo

    private fun notes() = runBlocking { repo().allNotes() }

    private fun add(vararg n: Note) {
        // Waits for the count to equal the number added, so it assumes an empty database before.
        repo().addMultipleNotes(n.toList()); waitFor { notes().size == n.size }
    }

    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    private fun RecyclerView.at(i: Int): View {
        // Lets 100 ms of main-looper time pass so pending layout runs before the view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the private actionMode field by reflection; null means no selection mode is open.
     */
    private fun Activity.mode() = javaClass.getDeclaredField("actionMode").apply { isAccessible = true }.get(this) as ActionMode?

    private fun confirmDelete(message: String) {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is checked word for word, including the note count.
        assertEquals(message, d.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(app.getString(R.string.lbl_cancel), d.getButton(BUTTON_NEGATIVE).text)
        d.getButton(BUTTON_POSITIVE).apply { assertEquals("Delete", text) }.performClick()
    }

    /** Job 1: FirstPage shows three intro items and "Get started" opens BackupRestore; once shown it opens Home. */
    @Test fun firstPage() {
        // The real launcher intent, so FirstPage is started the way the system starts it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val first = Robolectric.buildActivity(FirstPage::class.java, launch).setup().get()
        val intro = first.findViewById<RecyclerView>(R.id.introList)!!
        waitFor { intro.adapter!!.itemCount == 3 }
        assertEquals("Pinned Notes", intro.at(0).findViewById<TextView>(R.id.title)!!.text)
        first.findViewById<View>(R.id.getStarted)!!.performClick()
        assertEquals(BackupRestore::class.java.name, started(first).component!!.className)
        // Sets the flag directly instead of going through the backup screen.
        first.settings.launchFlowShown = true
        val again = Robolectric.buildActivity(FirstPage::class.java, launch).setup().get()
        assertEquals(Home::class.java.name, started(again).component!!.className)
        // The redirect also finishes FirstPage, so back does not return to it.
        assertTrue(again.isFinishing)
    }

    /** Job 2: Home lists notes pinned first by the sort setting; taps open the note screens, "+" CreateNew, the toolbar Search and Settings. */
    @Test fun homeList() {
        // Sorted by last_update: "old" (3), "new" (2), "list" (1), with pinned "pin" first despite
        // its 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_sort_by), app.getString(R.string.last_updated)).commit()
        add(Note(title = "old", dateTime = 1, lastUpdated = 3), Note(title = "new", dateTime = 2, lastUpdated = 2),
            Note(title = "pin", isPinned = true, dateTime = 0, lastUpdated = 0),
            Note(title = "list", type = Constants.TYPE_CHECKLIST, dateTime = 3, lastUpdated = 1))
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val rv = home.findViewById<RecyclerView>(R.id.notes_list)!!
        waitFor { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("pin", "old", "new", "list"), (rv.adapter as NotesAdapter).currentList.map { it.title })
        assertEquals(View.GONE, home.findViewById<View>(R.id.no_notes_layout)!!.visibility)
        // Position 1 is "old", a text note, so it opens UpdateNote.
        rv.at(1).performClick()
        started(home).let {
            assertEquals(UpdateNote::class.java.name, it.component!!.className)
            assertEquals("old", it.getParcelableExtra<Note>("note")!!.title)
        }
        // Position 3 is the checklist, which opens its own editor.
        rv.at(3).performClick()
        assertEquals(CreateEditChecklistActivity::class.java.name, started(home).component!!.className)
        home.findViewById<View>(R.id.create_new)!!.performClick()
        // Runs the pending fragment transaction so the sheet can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("CreateNew") is CreateNew)
        val menu = home.findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(R.id.search, 0)
        assertEquals(Search::class.java.name, started(home).component!!.className)
        menu.performIdentifierAction(R.id.settings, 0)
        assertEquals(MySettingsActivity::class.java.name, started(home).component!!.className)
    }

    /** Job 2: quick-pin emoji, then long-press selection with share, pin, select all and confirmed delete down to the empty state. */
    @Test fun homeSelection() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_quick_pin", true).commit()
        add(Note(title = "a", dateTime = 2), Note(title = "b", dateTime = 1))
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val rv = home.findViewById<RecyclerView>(R.id.notes_list)!!
        val adapter = rv.adapter as NotesAdapter
        waitFor { adapter.itemCount == 2 }
        // The emoji of "b" at position 1 pins it because quick pin is on.
        rv.at(1).findViewById<TextView>(R.id.emoji)!!.performClick()
        waitFor { notes().single { it.title == "b" }.isPinned && adapter.currentList[0].title == "b" }
        rv.at(0).performLongClick()
        assertEquals(View.VISIBLE, rv.at(0).findViewById<CheckBox>(R.id.checkBox)!!.visibility)
        home.mode()!!.menu.performIdentifierAction(R.id.share, 0)
        val share = started(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Sharing one selected note sends its title and a newline: "b\n".
        assertEquals("b\n", share.getStringExtra(Intent.EXTRA_TEXT))
        // Sharing ends selection mode.
        assertNull(home.mode())
        rv.at(1).performLongClick()
        home.mode()!!.menu.performIdentifierAction(R.id.pin, 0)
        waitFor { notes().all { it.isPinned } }
        rv.at(0).performLongClick()
        home.mode()!!.menu.performIdentifierAction(R.id.selectAll, 0)
        home.mode()!!.menu.performIdentifierAction(R.id.delete, 0)
        // Nothing is deleted before the dialog is confirmed.
        assertEquals(2, notes().size)
        confirmDelete("Are you sure you want to delete 2 notes?")
        waitFor { notes().isEmpty() && home.findViewById<View>(R.id.no_notes_layout)!!.visibility == View.VISIBLE }
    }

    /** Job 2: OPEN_NOTE_ID opens that note; banner while notifications are off; UI_UPDATED recreates Home. */
    @Test fun homeIntentBannerRecreate() {
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        nm.setNotificationsEnabled(false)
        add(Note(title = "w"))
        // The id is put as a Long extra.
        val intent = Intent(app, Home::class.java).putExtra(Constants.OPEN_NOTE_ID, notes().single().id.toLong())
        val c = Robolectric.buildActivity(Home::class.java, intent).setup()
        val home = c.get()
        // The note opens after it is loaded, so this waits for the started activity.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("w", started(home).getParcelableExtra<Note>("note")!!.title)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.notificationSettings)!!.visibility)
        nm.setNotificationsEnabled(true)
        // Pause and resume make Home check the notification state again.
        c.pause().resume()
        assertEquals(View.GONE, home.findViewById<View>(R.id.notificationSettings)!!.visibility)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(Constants.UI_UPDATED))
        shadowOf(Looper.getMainLooper()).idle()
        // The broadcast gives a new activity instance and destroys the old one.
        assertNotSame(home, c.get())
        assertTrue(home.isDestroyed)
    }

    /** Job 3: NewNote starts at the pin-by-default setting, counts characters live and saves on leaving. */
    @Test fun newNote() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_default_pin", true).commit()
        val c = Robolectric.buildActivity(NewNote::class.java).setup()
        val a = c.get()
        val count = a.findViewById<TextView>(R.id.note_text_count)!!
        assertTrue(a.findViewById<CheckBox>(R.id.pinned)!!.isChecked)
        a.findViewById<EditText>(R.id.title)!!.setText("Hello")
        // The counter follows whichever field changed last: "Hello" is 5 characters.
        assertEquals("Title: 5 characters", count.text)
        a.findViewById<EditText>(R.id.content)!!.setText("abc")
        assertEquals("Note: 3 characters", count.text)
        c.recreate() // a rotation keeps the typed text and saves nothing yet
        c.pause().stop().destroy()
        waitFor { notes().isNotEmpty() }
        notes().single().let { assertEquals(listOf("Hello", "abc", true), listOf(it.title, it.content, it.isPinned)) }
    }

    /** Job 4: UpdateNote shows the note and its last update, saves edits on pause, shares, and deletes after asking. */
    @Test fun updateNote() {
        add(Note(title = "T", content = "C", dateTime = 1, lastUpdated = 1000))
        val n = notes().single()
        val c = Robolectric.buildActivity(UpdateNote::class.java, Intent(app, UpdateNote::class.java).putExtra("note", n)).setup()
        val a = c.get()
        waitFor { a.note !== n }
        val title = a.findViewById<EditText>(R.id.title)!!
        assertEquals("T", title.text.toString())
        assertEquals("C", a.findViewById<EditText>(R.id.content)!!.text.toString())
        // lastUpdated 1000 ms formatted with the screen's pattern.
        assertEquals("Last updated on " + Globalclass.getDatetime(1000, "hh:mm aa dd MMM yyyy"),
            a.findViewById<TextView>(R.id.last_updated_on)!!.text)
        title.setText("T2")
        c.pause()
        // Only the pause saves the new title.
        waitFor { notes().single().title == "T2" }
        c.resume()
        shadowOf(a).clickMenuItem(R.id.share)
        // Text note share: title, a blank line, then content.
        assertEquals("T2\n\nC", started(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(a).clickMenuItem(R.id.delete)
        // The note stays until the dialog is confirmed.
        assertEquals(1, notes().size)
        confirmDelete("Are you sure you want to delete this note?")
        waitFor { notes().isEmpty() && a.isFinishing }
    }

    /** Job 6: Search shows notes whose title or content holds the text, the empty state, clears, and deletes after confirming. */
    @Test fun search() {
        add(Note(title = "Apple pie"), Note(title = "x", content = "green apple"), Note(title = "Pear"))
        val a = Robolectric.buildActivity(Search::class.java).setup().get()
        val box = a.findViewById<EditText>(R.id.searchBox)!!
        val rv = a.findViewById<RecyclerView>(R.id.notes_list)!!
        val empty = a.findViewById<View>(R.id.no_notes_layout)!!
        box.setText("zzz")
        // Search results arrive asynchronously, so the empty state is awaited.
        waitFor { empty.visibility == View.VISIBLE }
        a.findViewById<View>(R.id.clear)!!.performClick()
        assertEquals("", box.text.toString())
        // The clear button hides once the box is empty.
        assertEquals(View.GONE, a.findViewById<View>(R.id.clear)!!.visibility)
        box.setText("apple")
        waitFor { rv.adapter!!.itemCount == 2 && rv.visibility == View.VISIBLE && empty.visibility == View.GONE }
        rv.at(0).performLongClick()
        a.mode()!!.menu.performIdentifierAction(R.id.delete, 0)
        confirmDelete("Are you sure you want to delete this note?")
        // One of the two matches is deleted and the list drops to one row.
        waitFor { notes().size == 2 && rv.adapter!!.itemCount == 1 }
    }

    /** Job 12: AndroidPinIssueActivity and ExportBackupReset open with a back arrow that closes them. */
    @Test fun staticScreens() {
        listOf(AndroidPinIssueActivity::class.java, ExportBackupReset::class.java).forEach {
            val a = Robolectric.buildActivity(it).setup().get()
            // The back arrow needs an action bar to click.
            assertNotNull(a.supportActionBar)
            shadowOf(a).clickMenuItem(android.R.id.home)
            assertTrue(a.isFinishing)
        }
    }

    /** Job 13: NotesViewModel from its factory with the component's DbRepo stores notes and quick notes. */
    @Test fun notesViewModel() {
        // The factory takes a provider lambda; get() builds the view model with the component's
        // repo.
        val vm = NotesViewModel_Factory.create { repo() }.get()
        vm.addNote(Note(title = "vm"))
        vm.addQuickNote("quick")
        waitFor { notes().size == 2 }
        // A quick note may carry only content, so the title falls back to content.
        assertEquals(setOf("vm", "quick"), notes().map { it.title ?: it.content }.toSet())
    }
}
