package com.zalrovik.notes.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalrovik.notes.Database.MyDb
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.ensureBackgroundThread
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.Utils.extension.showToast
import com.zalrovik.notes.Utils.getWidgetDao
import com.zalrovik.notes.databinding.NotesWidgetConfigureBinding
import com.zalrovik.notes.model.Widget
import com.zalrovik.notes.ui.Activities.BaseActivity
import kotlinx.coroutines.launch
import unnamed.PromptUtils

class NotesWidgetConfigureActivity : BaseActivity() {

    private lateinit var binding: NotesWidgetConfigureBinding
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    var selectedNote: Note? = null
    var selectedNotesToShow: String? = null
    private val onClickListener = View.OnClickListener { view ->
        if (!isOkToSave()) {
            return@OnClickListener
        }

        // The insert runs off the main thread. The result is set only after the widget row exists,
        // so the first update finds it.
        ensureBackgroundThread {
            val widget = Widget(
                id = null, widgetId = appWidgetId, noteId = selectedNote?.id?.toLong() ?: 0L, type = selectedNotesToShow ?: ""
            )
            getWidgetDao().insertOrUpdate(widget)
            val context = this@NotesWidgetConfigureActivity
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateAppWidget(context, appWidgetManager, appWidgetId)

            Intent().apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(RESULT_OK, this)
            }

            finish()
        }
    }

    private fun isOkToSave(): Boolean {
        // Every save needs a type. Only the single note and single checklist types also need a
        // chosen note.
        if (selectedNotesToShow.isNullOrEmpty()){
            showToast(getString(R.string.select_notes_to_show))
            return false
        }

        if (selectedNotesToShow == getString(R.string.single_note) || selectedNotesToShow == getString(R.string.single_checklist)) {
            if (selectedNote == null) {
                showToast(getNotesTitle())
                return false
            }
        }
        return true
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)
        binding = NotesWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbar(binding.tl.toolbar, "Widget Setting", true)

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        binding.widgetNotesType.setOnClickListener { selectNotesType() }
        binding.selectNote.setOnClickListener { selectNote() }
        binding.saveWidget.setOnClickListener(onClickListener)
    }

    private fun selectNotesType() {
        val items = resources.getStringArray(R.array.notes_to_show)
        PromptUtils.alertDialog(this) {
            setCancelable(true)
            setTitle(getString(R.string.select_notes_to_show))
            // When nothing is chosen yet, indexOf gives -1, so the dialog opens with no item
            // checked.
            val index = items.indexOf(selectedNotesToShow)
            @Suppress("UNCHECKED_CAST")
            setSingleChoiceItems(items as Array<CharSequence>, index) { dialogInterface, which ->
                dialogInterface.dismiss()
                // Changing the type keeps selectedNote, so an earlier pick stays with the new
                // type.
                selectedNotesToShow = items[which]
                updateAllInfo()
            }
        }.show()
    }

    private fun selectNote() {
        val checklist = selectedNotesToShow == getString(R.string.single_checklist)
        lifecycleScope.launch {
            // Room runs the suspend query off the main thread.
            val notes = MyDb.getDatabase(this@NotesWidgetConfigureActivity).noteDao().getAllNotes()
                .filter { (it.type == Constants.TYPE_CHECKLIST) == checklist }
            val items = notes.map { it.title?.ifEmpty { null } ?: it.getSubtitle() }.toTypedArray<CharSequence>()
            PromptUtils.alertDialog(this@NotesWidgetConfigureActivity) {
                setCancelable(true)
                setTitle(getString(if (checklist) R.string.select_checklist else R.string.select_note))
                setSingleChoiceItems(items, notes.indexOfFirst { it.id == selectedNote?.id }) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    selectedNote = notes[which]
                    updateAllInfo()
                }
            }.show()
        }
    }

    private fun updateAllInfo() {
        binding.notesIcon.beVisibleIf(selectedNotesToShow == getString(R.string.single_note))
        binding.checklistIcon.beVisibleIf(selectedNotesToShow == getString(R.string.single_checklist))
        binding.notesTypeText.text = "$selectedNotesToShow ->"
        binding.selectNote.beVisibleIf(showSelectNote())
        binding.noteHint.text = getNotesTitle()
    }

    private fun showSelectNote(): Boolean {
        return selectedNotesToShow == getString(R.string.single_note) || selectedNotesToShow == getString(R.string.single_checklist)
    }

    private fun getIcon(): Int {
        if (selectedNotesToShow == getString(R.string.single_note)) {
            return R.drawable.text_outline
        }
        if (selectedNotesToShow == getString(R.string.single_checklist)) {
            return R.drawable.checkbox_outline
        }
        // -1 means no icon for the types that aren't single-note or single-checklist.
        return -1
    }

    private fun getNotesTitle(): String {
        val note = selectedNote
        if (note == null) {
            if (selectedNotesToShow == getString(R.string.single_note)) {
                return getString(R.string.select_note)
            }
            if (selectedNotesToShow == getString(R.string.single_checklist)) {
                return getString(R.string.select_checklist)
            }
            return getString(R.string.select)
        }
        // A selected note with a null title shows the generic "selected" label instead.
        return note.title ?: getString(R.string.selected)
    }


}
