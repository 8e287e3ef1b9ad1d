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
class IntroAdapter : ListAdapter<IntroItem, RecyclerView.ViewHolder>(IntroItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IntroViewHolder -> {
                val item = getItem(position)
                holder.bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntroViewHolder(
            ItemFirstPageBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
        )
    }

    class IntroViewHolder(val binding: ItemFirstPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is accepted but not used when binding.
         */
        fun bind(item: IntroItem, position: Int) {
            binding.apply {
                title.text = item.title
                message.text = item.message
                // Coil loads the drawable resource id asynchronously, and crossfade fades it in
                // instead of swapping it abruptly.
                logo.load(item.icon) {
                    crossfade(true)
                }
            }
        }
    }
}
