package com.zalrovik.notes.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalrovik.notes.Database.Note

/**
 * ListAdapter uses this callback to match old and new notes by id. Every matched row is rebound on
 * each submitList.
 */
class NoteDiffCallback: DiffUtil.ItemCallback<Note>() {

    /**
     * A note is the same item while its id is the same, so an edited note is updated in place.
     */
    override fun areItemsTheSame(oldItem: Note, newItem: Note): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Always false, so every matched item is rebound on each list update.
     */
    override fun areContentsTheSame(oldItem: Note, newItem: Note): Boolean {
        return false
    }

}
