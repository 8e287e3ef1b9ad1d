package com.zalrovik.notes

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.preference.PreferenceManager
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.ActionReceiver
import com.zalrovik.notes.Utils.extension.refreshPinned
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: pinned notes become ongoing notifications through RefreshNotification; Unpin, Delete and boot go through the receivers. */
@RunWith(RobolectricTestRunner::class)
class PinnedNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
    private lateinit var repo: DbRepo

    @Before
    fun setUp() {
        freshStart()
        freshWorkManager()
        // The receiver is constructed by hand, so Hilt never injects it on its own. Injecting it
        // through the app's generated component gives the test the same DbRepo the app uses.
        val component = (app as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent() as Application_HiltComponents
        repo = ActionReceiver().also { component.injectActionReceiver(it) }.dbRepo
    }

    @After fun tearDown() = freshWorkManager()

    /**
     * The group summary is filtered out, so a title match means the note's own notification. If
     * two notifications match, singleOrNull returns null.
     */
    private fun shown(title: String) = nm.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title && it.group != null && it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
    private fun actions(title: String) = shown(title)?.actions?.map { it.title.toString() }
    private fun notes() = runBlocking { repo.allNotes() }

    /** Job 7: notifications per pinned note plus summary; Unpin, boot refresh, Delete. */
    @Test
    fun pinnedNotesAreShownAndActionsWork() {
        repo.addMultipleNotes(listOf(Note(title = "A", content = "a", isPinned = true), Note(title = "B", content = "b", isPinned = true), Note(title = "C", content = "c")))
        // Three notifications means one each for A and B plus the group summary. C is not pinned,
        // so it gets none.
        waitFor { nm.allNotifications.size == 3 && shown("A") != null && shown("B") != null }
        assertTrue(nm.allNotifications.all { it.flags and Notification.FLAG_ONGOING_EVENT != 0 })
        assertEquals(1, nm.allNotifications.count { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 })
        assertEquals(listOf("Unpin", "Delete"), actions("A"))

        // Index 0 is Unpin, following the action order asserted just above.
        shown("A")!!.actions[0].actionIntent.send()
        waitFor { nm.allNotifications.size == 2 && shown("A") == null }
        assertTrue(notes().single { it.title == "A" }.isPinned.not())

        // Clearing every notification first shows that the boot broadcast alone brings back the
        // pinned ones.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor { nm.allNotifications.size == 2 && shown("B") != null }

        // Index 1 is Delete. B is the last pinned note, so the summary goes with it and nothing is
        // left.
        shown("B")!!.actions[1].actionIntent.send()
        waitFor { nm.allNotifications.isEmpty() }
        assertEquals(listOf("A", "C"), notes().map { it.title!! }.sorted())
    }

    /** Job 7 rules: each action whose setting is "none" is left out of the notification. */
    @Test
    fun noneHidesEachAction() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        repo.addNote(Note(title = "A", content = "a", isPinned = true))
        waitFor { actions("A") == listOf("Unpin", "Delete") }
        // Settings carry over from one row to the next. The second row hides Delete while Unpin is
        // still hidden, so no actions remain: the notification then has no actions array, and the
        // result is null rather than an empty list.
        for ((option, value, kept) in listOf(Triple(R.string.pref_option_1, R.string.none, listOf("Delete")),
                Triple(R.string.pref_option_2, R.string.none, null), Triple(R.string.pref_option_1, R.string.unpin, listOf("Unpin")))) {
            prefs.edit().putString(app.getString(option), app.getString(value)).commit()
            // The notifications are rebuilt after each commit, so the new setting applies before
            // the check.
            app.refreshPinned()
            waitFor { shown("A") != null && actions("A") == kept }
        }
    }
}
