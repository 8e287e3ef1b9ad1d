package com.zalrovik.notes.Utils

import android.content.Context
import android.content.Intent
import com.zalrovik.notes.Utils.extension.refreshPinned
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    /**
     * Never read or assigned here.
     */
    private var context: Context? = null

    @Inject
    lateinit var globalclass: Globalclass

    /**
     * Every broadcast this receiver gets calls refreshPinned; the intent is never checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        context.refreshPinned()
    }
}
