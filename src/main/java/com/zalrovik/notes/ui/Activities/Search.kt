package com.zalrovik.notes.ui.Activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Adapter.NotesAdapter
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.databinding.ActivitySearchPageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PromptUtils
import unnamed.PromptUtils.negativeButton
import unnamed.PromptUtils.positiveButton

@AndroidEntryPoint
class Search : Hilt_Search() {

    private lateinit var notesAdapter: NotesAdapter
    private var actionModeCallback: ActionModeCallback? = null
    private var actionMode: ActionMode? = null
    /**
     * NONE skips synchronization. This is valid only because the binding is touched solely on the
     * main thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchPageBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var dbRepo: DbRepo

    private var searchResults: LiveData<List<Note>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
       init()
    }

    private val notesList: RecyclerView
        get() = viewBinding.notesList

    private val noNotesLayout: LinearLayout
        get() = viewBinding.noNotesLayout

    private fun init(){
        notesAdapter = NotesAdapter(this, { note, position ->
            if (actionMode != null) {
                toggleSelection(position)
            } else {
                // Checklist notes open in their own editor, and every other type goes to
                // UpdateNote. The note travels as the "note" extra.
                if (note.type == Constants.TYPE_CHECKLIST) {
                    startActivity(Intent(this, CreateEditChecklistActivity::class.java).putExtra("note", note))
                } else {
                    startActivity(Intent(this, UpdateNote::class.java).putExtra("note", note))
                }
            }
        }, { position ->
            enableActionMode(position)
        }, { note, _ ->
            addAnalyticEvent(Constants.QUICK_PIN_TOGGLE)
            // The pin flag is flipped on the list's note object before it is written back, so the
            // stored value is the inverse of what was shown.
            note.isPinned = !note.isPinned
            dbRepo.updateNote(note, false)
        })

        setToolbar(viewBinding.tl.toolbar, "" , true)

        viewBinding.notesList.apply {
            layoutManager = LinearLayoutManager(applicationContext , LinearLayoutManager.VERTICAL , false)
            adapter = notesAdapter
        }

        viewBinding.tl.searchBox.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming every char <= ' ' also strips control characters, so whitespace-only
                // input counts as an empty query.
                val query = s.toString().trim { it <= ' ' }
                // An empty query hides the list, the empty-state view and the clear button, rather
                // than showing every note.
                if (TextUtils.isEmpty(query)) {
                    viewBinding.noNotesLayout.isVisible=false
                    viewBinding.tl.clear.isVisible=false
                    viewBinding.notesList.isVisible=false
                } else {
                    viewBinding.tl.clear.isVisible=true
                    getNotes(query)
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        // This must be set before any long press, because enableActionMode dereferences it with
        // !!.
        actionModeCallback = ActionModeCallback()
        viewBinding.tl.clear.setOnClickListener {
            viewBinding.tl.searchBox.setText("")
        }
        viewBinding.tl.searchBox.requestFocus()
    }

    fun getNotes(query: String?) {
        // The observer is bound to this activity's lifecycle, so its updates stop once the
        // activity is destroyed.
        searchResults?.removeObservers(this)
        searchResults = dbRepo.searchNotes(query ?: "")
        searchResults?.observe(this) { notes ->
            if (notes.isEmpty()) {
                // The list's visibility is left unchanged here. It is only shown once a query has
                // results.
                noNotesLayout.isVisible=true
            } else {
               notesList.isVisible=true
               noNotesLayout.isVisible=false
            }
            notesAdapter.submitList(notes)
        }
    }

    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            notesAdapter.enableSelection()
            mode.menuInflater.inflate(R.menu.action_mode_menu, menu)
            return true
        }

        /**
         * Returning false means the menu is never updated after inflation.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.delete) {
                var msg = ""
                val selected = notesAdapter.selectedItemCount
                val selectedNotes = notesAdapter.selectedNotes
                if (selected == 1) msg = "Are you sure you want to delete this note?"
                else if (selected > 1) msg = "Are you sure you want to delete $selected notes?"
                PromptUtils.alertDialog(this@Search) {
                    setTitle("Sure")
                    setMessage(msg)
                    positiveButton("Delete") {
                        // Deletion and closing action mode happen only after the user confirms in
                        // the dialog.
                        dbRepo.deleteNote(selectedNotes)
                        disableActionMode()
                    }
                    negativeButton(getString(R.string.lbl_cancel))
                }.show()
            }
            // Returns true for any item, so action-mode clicks are always treated as handled.
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            notesAdapter.clearSelections()
            // Resetting this to null lets the next long press start a fresh action mode.
            actionMode = null
        }
    }

    fun disableActionMode() {
        actionMode?.finish()
    }

    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            // Only one action mode exists at a time. Later long presses just toggle the selection
            // within it.
            actionMode = startSupportActionMode(actionModeCallback!!)
        }
        toggleSelection(position)
    }

    private fun toggleSelection(position: Int) {
        notesAdapter.toggleSelection(position)
        val count = notesAdapter.selectedItemCount
        // Deselecting the last item closes action mode, which clears selections through
        // onDestroyActionMode.
        if (count == 0) {
            actionMode?.finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
