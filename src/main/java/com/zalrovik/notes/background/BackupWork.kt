package com.zalrovik.notes.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.GoogleDriveHelper
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.isUserSignedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupWork @AssistedInject constructor (
   @Assisted private val context: Context,
   @Assisted params: WorkerParameters,
   private val driveHelper: GoogleDriveHelper,
   private val dbRepo: DbRepo
): CoroutineWorker(context,params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        addAnalyticEvent(Constants.EV_BACKUP_STARTED)
        // Signed-out users get success rather than failure, so WorkManager neither retries nor
        // reports an error.
        if(!context.isUserSignedIn) return@withContext Result.success()
        // Every note is serialised into one JSON string held in memory before the upload starts.
        val data = Gson().toJson(dbRepo.allNotes())
        driveHelper.createAndUploadTextFile(data)
        // This event is only reached when the upload call returns without throwing.
        addAnalyticEvent(Constants.EV_BACKUP_COMPLETED)
        return@withContext Result.success()
    }
}
