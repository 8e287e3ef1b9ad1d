package com.zalrovik.notes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.WorkSchedulerHelper
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.broadcastManager
import com.zalrovik.notes.Utils.isDefaultPin
import com.zalrovik.notes.Utils.isQuickPinEnabled
import com.zalrovik.notes.Utils.useBlackTheme
import com.zalrovik.notes.accent.Accent
import com.zalrovik.notes.accent.AccentCustomizeDialog
import com.zalrovik.notes.ui.Activities.AndroidPinIssueActivity
import com.zalrovik.notes.ui.Activities.ContactSupport
import com.zalrovik.notes.ui.Activities.MySettingsActivity
import com.zalrovik.notes.ui.Activities.startup.BackupRestore
import com.zalrovik.notes.ui.bottomsheet.ThemeChooser
import com.zalrovik.notes.ui.fragments.ActionButtonFragment
import com.zalrovik.notes.ui.fragments.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Job 8 (settings, contact support), job 11 (analytics) and the settings rules. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() { freshStart(); freshWorkManager() }
    @After fun tearDown() = freshWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun all(g: PreferenceGroup): List<Preference> =
        (0 until g.preferenceCount).map { g.getPreference(it) }.flatMap { if (it is PreferenceGroup) all(it) else listOf(it) }

    /** Job 8: each settings entry stores its value or starts its screen or intent. */
    @Test
    fun settingsEntries() {
        val controller = Robolectric.buildActivity(MySettingsActivity::class.java).setup()
        // These lambdas re-read the activity and fragment on every use, because a setting such as
        // the theme can recreate the activity.
        val activity = { controller.get() }
        val fragment = { activity().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single() }
        fun pref(k: String) = all(fragment().preferenceScreen).single { it.key == k || it.title == k }
        // Returns the next activity the click started, or null when it started none.
        fun click(k: String): Intent? { pref(k).performClick(); idle(); return shadowOf(activity()).nextStartedActivity }
        val settings = activity().settings
        val uiUpdates = mutableListOf<Intent>()
        // UI_UPDATED broadcasts are counted over the whole test, so the totals asserted later are
        // cumulative.
        app.broadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { uiUpdates += i }
        }, IntentFilter("UI_UPDATED"))

        assertEquals(BackupRestore::class.java.name, click("pref_backup_restore")!!.component!!.className)
        assertEquals(AndroidPinIssueActivity::class.java.name, click("pref_android_issue")!!.component!!.className)
        assertEquals(ContactSupport::class.java.name, click(app.getString(R.string.contact_support))!!.component!!.className)
        assertEquals(Intent.ACTION_CHOOSER, click("pref_share")!!.action)
        assertEquals("market://details?id=com.zalrovik.notes", click("pref_review")!!.dataString)
        listOf("pref_developer" to "linkedin.com", "pref_developer_instagram" to "instagram.com", "pref_coffee" to "buymeacoffee.com")
            .forEach { (k, host) -> assertTrue(click(k)!!.dataString!!.contains(host)) }
        assertTrue(click("pref_developer_mail")!!.dataString!!.startsWith("mailto:" + app.getString(R.string.app_email)))

        // These are the ids of work under the unique name. A changed list after the sort change
        // shows the refresh was enqueued again.
        val refreshes = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("app_start_refresh").get().map { it.id } }
        val before = refreshes()
        click("pref_sort_by")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(app.getString(R.string.last_updated), pref("pref_sort_by").summary)
        assertFalse(settings.byCreatedDate())
        assertEquals(1, uiUpdates.size)
        assertNotEquals(before, refreshes())

        click("pref_default_pin")
        assertTrue(isDefaultPin(app))
        click("pref_quick_pin")
        // Quick pin asks for a restart. Cancelling closes the dialog, but the setting is still
        // stored, as the next assert shows.
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.app_restart_required), restart.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(app.getString(R.string.apply_now), restart.getButton(DialogInterface.BUTTON_POSITIVE).text)
        restart.getButton(DialogInterface.BUTTON_NEGATIVE).apply { assertEquals(app.getString(R.string.lbl_cancel), text) }.performClick()
        assertTrue(isQuickPinEnabled(app))

        click("pref_color_scheme")
        val picker = fragment().childFragmentManager.findFragmentByTag(AccentCustomizeDialog.TAG) as AccentCustomizeDialog
        val recycler = picker.dialog!!.findViewById<RecyclerView>(R.id.accentRecycler)!!
        assertEquals(Accent.MAX, recycler.adapter!!.itemCount)
        val swatches = (0 until Accent.MAX).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.accent)!! }
        // Only the swatch of the current accent, the default, is disabled.
        assertEquals(listOf(Accent.DEFAULT), swatches.indices.filter { !swatches[it].isEnabled })
        // The chosen swatch is stored only once the dialog's positive button is pressed.
        swatches[2].performClick()
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, settings.accent.index)

        click("use_black_theme")
        assertTrue(app.useBlackTheme())

        click("pref_theme")
        val sheet = fragment().childFragmentManager.findFragmentByTag("theme_chooser") as ThemeChooser
        sheet.requireView().findViewById<View>(R.id.lightTheme)!!.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, settings.theme)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.lightSelected)!!.visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.darkSelected)!!.visibility)
        sheet.dismiss()

        click(app.getString(R.string.notification_actions))
        val actions = activity().supportFragmentManager.fragments.filterIsInstance<ActionButtonFragment>().single()
        assertEquals(listOf("UNPIN", "DELETE"), listOf(R.string.pref_option_1, R.string.pref_option_2).map { actions.findPreference<ListPreference>(app.getString(it))!!.summary })
        // This count covers all six changes above, yet only four broadcasts arrive, so not every
        // change sends UI_UPDATED.
        assertEquals(4, uiUpdates.size)
    }

    /** Job 8: ContactSupport sends feedback by mail only from 25 characters on. */
    @Test
    fun contactSupportNeeds25Characters() {
        val activity = Robolectric.buildActivity(ContactSupport::class.java).setup().get()
        val feedback = activity.findViewById<EditText>(R.id.feedback)!!
        val send = activity.findViewById<View>(R.id.sendBtn)!!
        // 24 characters, one short of the minimum.
        feedback.setText("x".repeat(24))
        assertFalse(send.isEnabled)
        // "Feedback " is 9 characters plus 16 more, exactly 25.
        feedback.setText("Feedback " + "y".repeat(16))
        assertTrue(send.isEnabled)
        send.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data is decoded so the space in the feedback matches whether or not the URI encodes
        // it.
        assertTrue(Uri.decode(mail.dataString).startsWith("mailto:" + app.getString(R.string.app_email)))
        assertTrue(Uri.decode(mail.dataString).contains("Feedback " + "y".repeat(16)))
    }

    /** Job 11: addAnalyticEvent reaches Firebase Analytics (initialized from resources) and skips empty names. */
    @Test
    fun analyticEventsReachFirebase() {
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        ShadowLog.clear()
        addAnalyticEvent("SettingsOpened")
        // An empty name logs nothing, so only one log line is expected.
        addAnalyticEvent("")
        assertEquals(listOf("Analytic Event >> SettingsOpened"), ShadowLog.getLogsForTag("Notes").map { it.msg })
    }

    /** Rules: Settings defaults, byCreatedDate, unknown theme name, Accent.from bounds. */
    @Test
    fun settingsRules() {
        val settings = Settings(app)
        // These are the defaults read from the fresh, empty preferences.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, settings.theme)
        assertEquals(Accent.DEFAULT, settings.accent.index)
        assertEquals("DAILY", settings.backupInterval)
        assertFalse(settings.launchFlowShown)
        assertTrue(settings.byCreatedDate())
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString(app.getString(R.string.pref_sort_by), app.getString(R.string.last_updated)).commit()
        assertFalse(settings.byCreatedDate())
        // 42 matches no known theme, so the name falls back to "-".
        prefs.edit().putInt(app.getString(R.string.set_key_theme), 42).commit()
        assertEquals("-", settings.getCurrentThemeName())
        // In-range indexes come back unchanged; MAX and 99 both map to 5.
        assertEquals(listOf(0, Accent.MAX - 1, 5, 5), listOf(0, Accent.MAX - 1, Accent.MAX, 99).map { Accent.from(it).index })
    }

    /** Rules: WorkSchedulerHelper backs up every 1/7/30/1 days for DAILY/WEEKLY/MONTHLY/unknown. */
    @Test
    fun backupPeriods() {
        val helper = WorkSchedulerHelper(app, Settings(app))
        // The interval and initial delay are read from WorkManager's own database of work specs.
        val specs = (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao()
        val days = listOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY").map { type ->
            helper.scheduleBackupWork(type)
            // Rescheduling leaves earlier work under the same name finished, so exactly one
            // unfinished entry is expected.
            val id = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkSchedulerHelper.BACKUP_WORK_TAG).get().single { !it.state.isFinished }.id
            // Room refuses queries on the main thread, so the DAO is called on a separate
            // executor.
            Executors.newSingleThreadExecutor().submit(Callable { specs.getWorkSpec(id.toString())!! }).get().let { TimeUnit.MILLISECONDS.toDays(it.intervalDuration) to TimeUnit.MILLISECONDS.toDays(it.initialDelay) }
        }
        // The initial delay equals the interval, so the first backup runs one full period from
        // now. An unknown type such as YEARLY falls back to daily.
        assertEquals(listOf(1L to 1L, 7L to 7L, 30L to 30L, 1L to 1L), days)
    }
}
