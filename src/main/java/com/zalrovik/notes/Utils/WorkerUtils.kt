package com.zalrovik.notes.Utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class WorkerUtils {
    companion object {
        /**
         * Enqueues one-time work that needs a network connection. Returns false if building or
         * enqueuing throws.
         */
        fun runWorkerAsap(
                context: Context,
                workClass: Class<*>,
                tag: String,
                workPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
        ): Boolean {
            try {
                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                // The cast is unchecked, so a class that is not a ListenableWorker is not caught
                // here; it fails only when WorkManager creates the worker.
                @Suppress("UNCHECKED_CAST")
                val workRequest = OneTimeWorkRequest.Builder(workClass as Class<out ListenableWorker>)
                        .setInitialDelay(0, TimeUnit.MILLISECONDS)
                        .addTag(tag)
                        .setConstraints(constraints)
                        .build()

                // The tag doubles as the unique work name. With REPLACE by default, a pending run
                // with the same tag is replaced.
                WorkManager.getInstance(context)
                        .enqueueUniqueWork(tag, workPolicy, workRequest)

                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
