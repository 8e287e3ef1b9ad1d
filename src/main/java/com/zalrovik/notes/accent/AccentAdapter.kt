package com.zalrovik.notes.accent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the selectable accents and marks selectedAccent; a tap is only reported to the listener,
 * which decides what becomes selected.
 */
class AccentAdapter(private val listener: Listener) : RecyclerView.Adapter<AccentViewHolder>() {

    /**
     * Position i holds Accent.from(i), for i from 0 until Accent.MAX.
     */
    private val accents = (0 until Accent.MAX).map { Accent.from(it) }

    var selectedAccent: Accent? = null
        set(value) {
            field = value
            // Rebinds every row, so both the old and the new selection are redrawn.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccentViewHolder =
        AccentViewHolder.CREATOR.create(parent.context)

    override fun onBindViewHolder(holder: AccentViewHolder, position: Int) {
        val accent = accents[position]
        holder.bind(accent, listener)
        // setSelected is only ever called with true here. Clearing the mark on a recycled holder
        // is left to bind.
        if (accent == selectedAccent) {
            holder.setSelected(true)
        }
    }

    override fun getItemCount(): Int = accents.size

    interface Listener {
        fun onAccentSelected(accent: Accent)
    }
}
