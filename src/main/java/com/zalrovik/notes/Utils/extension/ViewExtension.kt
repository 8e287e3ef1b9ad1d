package com.zalrovik.notes.Utils.extension

import android.view.View
import android.widget.EditText

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

/**
 * Hidden views use GONE, so they take up no layout space.
 */
fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

/**
 * Trims surrounding whitespace; a field holding only spaces gives an empty string.
 */
val EditText.value: String
    get() {
        return this.text.toString().trim()
    }
