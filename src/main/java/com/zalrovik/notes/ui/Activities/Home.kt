package com.zalrovik.notes.ui.Activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.zalrovik.notes.Adapter.NotesAdapter
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.WorkSchedulerHelper
import com.zalrovik.notes.Utils.ensureBackgroundThread
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.Utils.extension.broadcastManager
import com.zalrovik.notes.Utils.extension.isUserSignedIn
import com.zalrovik.notes.databinding.ActivityMainBinding
import com.zalrovik.notes.ui.bottomsheet.CreateNew
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PromptUtils
import unnamed.PromptUtils.negativeButton
import unnamed.PromptUtils.positiveButton

@AndroidEntryPoint
class Home : Hilt_Home() {

    /**
     * Built on first use in onCreate; only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var dbRepo: DbRepo

    @Inject
    lateinit var workSchedulerHelper: WorkSchedulerHelper

    private lateinit var notesAdapter: NotesAdapter
    private val actionModeCallback = ActionModeCallback()
    private var actionMode: ActionMode? = null

    /**
     * Registered as a field so it exists before the activity starts; the result is ignored because
     * onResume checks the setting again.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // Sent by Settings and SettingsFragment when theme, accent, black theme or sort change.
    private val uiUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar(binding.tl.toolbar, getString(R.string.app_name))

        // While action mode is active a tap toggles selection instead of opening the note.
        notesAdapter = NotesAdapter(this, { note, position ->
            if (actionMode != null) toggleSelection(position) else openNote(note)
        }, { position ->
            enableActionMode(position)
        }, { note, _ ->
            addAnalyticEvent(Constants.QUICK_PIN_TOGGLE)
            // The pin toggle passes false like the other pin changes, so pinning is not counted as
            // an edit.
            note.isPinned = !note.isPinned
            dbRepo.updateNote(note, false)
        })
        binding.notesList.apply {
            layoutManager = LinearLayoutManager(this@Home)
            adapter = notesAdapter
        }
        // An empty list shows the empty layout; observing is tied to this activity's lifecycle.
        dbRepo.getNotes().observe(this) { notes ->
            binding.noNotesLayout.beVisibleIf(notes.isEmpty())
            notesAdapter.submitList(notes)
        }

        binding.createNew.setOnClickListener {
            CreateNew.newInstance().show(supportFragmentManager, "CreateNew")
        }
        binding.allowNow.setOnClickListener {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions open the
            // app's notification settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                )
            }
        }

        // Registered in onCreate and unregistered in onDestroy, so each recreated Home holds
        // exactly one registration.
        broadcastManager.registerReceiver(uiUpdatedReceiver, IntentFilter(Constants.UI_UPDATED))
        // Scheduling again would restart the period, so a schedule that is still enqueued is kept.
        if (isUserSignedIn && WorkManager.getInstance(this)
                .getWorkInfosForUniqueWork(WorkSchedulerHelper.BACKUP_WORK_TAG).get().all { it.state.isFinished })
            // all is true for an empty list, so work that was never enqueued is scheduled too.
            workSchedulerHelper.scheduleBackupWork()
        // A recreated Home keeps its intent, so the widget's note is opened only on a fresh start.
        if (savedInstanceState == null) openNoteFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNoteFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because notifications can be turned on or off in system settings
        // while Home is in the background.
        binding.notificationSettings.beVisibleIf(!NotificationManagerCompat.from(this).areNotificationsEnabled())
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceiver(uiUpdatedReceiver)
        super.onDestroy()
    }

    private fun openNote(note: Note) {
        // Checklists open their own editor; every other type goes to UpdateNote.
        val screen = if (note.type == Constants.TYPE_CHECKLIST) CreateEditChecklistActivity::class.java else UpdateNote::class.java
        startActivity(Intent(this, screen).putExtra("note", note))
    }

    private fun openNoteFromIntent(intent: Intent?) {
        if (intent?.hasExtra(Constants.OPEN_NOTE_ID) != true) return
        // The default 0 is never used, since the extra was checked just above.
        val id = intent.getLongExtra(Constants.OPEN_NOTE_ID, 0L)
        // The lookup runs off the main thread, and opening the screen goes back to the UI thread.
        ensureBackgroundThread {
            // Room returns null when the note no longer exists.
            val note: Note? = dbRepo.noteDao.getNoteWithId(id)
            runOnUiThread { note?.let { openNote(it) } }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> startActivity(Intent(this, Search::class.java))
            R.id.settings -> startActivity(Intent(this, MySettingsActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            notesAdapter.enableSelection()
            mode.menuInflater.inflate(R.menu.action_mode_menu, menu)
            return true
        }

        /**
         * Returning false tells the framework the menu did not change.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Read once when the item is clicked, so the delete dialog acts on the notes selected
            // at that moment.
            val selectedNotes = notesAdapter.selectedNotes
            when (item.itemId) {
                R.id.delete -> {
                    val selected = notesAdapter.selectedItemCount
                    // The message wording depends on the count: one note or N notes.
                    val msg = if (selected == 1) "Are you sure you want to delete this note?"
                    else "Are you sure you want to delete $selected notes?"
                    PromptUtils.alertDialog(this@Home) {
                        setTitle("Sure")
                        setMessage(msg)
                        positiveButton("Delete") {
                            dbRepo.deleteNote(selectedNotes)
                            disableActionMode()
                        }
                        negativeButton(getString(R.string.lbl_cancel))
                    }.show()
                }
                R.id.share -> {
                    addAnalyticEvent(Constants.EV_SHARE_NOTE_MAIN)
                    // Notes are separated by a blank line; a null title becomes an empty string.
                    val message = selectedNotes.joinToString("\n\n") {
                        (it.title ?: "") + "\n" + it.getShareableContent()
                    }
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Notes")
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                    startActivity(Intent.createChooser(intent, "Share notes"))
                    disableActionMode()
                }
                R.id.pin -> {
                    // This action only pins; it never unpins a note that is already pinned.
                    selectedNotes.forEach { it.isPinned = true }
                    dbRepo.updateAllNotes(selectedNotes.toMutableList(), false)
                    disableActionMode()
                }
                // Select all keeps the action mode open.
                R.id.selectAll -> notesAdapter.selectAll()
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs for finish and for the back button alike, so the selection and actionMode are
            // always reset together.
            notesAdapter.clearSelections()
            actionMode = null
        }
    }

    private fun disableActionMode() {
        actionMode?.finish()
    }

    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    private fun toggleSelection(position: Int) {
        notesAdapter.toggleSelection(position)
        // Deselecting the last note closes the action mode.
        if (notesAdapter.selectedItemCount == 0) {
            actionMode?.finish()
        }
    }
}
