package com.zalrovik.notes

import android.os.Looper
import com.zalrovik.notes.Database.MyDb
import org.robolectric.Shadows.shadowOf

/**
 * MyDb keeps its database in a static field, while Robolectric gives each test a fresh app and
 * data folder: forget the last test's database so this test opens its own.
 */
fun freshDatabase() {
    MyDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/** Runs the main looper until [condition] holds (writes and workers run on other threads). */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
