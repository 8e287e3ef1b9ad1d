package com.zalrovik.notes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zalrovik.notes.databinding.ItemFirstPageBinding
import com.zalrovik.notes.model.IntroItem

/**
 * Static carousel of intro pages; the list holds only what FirstPage submits.
 */
class IntroAdapter : ListAdapter<IntroItem, RecyclerView.ViewHolder>(WhoAssDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WhoViewHolder -> {
                val item = getItem(position)
                holder.bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WhoViewHolder(
            ItemFirstPageBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
        )
    }

    class WhoViewHolder(val binding: ItemFirstPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is accepted but not used when binding.
         */
        fun bind(note: IntroItem, position: Int) {
            binding.apply {
                title.text = note.title
                message.text = note.message
                // Coil loads the drawable resource id asynchronously, and crossfade fades it in
                // instead of swapping it abruptly.
                logo.load(note.icon) {
                    crossfade(true)
                }
            }
        }
    }
}
