package com.zalrovik.notes.Utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.broadcastManager
import com.zalrovik.notes.accent.Accent

/**
 * Wraps the default shared preferences. With a callback it listens for changes until release() is
 * called.
 */
class Settings(
        private val context: Context,
        private val callback: Callback? = null
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Uses the application context so the preferences are never tied to an activity's lifetime.
     */
    private val inner = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    init {
        // Registers only when there is a callback to notify. Without one, changes are ignored.
        if (callback != null) {
            inner.registerOnSharedPreferenceChangeListener(this)
        }
    }

    /**
     * Callers that passed a callback must call this, or the listener stays registered.
     */
    fun release() {
        inner.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (!key.isNullOrEmpty()) {
            // Only reached when callback is non-null, because the listener is registered in init
            // only in that case. Null or empty keys are dropped, so the callback always gets a
            // real key.
            unlikelyToBeNull(callback).onSettingChanged(key)
        }
    }

    var accent: Accent
        get() = Accent.from(inner.getInt(
                context.getString(R.string.set_key_accent),
                Accent.DEFAULT
        ))
        set(value) {
            addAnalyticEvent(Constants.EV_COLOR_UPDATED)
            // Written synchronously before the UI is told to refresh
            inner.edit {
                putInt(context.getString(R.string.set_key_accent), value.index)
                // commit() writes synchronously, so readers that react to the broadcast see the
                // new value.
                commit()
            }
            context.broadcastManager.sendBroadcast(Intent(Constants.UI_UPDATED))
        }

    /**
     * Holds an AppCompatDelegate night mode and defaults to dark when unset.
     */
    var theme: Int
        get() = inner.getInt(context.getString(R.string.set_key_theme), MODE_NIGHT_YES)
        set(value) {
            addAnalyticEvent(Constants.EV_THEME_UPDATED)
            inner.edit {
                putInt(context.getString(R.string.set_key_theme), value)
                commit()
            }
            // The value is committed before this broadcast, so listeners read the updated theme.
            context.broadcastManager.sendBroadcast(Intent(Constants.UI_UPDATED))
        }

    /**
     * Any stored value outside the three known modes shows as "-".
     */
    fun getCurrentThemeName(): String = when (theme) {
        MODE_NIGHT_FOLLOW_SYSTEM -> context.getString(R.string.theme_follow_system)
        MODE_NIGHT_NO -> context.getString(R.string.theme_light)
        MODE_NIGHT_YES -> context.getString(R.string.theme_dark)
        else -> "-"
    }

    interface Callback {
        fun onSettingChanged(key: String)
    }

    /**
     * Falls back to defaultValue when the key is missing, then upper-cases it unless told not to.
     */
    fun getPrefSummary(key: String, defaultValue: String, shouldUpperCase: Boolean = true): String =
            (inner.getString(key, defaultValue) ?: defaultValue)
                    .let { if (shouldUpperCase) it.uppercase() else it }

    fun getPrefValue(key: String, defaultValue: String): String = inner.getString(key, defaultValue) ?: defaultValue

    /**
     * True when the sort preference is unset too, since the default is the created-date string.
     */
    fun byCreatedDate(): Boolean =
            getPrefValue(context.getString(R.string.pref_sort_by), context.getString(R.string.created_date)) ==
                    context.getString(R.string.created_date)

    var launchFlowShown: Boolean
        get() = inner.getBoolean("launch_flow_shown", false)
        set(value) {
            inner.edit {
                putBoolean("launch_flow_shown", value)
                commit()
            }
        }

    var lastUpdatedAt: Long
        get() = inner.getLong("last_updated_at", 0L)
        set(value) {
            inner.edit {
                putLong("last_updated_at", value)
                commit()
            }
        }

    /**
     * Holds one of the WorkSchedulerHelper interval names. Unknown strings schedule daily.
     */
    var backupInterval: String
        get() = inner.getString("back_up_interval", WorkSchedulerHelper.DAILY) ?: WorkSchedulerHelper.DAILY
        set(value) {
            inner.edit {
                putString("back_up_interval", value)
                commit()
            }
        }


    var newLabelShownCheckList: Boolean
        get() = inner.getBoolean("checklist_new_shown", false)
        set(value) {
            inner.edit {
                putBoolean("checklist_new_shown", value)
                commit()
            }
        }
}
