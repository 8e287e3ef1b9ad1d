package com.zalrovik.notes.Adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.isQuickPinEnabled
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.databinding.ItemNoteBinding

class NotesAdapter(
    private val context: Context,
    private val onItemClick: (Note, Int) -> Unit,
    private val onItemLongClick: (Int) -> Unit,
    private val onNotePinToggle: (Note, Int) -> Unit
) : ListAdapter<Note, RecyclerView.ViewHolder>(NoteDiffCallback()) {

    private var multiSelectEnabled = false
    var quickPin = isQuickPinEnabled(context)
    var selectedItems = SparseBooleanArray()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoteViewHolder) {
            val data = getItem(position)
            holder.bind(data, selectedItems, multiSelectEnabled, position, quickPin)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoteViewHolder(ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                // adapterPosition is negative while the item is being removed or laid out; clicks
                // then are ignored.
                if (adapterPosition >= 0) {
                    val data = getItem(adapterPosition)
                    onItemClick(data, adapterPosition)
                }
            }
            itemView.setOnLongClickListener {
                if (adapterPosition >= 0) {
                    onItemLongClick(adapterPosition)
                }
                // Returning true consumes the long press so a click is not also delivered.
                true
            }
            binding.emoji.setOnClickListener {
                if (adapterPosition >= 0) {
                    val data = getItem(adapterPosition)
                    onNotePinToggle(data, adapterPosition)
                }
            }
            // isPressed filters out changes made by bind() setting isChecked, so only a user tap
            // reaches onItemClick.
            binding.checkBox.setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed && adapterPosition >= 0) {
                    val data = getItem(adapterPosition)
                    onItemClick(data, adapterPosition)
                }
            }
        }
    }

    class NoteViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        var pinEmoji = "\uD83D\uDCCC"
        var unpinEmoji = "\uD83D\uDD14"

        fun bind(note: Note,selectedItems: SparseBooleanArray,multiSelectEnabled: Boolean,position: Int,quickPin: Boolean)
             {
                 binding.apply {
                     title.text = note.title
                     title.beVisibleIf(!note.title.isNullOrEmpty())
                     content.text = note.getSubtitle()
                     content.beVisibleIf(note.getSubtitle().isNotEmpty())
                     checkBox.beVisibleIf(multiSelectEnabled)
                     // Selection is keyed by adapter position, so a list update that shifts
                     // positions leaves old keys pointing at different notes.
                     checkBox.isChecked = selectedItems.get(position, false)
                     emoji.beVisibleIf(quickPin && !multiSelectEnabled)
                     // When quickPin is off the emoji text is left as is, since the view is hidden
                     // anyway.
                     if (quickPin) {
                         // A pinned note shows the unpin emoji, so the label names the action the
                         // tap will take.
                         emoji.text = if (note.isPinned) unpinEmoji else pinEmoji
                     }
                 }
        }
    }
    /**
     * Selections are cleared before leaving multi-select so rebinding shows every checkbox
     * unchecked.
     */
    fun clearSelections() {
        selectedItems.clear()
        notifyDataSetChanged()
        disableSelection()
    }

    val selectedItemCount: Int
        get() = selectedItems.size()

    fun toggleSelection(pos: Int) {
        // Toggling deletes the key rather than storing false, so selectedItemCount counts only
        // selected items.
        if (selectedItems[pos, false]) selectedItems.delete(pos)
        else selectedItems.put(pos, true)

        notifyItemChanged(pos)
    }

    /**
     * Each selected key is read as a position in the current list, so keys beyond its size would
     * fail in getItem.
     */
    val selectedNotes: List<Note>
        get() {
            val items: MutableList<Note> = ArrayList(selectedItems.size())
            for (i in 0 until selectedItems.size()) {
                val key = selectedItems.keyAt(i)
                items.add(getItem(key))
            }
            return items
        }

    fun enableSelection() {
        multiSelectEnabled = true
        notifyDataSetChanged()
    }

    private fun disableSelection() {
        multiSelectEnabled = false
        notifyDataSetChanged()
    }

    fun selectAll() {
        selectedItems.clear()
        // Marks positions 0 until currentList.size, e.g. five notes give keys 0 to 4.
        repeat(currentList.size){
            selectedItems.put(it, true)
        }
        notifyDataSetChanged()
    }

}
