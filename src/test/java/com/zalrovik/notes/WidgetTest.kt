package com.zalrovik.notes

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Database.MyDb
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity
import com.zalrovik.notes.ui.Activities.Home
import com.zalrovik.notes.widget.NotesWidget
import com.zalrovik.notes.widget.NotesWidgetConfigureActivity
import com.zalrovik.notes.widget.WidgetService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs on the database's write executor and blocks for the result, keeping Room off the main
     * thread.
     */
    private fun <T> db(f: (MyDb) -> T): T = MyDb.databaseWriteExecutor.submit(Callable { f(MyDb.getDatabase(app)) }).get()
    private fun add(n: Note) = db { it.noteDao().addNote(n) }
    private fun pick(text: String) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { l ->
        l.performItemClick(null, (0 until l.adapter.count).first { l.adapter.getItem(it).toString() == text }, 0)
    }
    /**
     * The service is built directly and asked for a factory for the given note id, without a real
     * widget host.
     */
    private fun rows(noteId: Long) = Robolectric.buildService(WidgetService::class.java).create().get()
        .onGetViewFactory(Intent().putExtra("NOTE_ID", noteId)).run {
            // onDataSetChanged runs off the main thread, as the system would call it. join waits
            // until the rows are loaded before count is read.
            Thread { onDataSetChanged() }.apply { start(); join() }
            (0 until count).map { getViewAt(it).apply(app, null).findViewById<TextView>(R.id.note_text)!!.text.toString() }
        }

    @Before
    fun setUp() = freshStart()

    /** Job 10: configure a checklist widget, the provider shows its items, a tap opens it through Home. */
    @Test
    fun widgetJob() {
        add(Note(title = "Plain", content = "text"))
        val id = add(Note(title = "List", type = "TYPE_CHECKLIST", checkedItems = listOf(ChecklistItem("a", true), ChecklistItem("b"))))
        val awm = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = awm.createWidget(NotesWidget::class.java, R.layout.notes_widget)
        val c = Robolectric.buildActivity(NotesWidgetConfigureActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val a = c.get()
        a.findViewById<View>(R.id.widgetNotesType)!!.performClick()
        pick("Single checklist")
        val typeDialog = ShadowDialog.getLatestDialog()
        a.findViewById<View>(R.id.selectNote)!!.performClick()
        // The note dialog opens asynchronously, so the test waits until a new dialog has replaced
        // the type dialog.
        waitFor { ShadowDialog.getLatestDialog() !== typeDialog }
        pick("List")
        assertEquals("List", a.findViewById<TextView>(R.id.noteHint)!!.text.toString())
        a.findViewById<View>(R.id.saveWidget)!!.performClick()
        // Saving completes later, and the activity finishes only after that.
        waitFor { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(widgetId, shadowOf(a).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val row = db { it.widgetDao().getWidgetWithWidgetId(widgetId) }
        assertEquals(id to "Single checklist", row.noteId to row.type)
        // Checklist items appear as rows in their stored order, checked or not.
        assertEquals(listOf("a", "b"), rows(id))

        // Waiting for the list view ensures the provider has drawn the widget before the tap.
        waitFor { awm.getViewFor(widgetId).findViewById<View>(R.id.notes_widget_listview) != null }
        awm.getViewFor(widgetId).findViewById<View>(R.id.notes_widget_holder)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        // The tap goes to Home with the note id, and Home in turn opens the checklist editor.
        assertEquals(Home::class.java.name to id, tap.component!!.className to tap.getLongExtra("OPEN_NOTE_ID", -1))
        val home = Robolectric.buildActivity(Home::class.java, tap).setup().get()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val open = shadowOf(home).nextStartedActivity
        assertEquals(CreateEditChecklistActivity::class.java.name, open.component!!.className)
        // Note.id is an Int, while addNote returns a Long.
        assertEquals(id.toInt(), open.getParcelableExtra<Note>("note")!!.id)
    }

    /** Job 10 rules: save needs a type and then a note; a text note gives one row of its text; deleting the widget drops its row. */
    @Test
    fun widgetRules() {
        val id = add(Note(title = "Plain", content = "hello"))
        val c = Robolectric.buildActivity(NotesWidgetConfigureActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup()
        val a = c.get()
        a.findViewById<View>(R.id.saveWidget)!!.performClick()
        assertEquals("Select notes to show", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.widgetNotesType)!!.performClick()
        pick("Single note")
        a.findViewById<View>(R.id.saveWidget)!!.performClick()
        assertEquals("Select a note", ShadowToast.getTextOfLatestToast())
        // Neither failed save finishes the activity.
        assertFalse(a.isFinishing)
        // A text note gives exactly one row holding its content.
        assertEquals(listOf("hello"), rows(id))

        // The widget row is inserted directly because the configure activity was never saved.
        db { it.widgetDao().insertOrUpdate(com.zalrovik.notes.model.Widget(null, 7, id, "Single note")) }
        // The broadcast names the provider explicitly so that NotesWidget receives the deletion.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(ComponentName(app, NotesWidget::class.java)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        waitFor { db { it.widgetDao().getWidgets() }.isEmpty() }
    }
}
