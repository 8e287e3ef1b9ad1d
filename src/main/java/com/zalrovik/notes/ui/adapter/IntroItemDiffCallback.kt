package com.zalrovik.notes.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalrovik.notes.model.IntroItem

class IntroItemDiffCallback : DiffUtil.ItemCallback<IntroItem>() {

    /**
     * Intro pages have no id, so the title tells them apart.
     */
    override fun areItemsTheSame(oldItem: IntroItem, newItem: IntroItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: IntroItem, newItem: IntroItem): Boolean {
        // Two pages with the same title count as one item, and the data class equality decides
        // whether it is rebound.
        return oldItem == newItem
    }
}
