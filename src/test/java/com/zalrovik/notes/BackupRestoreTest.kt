package com.zalrovik.notes

import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.api.services.drive.model.File as DriveFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.driveInstance
import com.zalrovik.notes.databinding.ActivityBackupRestoreBinding
import com.zalrovik.notes.standin.DriveStandIn
import com.zalrovik.notes.ui.Activities.Home
import com.zalrovik.notes.ui.Activities.startup.BackupRestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 9: backup and restore through the Drive stand-in and text files. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    /**
     * A new instance per test, started in setUp and stopped in tearDown.
     */
    private val drive = DriveStandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private val account = "ann@example.com"
    private val notes = listOf(Note(id = 1, title = "one", content = "a"), Note(id = 2, title = "two", content = "b"))

    @Before fun setUp() { freshStart(); freshWorkManager(); drive.start() }
    @After fun tearDown() { drive.stop(); freshWorkManager() }

    /** WorkManager keeps a static instance bound to the first test's Application: forget it. */
    private fun open(flowShown: Boolean, withNotes: Boolean = false): BackupRestore {
        Settings(app).launchFlowShown = flowShown
        return Robolectric.buildActivity(BackupRestore::class.java).setup().get().apply {
            // Waits until both notes are stored, so the screen's first checks already see them.
            if (withNotes) dbRepo.addMultipleNotes(notes).also { waitFor { stored().size == 2 } }
        }
    }

    /**
     * Binds to the content view's first child, the layout the activity set as its content.
     */
    private val BackupRestore.ui
        get() = ActivityBackupRestoreBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    private fun BackupRestore.stored() = runBlocking { dbRepo.allNotes() }.map { it.title }.toSet()

    /** Answers the last request this screen started (sign-in or document picker). */
    private fun BackupRestore.answer(data: Intent) {
        // Takes the request off Robolectric's list, so each call answers a different request.
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
        waitFor { true }
    }

    private fun BackupRestore.signIn() {
        ui.enableBackup.performClick()
        answer(Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account))
        // Sign-in is treated as done once the progress bar is hidden.
        waitFor { ui.progressBar.visibility == View.GONE }
    }

    /** The platform reports a validated network, which WorkManager's CONNECTED constraint waits for. */
    private fun backup() = drive.read(account, "NotesBackup", "latest_backup.txt")

    private fun BackupRestore.opensHome() {
        assertEquals(Home::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertTrue(Settings(app).launchFlowShown)
    }

    /** Job 9: sign in, "Backup now" uploads every note to Drive twice into one file (a new folder once the old one is trashed), restore brings them back. */
    @Test fun backupToDriveAndRestore() {
        val a = open(flowShown = true, withNotes = true)
        a.signIn()
        // "-" is the last-backup text before any backup has been made.
        assertEquals("-", a.ui.lastBackupDetailTv.text)
        assertEquals(View.VISIBLE, a.ui.restoreLayout.visibility)
        assertEquals("ann" to account, a.ui.name.text.toString() to a.ui.email.text.toString())
        a.ui.backupNow.performClick()
        // Waits for both the uploaded file and the refreshed last-backup text.
        waitFor { backup() != null && a.ui.lastBackupDetailTv.text != "-" }
        val saved: List<Note> = Gson().fromJson(backup(), object : TypeToken<List<Note>>() {}.type)
        assertEquals(setOf("one", "two"), saved.map { it.title }.toSet())
        a.dbRepo.updateNote(notes[0].copy(title = "uno"), true)
        waitFor { a.stored() == setOf("uno", "two") }
        a.ui.backupNow.performClick()
        waitFor { backup()!!.contains("uno") }
        // The second backup must not add another file with the same name.
        val files = a.driveInstance!!.files().list().setQ("name='latest_backup.txt'").execute().files
        assertEquals(1, files.size)
        // A backup folder moved to the trash is left there: the next backup goes to a new live folder.
        val api = a.driveInstance!!.files()
        // Folders are only marked trashed, not deleted, so a plain name query still finds them.
        api.list().setQ("name='NotesBackup'").execute().files.forEach { api.update(it.id, DriveFile().setTrashed(true)).execute() }
        a.ui.backupNow.performClick()
        // Trashed folders are excluded, so exactly one match means a new live folder was made.
        waitFor { api.list().setQ("name='NotesBackup' and trashed=false").execute().files.size == 1 }
        val live = api.list().setQ("name='NotesBackup' and trashed=false").execute().files.single().id
        waitFor { api.list().setQ("name='latest_backup.txt' and '$live' in parents").execute().files.size == 1 }
        // With the database emptied, the later restore is the only way "uno" and "two" come back.
        a.dbRepo.deleteNote(notes)
        waitFor { a.stored().isEmpty() }
        // Nothing is clicked on this screen, so its restore must start by itself.
        val b = open(flowShown = false)
        // "uno" rather than "one" shows the restore used the latest backup.
        waitFor { b.stored() == setOf("uno", "two") }
        b.opensHome()
    }

    /** Job 9: export to a text file (a file that cannot be opened shows an error), then import it on the first-run screen, restores the same notes. */
    @Test fun textFileExportAndImport() {
        val file = File.createTempFile("notes", ".txt")
        val a = open(flowShown = true, withNotes = true)
        a.ui.backupAsTxtFile.performClick()
        // A path under a regular file cannot be opened, so the save fails.
        a.answer(Intent().setData(Uri.fromFile(File(file, "cannot-open.txt"))))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error saving file"))
        // After the failed save the dialog must be closed, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        a.ui.backupAsTxtFile.performClick()
        a.answer(Intent().setData(Uri.fromFile(file)))
        // A non-empty file means the export finished writing.
        waitFor { file.length() > 0 }
        a.dbRepo.deleteNote(notes)
        waitFor { a.stored().isEmpty() }
        val b = open(flowShown = false)
        b.ui.restoreNowFromFile.performClick()
        b.answer(Intent().setData(Uri.fromFile(file)))
        waitFor { b.stored() == setOf("one", "two") }
        b.opensHome()
    }

    /** Job 9: Home schedules the daily backup when signed in and keeps it when opened again; logout brings back the panel; "Skip" opens Home. */
    @Test fun scheduleLogoutAndSkip() {
        val a = open(flowShown = true)
        a.signIn()
        // The unique work name must match the one Home enqueues.
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_notes").get()
        Robolectric.buildActivity(Home::class.java).setup()
        val scheduled = work()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled.map { it.state })
        // A second Home must keep the same work id: the schedule is not replaced.
        Robolectric.buildActivity(Home::class.java).setup()
        assertEquals(scheduled.map { it.id }, work().map { it.id })
        a.ui.exit.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The button is picked by its label, so the check does not rest on which side Logout sits.
        listOf(BUTTON_POSITIVE, BUTTON_NEGATIVE).map { dialog.getButton(it) }.first { it.text == "Logout" }.performClick()
        waitFor { a.ui.enableBackupLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.ui.restoreLayout.visibility)
        val b = open(flowShown = false)
        b.ui.bottomSkip.performClick()
        b.opensHome()
        // Skip closes this screen as well as opening Home.
        assertTrue(b.isFinishing)
    }

    /** Job 9 rule: a missing, empty or non-JSON backup (Drive or text file) shows its message and restores nothing. */
    @Test fun corruptedBackupRestoresNothing() {
        // Text that is not JSON, for the file import case.
        val file = File.createTempFile("notes", ".txt").apply { writeText("not a backup") }
        val a = open(flowShown = false)
        a.signIn()
        assertEquals("-", a.ui.lastBackupDetailTv.text)
        // With no backup on Drive the restore button stays hidden.
        assertEquals(View.GONE, a.ui.restoreNow.visibility)
        fun restores(message: String, start: () -> Unit) {
            ShadowToast.reset()
            start()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertEquals(emptySet<String>(), a.stored())
            // A failed restore must neither mark the first run done nor close the screen.
            assertFalse(Settings(app).launchFlowShown || a.isFinishing)
        }
        // performClick fires on a hidden view; with no file on Drive the message is the corrupted
        // one.
        restores("Backup file corrupted!") { a.ui.restoreNow.performClick() }
        restores("Backup file corrupted!") {
            // An empty upload gets the same message as no file at all.
            runBlocking { a.driveHelper.createAndUploadTextFile("") }
            a.ui.refreshLastBackup.performClick()
        }
        // A file that exists but is not JSON gets the distinct "content" message.
        restores("Backup file content is corrupted!") {
            runBlocking { a.driveHelper.createAndUploadTextFile("not a backup") }
            a.ui.refreshLastBackup.performClick()
        }
        restores("Backup file content is corrupted!") {
            a.ui.restoreNowFromFile.performClick()
            a.answer(Intent().setData(Uri.fromFile(file)))
        }
    }
}
