package com.zalrovik.notes

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Database.MyDb
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.databinding.ItemCheckListBinding
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity
import com.zalrovik.notes.ui.Activities.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChecklistTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun notes() = runBlocking { MyDb.getDatabase(app).noteDao().getAllNotes() }
    /**
     * Throws at once when the view is missing instead of failing later on null.
     */
    private fun <T : View> Activity.v(id: Int) = findViewById<T>(id)!!
    private fun Activity.list() = v<RecyclerView>(R.id.checklist)
    /**
     * Only laid-out rows have a view holder; a position off screen gives null and throws.
     */
    private fun Activity.row(i: Int) = ItemCheckListBinding.bind(list().findViewHolderForAdapterPosition(i)!!.itemView)
    /**
     * Uses adapter positions, while texts() follows child order as drawn on screen.
     */
    private fun Activity.rows() = (0 until list().adapter!!.itemCount).map { row(it).data.text.toString() to row(it).isChecked.isChecked }
    private fun Activity.texts() = (0 until list().childCount).map { ItemCheckListBinding.bind(list().getChildAt(it)).data.text.toString() }
    private fun Activity.key(i: Int, code: Int) = row(i).data.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    private fun RecyclerView.drag(handle: View, dy: Float) {
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val base = IntArray(2).also { getLocationInWindow(it) }
        // Touches 5 px inside the handle's top-left, in list coordinates: handle at (40,300), list
        // at (0,100) gives (45,205).
        val (x, y) = (at[0] - base[0] + 5f) to (at[1] - base[1] + 5f)
        // Three move steps, then release at the full offset, so the drag passes gradually over the
        // next row.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 3, MotionEvent.ACTION_MOVE to dy * 2 / 3, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
            .forEach { (action, d) -> dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y + d, 0)) }
    }

    @Before
    fun setUp() = freshStart()

    /** Job 5: make a checklist (add, Enter, check, remove, drag), save on pause, see it in Home, reopen, share, delete. */
    @Test
    fun checklistJob() {
        val c = Robolectric.buildActivity(CreateEditChecklistActivity::class.java).setup()
        val a = c.get()
        assertTrue(a.settings.newLabelShownCheckList)
        a.v<TextView>(R.id.title).text = "Shop"
        a.v<View>(R.id.addItem).performClick()
        for ((i, t) in listOf("a", "b", "c", "d").withIndex()) {
            // Enter adds the next row, so row i exists only once i+1 rows are shown.
            waitFor { a.texts().size == i + 1 }
            a.row(i).data.setText(t)
            // No Enter after "d", so the list stays at four rows.
            if (t != "d") a.key(i, KeyEvent.KEYCODE_ENTER)
        }
        // Pressed first like a real tap; performClick alone leaves isPressed false.
        a.row(1).isChecked.apply { isPressed = true; performClick() }
        a.row(2).data.requestFocus()
        a.row(2).remove.performClick()
        waitFor { a.texts() == listOf("a", "b", "d") }
        // A drag of 1.5 row heights moves "a" below "b".
        a.list().drag(a.row(0).moveChecklist, a.row(0).root.height * 1.5f)
        waitFor { a.texts() == listOf("b", "a", "d") }
        // Of the three rows left, only "b" is checked.
        assertEquals("1/3 done", a.v<TextView>(R.id.doneCount).text.toString())
        // Pausing is what saves; no save button is pressed.
        c.pause()
        waitFor { notes().isNotEmpty() }
        val stored = notes().single()
        assertEquals("TYPE_CHECKLIST" to "Shop", stored.type to stored.title)
        assertEquals(listOf("b" to true, "a" to false, "d" to false), stored.checkedItems!!.map { it.data to it.isChecked })

        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val notesList = home.v<RecyclerView>(R.id.notes_list)
        waitFor { notesList.childCount == 1 }
        // Home's subtitle counts unchecked items and lists them in order after a bullet.
        assertEquals("2 not checked \u2022 a, d", notesList.getChildAt(0).findViewById<TextView>(R.id.content)!!.text.toString())
        notesList.getChildAt(0).performClick()
        val open = shadowOf(home).nextStartedActivity
        val e = Robolectric.buildActivity(CreateEditChecklistActivity::class.java, open).setup().get()
        waitFor { e.texts().size == 3 }
        assertEquals(listOf("b" to true, "a" to false, "d" to false), e.rows())
        assertEquals("Shop", e.v<TextView>(R.id.title).text.toString())
        shadowOf(e).clickMenuItem(R.id.share)
        val share = shadowOf(e).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Title, a blank line, then "[x]" for checked and "[]" for unchecked rows.
        assertEquals("Shop\n\n[x] b\n[] a\n[] d\n", share.getStringExtra(Intent.EXTRA_TEXT))
        // The dialog button is found by label among -3..-1, the neutral, negative and positive
        // button ids.
        shadowOf(e).clickMenuItem(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).let { d -> (-3..-1).map { d.getButton(it) }.first { it.text == "Delete" }.performClick() }
        waitFor { e.isFinishing && notes().isEmpty() }
    }

    /** Job 5 rules: pin starts at the default setting; Enter in a middle row adds after it; Backspace removes only an empty row, never the last one; a blank checklist is not kept; last-updated moves only on a change. */
    @Test
    fun editRules() {
        // commit returns only after the write, so nothing is pending when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_default_pin", true).commit()
        val c = Robolectric.buildActivity(CreateEditChecklistActivity::class.java).setup()
        val a = c.get()
        assertTrue(a.v<CheckBox>(R.id.pinned).isChecked)
        a.v<View>(R.id.addItem).performClick()
        waitFor { a.texts().size == 1 }
        // Backspace on the only row, even when empty, must keep it.
        a.key(0, KeyEvent.KEYCODE_DEL)
        a.key(0, KeyEvent.KEYCODE_ENTER)
        waitFor { a.texts().size == 2 }
        a.row(0).data.setText("x")
        a.row(1).data.setText("z")
        // Enter in row 0 of two inserts between them, not at the end.
        a.key(0, KeyEvent.KEYCODE_ENTER)
        waitFor { a.texts() == listOf("x", "", "z") }
        assertTrue(a.row(1).data.hasFocus())
        a.row(1).data.setText("y")
        // Backspace on a row holding "y" keeps it.
        a.key(1, KeyEvent.KEYCODE_DEL)
        a.row(2).data.setText("")
        // The emptied last row is removed by Backspace.
        a.key(2, KeyEvent.KEYCODE_DEL)
        waitFor { a.texts() == listOf("x", "y") }
        // Both rows blank or whitespace, so pausing must store no checklist; single() below proves
        // it.
        a.row(0).data.setText("")
        a.row(1).data.setText(" ")
        c.pause()
        val note = Note(title = "T", type = "TYPE_CHECKLIST", checkedItems = listOf(ChecklistItem("i")), lastUpdated = 5, dateTime = 5)
        // Runs on the app's write executor and get() waits, so the id is set before the intent is
        // built.
        MyDb.databaseWriteExecutor.submit { note.id = MyDb.getDatabase(app).noteDao().addNote(note).toInt() }.get()
        val e = Robolectric.buildActivity(CreateEditChecklistActivity::class.java, Intent(app, CreateEditChecklistActivity::class.java).putExtra("note", note)).setup()
        // A pause with no edit must leave lastUpdated at 5.
        e.pause()
        drainWrites()
        assertEquals(5L, notes().single().lastUpdated)
        e.resume().get().v<TextView>(R.id.title).text = "U"
        e.pause()
        drainWrites()
        assertTrue(notes().single().lastUpdated!! > 5L)
    }

    /**
     * An empty task queued after earlier writes; get() returns once it has run.
     */
    private fun drainWrites() = MyDb.databaseWriteExecutor.submit {}.get()
}
