package com.zalrovik.notes.ui.adapter

/**
 * Single callback; the ListenerType subtype carries which action happened.
 */
interface ClickListener {
    fun clicked(clicked: ListenerType)
}
