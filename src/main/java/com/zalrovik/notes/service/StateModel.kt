package com.zalrovik.notes.service

import android.graphics.drawable.Icon

/**
 * Immutable snapshot pairing an enabled flag with its label and icon.
 */
data class StateModel(val enabled: Boolean, val label: String, val icon: Icon)
