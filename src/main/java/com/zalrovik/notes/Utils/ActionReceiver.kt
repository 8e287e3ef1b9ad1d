package com.zalrovik.notes.Utils

import android.content.Context
import android.content.Intent
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.extension.refreshPinned
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ActionReceiver : Hilt_ActionReceiver() {

    @Inject
    lateinit var dbRepo: DbRepo

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        showLog("Action : ${intent.action}")
        val bundle = intent.extras

        // The action is matched by substring after lowercasing, so any action containing "unpin_"
        // in any case lands here, and it is checked before "delete_".
        if (intent.action?.lowercase(Locale.getDefault())?.contains("unpin_") == true) {
            if (bundle != null) {
                val note = bundle.getParcelable<Note>("note")
                // Only a note still flagged pinned is changed, so a repeated unpin of the same
                // note does nothing.
                if (note != null && note.isPinned) {
                    //unpin
                    note.isPinned = false
                    dbRepo.updateNote(note, false)
                }
            }
        } else if (intent.action?.lowercase(Locale.getDefault())?.contains("delete_") == true) {
            if (bundle != null) {
                val note = bundle.getParcelable<Note>("note")
                // A delete only goes through for a note the intent's copy shows as pinned.
                if (note != null && note.isPinned) {
                    dbRepo.deleteNote(note.id)
                }
            }
        } else if (intent.action == Constants.SWIPED_NOTIFICATION) {
            context.refreshPinned()
        }
    }

}
