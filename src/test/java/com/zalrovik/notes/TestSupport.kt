package com.zalrovik.notes

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.impl.WorkManagerImpl
import com.zalrovik.notes.Database.MyDb
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Robolectric gives each test a fresh app and data folder, but static fields outlive it: forget
 * the last test's database (MyDb), its activities (AppCompatDelegate would recreate them when a
 * screen sets the night mode) and their local broadcast receivers.
 */
fun freshStart() {
    // With the cached INSTANCE cleared, getDatabase opens a database in this test's data folder
    // instead of reusing the last test's.
    MyDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        .get(null) as MutableCollection<*>).clear()
    LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/** Runs the main looper until [condition] holds (writes and workers run on other threads). */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline uses wall-clock time, because idling the looper does not advance it.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // When time runs out, check throws IllegalStateException with this message.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        // Idling only runs queued main-looper tasks; the sleep gives other threads time to finish.
        Thread.sleep(10)
    }
    // One more pass runs any main-thread callbacks posted by whatever made the condition true.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Work waits for a validated network, which Robolectric does not report: connect Wi-Fi. WorkManager
 * also keeps the last test's instance in static fields: drop it so this test's app gets its own.
 */
fun freshWorkManager() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    // Both the legacy active network info and the capabilities of the active network are set.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NET_CAPABILITY_VALIDATED)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    // Callbacks registered earlier are told of the change; callbacks registered later read the
    // capabilities set above.
    shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, caps) }
    // Both static instances are cleared, so the next WorkManager.getInstance builds a new one for
    // this test's app.
    listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}
