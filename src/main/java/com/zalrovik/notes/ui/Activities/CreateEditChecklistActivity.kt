package com.zalrovik.notes.ui.Activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.hideKeyboard
import com.zalrovik.notes.Utils.isDefaultPin
import com.zalrovik.notes.databinding.ActivityCreateEditChecklistBinding
import com.zalrovik.notes.ui.adapter.ChecklistItemAdapter
import com.zalrovik.notes.ui.adapter.ClickListener
import com.zalrovik.notes.ui.adapter.ListenerType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject
import unnamed.PromptUtils
import unnamed.PromptUtils.negativeButton
import unnamed.PromptUtils.positiveButton

@AndroidEntryPoint
class CreateEditChecklistActivity : Hilt_CreateEditChecklistActivity() {

    /**
     * Built on first use in onCreate; NONE because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateEditChecklistBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var dbRepo: DbRepo

    // Null until a new checklist is first saved; addNote then writes the generated id onto it.
    var note: Note? = null

    /**
     * The working list; the adapter always gets a copy of it, so the list diff has an old list to
     * compare against.
     */
    private val items = mutableListOf<ChecklistItem>()

    // Title and items as last loaded or saved, to tell whether last-updated should move.
    private var savedTitle = ""
    private var savedItems = listOf<ChecklistItem>()

    private val checklistAdapter = ChecklistItemAdapter(object : ClickListener {
        override fun clicked(clicked: ListenerType) {
            // Text edits change the item in place and do not resubmit, so typing never triggers a
            // list diff; getOrNull ignores a position that no longer exists.
            when (clicked) {
                is ListenerType.OnChangeItem -> items.getOrNull(clicked.position)?.data = clicked.text
                is ListenerType.OnCheckChanged -> {
                    // A changed copy makes the list diff rebind the row.
                    items[clicked.position] = items[clicked.position].copy(isChecked = clicked.checked)
                    updateList()
                }
                is ListenerType.OnAddNewItem -> {
                    // The new item goes right after the row that asked for it; for the last row
                    // position + 1 equals size, which add allows.
                    items.add(clicked.position + 1, ChecklistItem())
                    updateList()
                }
                is ListenerType.OnRemoveItem -> {
                    // A row already being removed reports NO_POSITION (-1), and removeAt(-1) would
                    // throw.
                    if (clicked.position == RecyclerView.NO_POSITION) return
                    items.removeAt(clicked.position)
                    updateList()
                }
                is ListenerType.StartDragging -> itemTouchHelper.startDrag(clicked.viewHolder)
            }
        }
    })

    /**
     * Rows drag up and down only; swipe directions are 0, so onSwiped is never called.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // Dragging starts only from the row's handle.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Each call swaps two rows, so a drag across several rows arrives as several swaps.
            Collections.swap(items, viewHolder.adapterPosition, target.adapterPosition)
            updateList()
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        settings.newLabelShownCheckList = true
        setToolbar(binding.tl.toolbar, "", true)

        note = intent?.getParcelableExtra("note")
        items.addAll(note?.checkedItems ?: emptyList())
        savedTitle = note?.title ?: ""
        // Copies, because OnChangeItem changes the live items in place and would otherwise change
        // the snapshot too.
        savedItems = items.map { it.copy() }

        binding.apply {
            title.setText(note?.title)
            // A new checklist takes its pin state from the default setting.
            pinned.isChecked = note?.isPinned ?: isDefaultPin(this@CreateEditChecklistActivity)
            checklist.layoutManager = LinearLayoutManager(this@CreateEditChecklistActivity)
            checklist.adapter = checklistAdapter
            itemTouchHelper.attachToRecyclerView(checklist)
            addItem.root.setOnClickListener {
                items.add(ChecklistItem())
                // The row that is about to be added is marked to take focus.
                checklistAdapter.focusPosition = items.lastIndex
                updateList()
            }
        }
        updateList()
    }

    private fun updateList() {
        checklistAdapter.submitList(items.toList())
        // For example 2 checked out of 5 items shows "2/5 done".
        binding.doneCount.text = "${items.count { it.isChecked }}/${items.size} done"
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Delete and share only apply to a checklist that was opened, not to a new one.
        if (note == null) return false
        menuInflater.inflate(R.menu.update_note_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> delete()
            R.id.share -> share()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun delete() {
        PromptUtils.alertDialog(this) {
            setTitle("Sure")
            setMessage("Are you sure you want to delete this checklist?")
            positiveButton("Delete") {
                dbRepo.deleteNote(note?.id ?: -1)
                finish()
            }
            negativeButton(getString(R.string.lbl_cancel))
        }.show()
    }

    private fun share() {
        addAnalyticEvent(Constants.EV_SHARE_NOTE)
        val message = (note?.title ?: "") + "\n\n" + (note?.getShareableContent() ?: "")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Notes")
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, "Share note"))
    }

    /**
     * Saves on every pause, like UpdateNote. A checklist with no title and no item text is not
     * kept.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
        val title = binding.title.text.toString().trim()
        // Copied so later in-place edits to items do not alter what is saved or compared.
        val current = items.map { it.copy() }
        // Only an existing checklist is deleted here; a new empty one is never written.
        if (title.isEmpty() && current.none { it.data.isNotBlank() }) {
            note?.let { dbRepo.deleteNote(it.id) }
            return
        }
        // A pin change alone does not count as changed.
        val changed = title != savedTitle || current != savedItems
        val existing = note
        if (existing == null) {
            note = Note(type = Constants.TYPE_CHECKLIST, title = title, checkedItems = current, isPinned = binding.pinned.isChecked)
                .also { dbRepo.addNote(it) }
        } else {
            existing.title = title
            existing.checkedItems = current
            existing.isPinned = binding.pinned.isChecked
            dbRepo.updateNote(existing, changed)
        }
        // With the snapshot updated, a later pause without edits passes changed as false.
        savedTitle = title
        savedItems = current
    }
}
