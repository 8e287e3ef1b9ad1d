package com.zalrovik.notes.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.getNoteWithId

class WidgetAdapter(val context: Context, val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private var note: Note? = null
    private val textIds = arrayOf(R.id.note_text)
    private val checklistIds = arrayOf(R.id.note_text)
    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        // Read again on every refresh, so edits to the note show. A missing extra gives id 0.
        val noteId = intent.getLongExtra(Constants.NOTE_ID, 0L)
        note = context.getNoteWithId(noteId)
        // Only checklist notes fill the item list. For other types the list stays as last filled
        // and isn't read.
        if (note?.type == Constants.TYPE_CHECKLIST) {
            checklistItems.clear()
            note?.checkedItems?.let { checklistItems.addAll(it) }
        }
    }

    private val checklistItems = mutableListOf<ChecklistItem>()

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        // A non-checklist note, or none at all, gives exactly one row.
        return if (note?.type == Constants.TYPE_CHECKLIST) {
            checklistItems.size
        } else {
            1
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val noteId = intent.getLongExtra(Constants.NOTE_ID, 0L)
        val note = note
        if (note == null) {
            // No note loaded gives a blank row of the same layout rather than a loading view.
            return RemoteViews(context.packageName, R.layout.widget_text_layout)
        }

        if (note.type == Constants.TYPE_CHECKLIST) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_text_layout)

            // getOrNull guards against a position past the list if the data changed between
            // getCount and this call.
            val checklistItem = checklistItems.getOrNull(position)
            if (checklistItem != null) {
                checklistIds.forEach { textViewId ->
                    remoteViews.setTextViewText(textViewId, checklistItem.data)
                    remoteViews.setViewVisibility(textViewId, View.VISIBLE)
                }

                val fillInIntent = Intent().apply {
                    // Merged into the template from updateAppWidget. It carries the id read from
                    // the intent.
                    putExtra(Constants.OPEN_NOTE_ID, noteId)
                }
                remoteViews.setOnClickFillInIntent(checklistIds.first(), fillInIntent)
            }

            return remoteViews
        } else {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_text_layout)
            val noteContent = note.content ?: ""
            textIds.forEach { textViewId ->
                remoteViews.setTextViewText(textViewId, noteContent)
                remoteViews.setViewVisibility(textViewId, View.VISIBLE)
            }

            val fillInIntent = Intent().apply {
                putExtra(Constants.OPEN_NOTE_ID, noteId)
            }
            remoteViews.setOnClickFillInIntent(textIds.first(), fillInIntent)
            return remoteViews
        }

    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * Every row uses widget_text_layout, so 2 is more than is used.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getItemId(position: Int): Long {
        // The row position doubles as its id. With stable ids, rows are matched by index after a
        // refresh.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
