package com.zalrovik.notes.Utils.extension

import android.content.Context
import android.os.Build
import android.widget.Toast
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zalrovik.notes.Utils.WorkSchedulerHelper
import com.zalrovik.notes.Utils.WorkerUtils
import com.zalrovik.notes.Utils.showLog
import com.zalrovik.notes.background.BackupWork
import com.zalrovik.notes.background.RefreshNotification
import org.json.JSONObject

/**
 * Builds a new object on every read, with a fixed app version code of 14 and name 2.0.3 rather
 * than values read at runtime.
 */
val Context.deviceInfo: JSONObject
    get() {
        val info = JSONObject()
        // JSONObject.put throws only for invalid keys or values, so the catch only logs and the
        // object is returned with whatever fields were added.
        try {
            info.put("Device Name", Build.MANUFACTURER + "")
            info.put("Device Model", Build.MODEL + "")
            info.put("Android Version", Build.VERSION.RELEASE + "")
            info.put("Android Version Code", "" + Build.VERSION.SDK_INT)
            info.put("App Version Code", "14")
            info.put("App Version Name", "2.0.3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info
    }

fun Context.refreshPinned(): Boolean {
    // Every refresh shares the unique work name "app_start_refresh", so a newer request replaces
    // one that is still pending.
    return WorkerUtils.runWorkerAsap(this, RefreshNotification::class.java, "app_start_refresh")
}

fun Context.runBackupNow(): Boolean {
    return WorkerUtils.runWorkerAsap(this, BackupWork::class.java, WorkSchedulerHelper.BACKUP_WORK_MANUAL_TAG)
}

/**
 * Firebase rejects empty event names, so empty strings are skipped without logging.
 */
fun addAnalyticEvent(event: String) {
    if (event.isNotEmpty()) {
        showLog("Analytic Event >> $event")
        Firebase.analytics.logEvent(event, null)
    }
}

/**
 * Null messages show nothing; a failure while showing the toast is printed rather than thrown.
 */
fun Context.showToast(message: String?) {
    message?.let {
        try {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
