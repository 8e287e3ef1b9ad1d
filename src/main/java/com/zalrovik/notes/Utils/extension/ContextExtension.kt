package com.zalrovik.notes.Utils.extension

import android.content.Context
import android.content.res.Configuration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrovik.notes.R
import de.cketti.mailto.EmailIntentBuilder

val Context.broadcastManager: LocalBroadcastManager
    get() = LocalBroadcastManager.getInstance(this)

/**
 * The device info JSON goes first in the body, then blank lines, then the caller's text.
 */
fun Context.openSupportMail(predefinedValue: String) {
    EmailIntentBuilder.from(this)
        .to(getString(R.string.app_email))
        .subject("Feedback for ${getString(R.string.app_name)}")
        .body("$deviceInfo\n\n\n$predefinedValue")
        .start()
}

/**
 * Masks out the night bits of uiMode; "not set" and "no" both count as day.
 */
fun Context.isNight(): Boolean = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
    Configuration.UI_MODE_NIGHT_YES -> true
    else -> false
}
