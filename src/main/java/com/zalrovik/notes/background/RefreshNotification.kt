package com.zalrovik.notes.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Utils.Globalclass
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshNotification @AssistedInject constructor(
   @Assisted private val context: Context,
   @Assisted params: WorkerParameters,
   private val dbRepo: DbRepo,
   private val globalclass: Globalclass
): CoroutineWorker(context,params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Pinned notes are read on the IO dispatcher; the worker always reports success, so a
        // refresh is never retried.
        globalclass.showSmallNotification(dbRepo.getPinnedNotes())
        return@withContext Result.success()
    }
}
