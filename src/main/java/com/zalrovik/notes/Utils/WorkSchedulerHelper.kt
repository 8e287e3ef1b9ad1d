package com.zalrovik.notes.Utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalrovik.notes.background.BackupWork
import java.util.concurrent.TimeUnit

class WorkSchedulerHelper(
        private val context: Context,
        private val settings: Settings
) {
    companion object {
        const val BACKUP_WORK_TAG = "auto_backup_notes"
        const val BACKUP_WORK_MANUAL_TAG = "auto_backup_notes_manual"

        const val DAILY = "DAILY"
        const val WEEKLY = "WEEKLY"
        const val MONTHLY = "MONTHLY"
    }

    /**
     * The tag is used as a unique work name, not a plain tag.
     */
    fun observeBackupWorkStatus(tag: String): LiveData<MutableList<WorkInfo>> = WorkManager
            .getInstance(context)
            .getWorkInfosForUniqueWorkLiveData(tag)

    /**
     * Cancels any existing backup work first, then enqueues under the same unique name.
     */
    fun scheduleBackupWork(type: String = settings.backupInterval) {
        WorkManager.getInstance(context).cancelUniqueWork(BACKUP_WORK_TAG)
        // The period in days: WEEKLY is 7, MONTHLY is 30, and DAILY or anything else is 1.
        val period = when (type) {
            WEEKLY -> 7L
            MONTHLY -> 30L
            else -> 1L
        }
        // The first run waits a full period too, so a weekly schedule first runs after 7 days.
        val work = PeriodicWorkRequest.Builder(BackupWork::class.java, period, TimeUnit.DAYS)
                .setInitialDelay(period, TimeUnit.DAYS)
                .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(BACKUP_WORK_TAG, ExistingPeriodicWorkPolicy.UPDATE, work)
    }
}
