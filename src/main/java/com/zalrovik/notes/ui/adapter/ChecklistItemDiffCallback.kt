package com.zalrovik.notes.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalrovik.notes.Database.ChecklistItem

class ChecklistItemDiffCallback : DiffUtil.ItemCallback<ChecklistItem>() {

    override fun areItemsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean {
        // Rows match by id; an isChecked change makes an equal-id copy that is unequal, so the row
        // is rebound.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ChecklistItem, newItem: ChecklistItem): Boolean {
        return oldItem == newItem
    }
}
