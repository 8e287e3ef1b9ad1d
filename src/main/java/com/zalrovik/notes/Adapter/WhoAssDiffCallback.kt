package com.zalrovik.notes.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalrovik.notes.Database.Note

class WhoAssDiffCallback: DiffUtil.ItemCallback<Note>() {

    /**
     * Any change to title, content or pin state makes DiffUtil treat the note as a different item,
     * not an update.
     */
    override fun areItemsTheSame(oldItem: Note, newItem: Note): Boolean {
        return oldItem.title == newItem.title
                && oldItem.content == newItem.content
                && oldItem.isPinned == newItem.isPinned
                && oldItem.id == newItem.id
    }

    /**
     * Always false, so every matched item is rebound on each list update.
     */
    override fun areContentsTheSame(oldItem: Note, newItem: Note): Boolean {
        return false
    }

}
