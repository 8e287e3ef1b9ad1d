package com.zalrovik.notes.model

/**
 * id is nullable, so a row can exist before it has an id.
 */
data class Widget(var id: Long?, var widgetId: Int, var noteId: Long, var type: String)
