package com.zalrovik.notes.ui.Activities.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.GoogleDriveHelper
import com.zalrovik.notes.Utils.showLog
import com.zalrovik.notes.Utils.toHumanReadableTime
import com.zalrovik.notes.Utils.toJson
import com.zalrovik.notes.Utils.WorkSchedulerHelper
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.runBackupNow
import com.zalrovik.notes.Utils.extension.showToast
import com.zalrovik.notes.Utils.extension.user as signedInUser
import com.zalrovik.notes.Utils.extension.googleSignInOptions
import com.zalrovik.notes.Utils.extension.isUserSignedIn
import com.zalrovik.notes.Utils.extension.beGone
import com.zalrovik.notes.Utils.extension.beVisible
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.databinding.ActivityBackupRestoreBinding
import com.zalrovik.notes.ui.Activities.Home
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.PromptUtils

@AndroidEntryPoint
class BackupRestore : Hilt_BackupRestore() {

    @Inject
    lateinit var dbRepo: DbRepo

    @Inject
    lateinit var workSchedulerHelper: WorkSchedulerHelper

    /**
     * NONE is enough because the binding is only touched from the main thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBackupRestoreBinding.inflate(layoutInflater)
    }

    /**
     * Result launchers are registered as property initializers because registration has to happen
     * before the activity is started. Registering from a click handler would be too late.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                addAnalyticEvent(Constants.EV_GOOGLE_SIGN_IN_SUCCESS)
                handleSignInResult(result.data)
            } else
                showToast("There was some error!")
        }

    private val saveFileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK)
            result.data?.data?.let { uri ->
                saveFileToExternalStorage(uri)
            }
    }

    private val filePickerResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { selectedFileUri ->
                readTextFromFile(selectedFileUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setToolbar(
            viewBinding.tl.toolbar, "",true
        )
        viewBinding.enableBackup.setOnClickListener {
            signInNow()
        }
        viewBinding.bottomSkip.setOnClickListener {
            skipAndOpenHome()
        }
        viewBinding.refreshLastBackup.setOnClickListener {
            checkLastBackup()
        }
        viewBinding.restoreNow.setOnClickListener {
            checkRestore()
        }
        viewBinding.restoreNowFromFile.setOnClickListener {
            openFilePicker()
        }
        viewBinding.backupNow.setOnClickListener {
            triggerManualBackup()
        }
        viewBinding.exit.setOnClickListener {
            exitClicked()
        }
        viewBinding.backupAsTxtFile.setOnClickListener {
            requestSaveFile()
        }
        listenToBackup()
        refreshLayout(true)
    }

    companion object {
        const val CREATE_FILE = 1
    }

    private fun requestSaveFile() {
        addAnalyticEvent(Constants.EV_BACKUP_AS_TXT_FILE_STARTED)
        // ACTION_CREATE_DOCUMENT lets the user pick where the file goes. "NotesBackup.txt" is only
        // a suggested name the user may change.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TITLE, GoogleDriveHelper.FILE_NAME_LOCAL)
        saveFileResultLauncher.launch(intent)
    }

    /**
     * Runs in lifecycleScope, so the write stops if the activity is destroyed. The "w" mode opens
     * the document chosen in the create-document picker for writing. If the resolver gives no
     * descriptor, nothing is written and the progress bar is hidden; if it throws, a toast says so.
     */
    private fun saveFileToExternalStorage(uri: Uri) {
        lifecycleScope.launch {
            showProgressBar()
            try {
                contentResolver.openFileDescriptor(uri, "w")
            } catch (e: Exception) {
                showToast("Error saving file: ${e.message}")
                null
            }?.use { parcelFileDescriptor ->
                FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOutputStream ->
                    OutputStreamWriter(fileOutputStream).use { outputStreamWriter ->
                        try {
                            addAnalyticEvent(Constants.EV_BACKUP_AS_TXT_FILE)
                            val allNotes = dbRepo.allNotes()
                            // The file holds the whole notes list as JSON, the same shape
                            // restoreFromTxtFileString reads back as List<Note>.
                            outputStreamWriter.write(allNotes.toJson())
                            outputStreamWriter.flush()
                            showToast("Backup file saved")
                        } catch (e: Exception) {
                            showToast("Error saving file: ${e.message}")
                        }
                        // Reached on both success and failure when the descriptor was opened.
                        hideProgressBar()
                    }
                }
            } ?: hideProgressBar()
        }
    }


    private fun triggerManualBackup() {
        addAnalyticEvent(Constants.EV_BACKUP_MANUALLY)
        runBackupNow()
    }

    /**
     * Marking the flow as shown moves this screen into its backup mode next time. finishAffinity
     * clears the task so Back from Home does not return to this screen.
     */
    private fun skipAndOpenHome() {
        settings.launchFlowShown = true
        startActivity(Intent(this, Home::class.java))
        finishAffinity()
    }

    private fun signInNow() {
        addAnalyticEvent(Constants.EV_GOOGLE_SIGN_IN)
        GoogleSignIn.getClient(this, googleSignInOptions()).let {
            signInLauncher.launch(it.signInIntent)
        }
    }

    private fun handleSignInResult(intentData: Intent?) {
        // The sign-in result is resolved as a task. Only on success are the account panel and the
        // last backup info refreshed.
        GoogleSignIn.getSignedInAccountFromIntent(intentData).addOnCompleteListener {
            if (it.isSuccessful) {
                refreshLayout()
                checkLastBackup()
            } else {
                it.exception?.printStackTrace()
                showToast(it.exception?.message ?: "Unable to login")
            }
        }
    }

    private fun checkLastBackup() {
        lifecycleScope.launch {
            showLoading()
            val lastBackupFile = driveHelper.getLastBackupFile()
            if (lastBackupFile == null) {
                viewBinding.lastBackupDetailTv.text = "-"
            } else {
                viewBinding.lastBackupDetailTv.text =
                    lastBackupFile.modifiedTime.value.toHumanReadableTime()
                viewBinding.restoreNow.beVisible()
                // First launch: offer the found backup right away
                if (!settings.launchFlowShown)
                    checkRestore()
            }
            hideLoading()
            // Called after the fetch because the layout depends on sign-in state and on
            // launchFlowShown, and either may have changed meanwhile.
            refreshLayout()
        }
    }

    /**
     * The screen has two modes. Before launchFlowShown it offers restore, import and skip. After
     * it, it offers backup now and export. Sign-in state separately switches between the
     * enable-backup panel and the account panel.
     */
    private fun refreshLayout(checkLastBackup: Boolean = false) {
        val flowShown = settings.launchFlowShown
        viewBinding.title.text =
            if (flowShown) getString(R.string.backup_amp_restore) else getString(R.string.restore_title)
        viewBinding.message.text =
            if (flowShown) getString(R.string.backup_desc) else getString(R.string.restore_desc)
        viewBinding.enableBackup.text =
            if (flowShown) getString(R.string.enable_backup) else getString(R.string.enable_restore)

        viewBinding.restoreNowLayout.beVisibleIf(!flowShown)
        viewBinding.importLayout.beVisibleIf(!flowShown)
        viewBinding.bottomSkip.beVisibleIf(!flowShown)
        viewBinding.backupNow.beVisibleIf(flowShown)
        viewBinding.exportLayout.beVisibleIf(flowShown)


        viewBinding.enableBackupLayout.beVisibleIf(!isUserSignedIn)
        viewBinding.restoreLayout.beVisibleIf(isUserSignedIn)
        if (isUserSignedIn) {
            signedInUser?.let { googleAccount ->
                viewBinding.image.load(googleAccount.photoUrl){
                    transformations(CircleCropTransformation())
                }
                viewBinding.name.text = googleAccount.displayName
                viewBinding.email.text = googleAccount.email
            }
        }
        // Only onCreate passes true. Other callers already fetch the last backup themselves, just
        // finished doing so, or have signed out.
        if (checkLastBackup)
            checkLastBackup()
    }

    private fun checkRestore() {
        lifecycleScope.launch {
            showProgressBar()
            val fileAsString = driveHelper.getBackupFileAsString()
            // A missing backup and an empty one are treated the same and reported as corrupted.
            // Nothing is written to the database in that case.
            if (fileAsString.isNullOrEmpty()) {
                showToast("Backup file corrupted!")
            } else {
                try {
                    // The anonymous TypeToken keeps the generic List<Note> type, which a plain
                    // class literal would lose at runtime.
                    val type = object : TypeToken<List<Note>>() {}.type
                    val notes = Gson().fromJson<List<Note>>(fileAsString, type)
                    // Notes are added only after the whole JSON parses. A malformed file throws
                    // before any insert and falls to the catch.
                    dbRepo.addMultipleNotes(notes)
                    showLog("Notes : $notes")
                    addAnalyticEvent(Constants.EV_BACKUP_RESTORED)
                    showToast("Backup Restored")
                    skipAndOpenHome()
                } catch (e: Exception) {
                    showToast("Backup file content is corrupted!")
                    e.printStackTrace()
                }
            }
            hideProgressBar()
        }
    }

    private fun showLoading() {
        viewBinding.lastBackupInfo.beGone()
        viewBinding.progressBar.beVisible()
    }

    private fun hideLoading() {
        viewBinding.progressBar.beGone()
        viewBinding.lastBackupInfo.beVisible()
    }

    /**
     * Two unique work names are watched: the manual run started by runBackupNow and the scheduled
     * one. A success of either re-reads the last backup so the shown time stays current.
     */
    private fun listenToBackup() {
        workSchedulerHelper.observeBackupWorkStatus(WorkSchedulerHelper.BACKUP_WORK_MANUAL_TAG)
            .observe(this) { workList ->
                workList.forEach {
                    // Each WorkInfo in the list is handled in turn, so with several entries the
                    // last one decides whether loading is shown.
                    when (it.state) {
                        WorkInfo.State.RUNNING -> showLoading()
                        WorkInfo.State.SUCCEEDED -> checkLastBackup()
                        else -> hideLoading()
                    }
                }
            }
        workSchedulerHelper.observeBackupWorkStatus(WorkSchedulerHelper.BACKUP_WORK_TAG)
            .observe(this) { workList ->
                workList.forEach {
                    when (it.state) {
                        WorkInfo.State.RUNNING -> showLoading()
                        WorkInfo.State.SUCCEEDED -> checkLastBackup()
                        else -> hideLoading()
                    }
                }
            }
    }

    private fun exitClicked() {
        with(PromptUtils) {
            alertDialog(this@BackupRestore) {
                setTitle("Logout Google Account")
                // The message warns that daily backup stops, since the scheduled work depends on a
                // signed-in account.
                setMessage("Are you sure you want to logout from your Google Account?\n\nThis will also stop daily backup.")
                positiveButton(text = "Logout") {
                    logoutGoogleAccount()
                }
                negativeButton(text = getString(R.string.lbl_cancel))
            }.show()
        }
    }

    @Suppress("DEPRECATION")
    private fun logoutGoogleAccount() {
        showProgressBar()
        // refreshLayout runs only after sign-out completes, so isUserSignedIn then reports false
        // and the enable-backup panel returns.
        GoogleSignIn.getClient(this, googleSignInOptions()).signOut().addOnCompleteListener {
            hideProgressBar()
            refreshLayout()
        }
    }

    private fun openFilePicker() {
        addAnalyticEvent(Constants.EV_RESTORE_FROM_TXT_FILE_STARTED)
        // The picker is limited to openable text/plain documents, matching the type used when
        // exporting.
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
        }.let {
            filePickerResultLauncher.launch(it)
        }
    }

    /**
     * Only IOException is caught here. Parse failures are handled inside restoreFromTxtFileString.
     */
    private fun readTextFromFile(uri: Uri) {
        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                var line: String? = reader.readLine()
                while (line != null) {
                    // Lines are rejoined with "\n". Line breaks are whitespace to the JSON parser,
                    // so they do not change the parsed notes.
                    stringBuilder.append(line).append("\n")
                    line = reader.readLine()
                }
                val fileContent = stringBuilder.toString()
                restoreFromTxtFileString(fileContent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showToast("Error reading file: ${e.message}")
        }
    }

    /**
     * This takes the same path as the Drive restore. On success it closes the launch flow and
     * opens Home. On any failure nothing is restored and a toast is shown.
     */
    private fun restoreFromTxtFileString(fileAsString: String) {
        try {
            val type = object : TypeToken<List<Note>>() {}.type
            val notes = Gson().fromJson<List<Note>>(fileAsString, type)
            dbRepo.addMultipleNotes(notes)
            addAnalyticEvent(Constants.EV_RESTORE_FROM_TXT_FILE)
            showToast("Backup Restored")
            skipAndOpenHome()
        } catch (e: Exception) {

            showToast("Backup file content is corrupted!")
            e.printStackTrace()
        }
    }
}
