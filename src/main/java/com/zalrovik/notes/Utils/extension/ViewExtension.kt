package com.zalrovik.notes.Utils.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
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

/**
 * Called as hideKeyboard() on an activity, or as hideKeyboard(activity) to name the activity.
 */
fun Activity.hideKeyboard(activity: Activity = this) {
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}
