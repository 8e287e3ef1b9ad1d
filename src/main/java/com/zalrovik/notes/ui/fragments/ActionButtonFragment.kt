package com.zalrovik.notes.ui.fragments

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.refreshPinned
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Settings screen for the two pinned-notification actions.
 */
@AndroidEntryPoint
class ActionButtonFragment : Hilt_ActionButtonFragment() {
    @Inject
    lateinit var settings: Settings

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.action_button_preferences, rootKey)

        val pinnedOption1 = findPreference<ListPreference>(getString(R.string.pref_option_1))
        // Each summary starts from the saved value, falling back to the given default when none is
        // saved: unpin for the first, delete for the second.
        pinnedOption1?.summary = settings.getPrefSummary(getString(R.string.pref_option_1), getString(R.string.unpin))

        val pinnedOption2 = findPreference<ListPreference>(getString(R.string.pref_option_2))
        pinnedOption2?.summary = settings.getPrefSummary(getString(R.string.pref_option_2), getString(R.string.delete_def))

        pinnedOption1?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            addAnalyticEvent(Constants.EV_NA_UPDATED)
            // The summary shows the new value in upper case, using the root locale so the result
            // does not vary with device language.
            pinnedOption1?.summary = newValue?.toString()?.toUpperCase(Locale.ROOT)
            // Rebuilds the pinned notification so the changed action appears; returning true lets
            // the new value be saved.
            activity?.refreshPinned()
            true
        }

        pinnedOption2?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            addAnalyticEvent(Constants.EV_NA_UPDATED)
            pinnedOption2?.summary = newValue?.toString()?.toUpperCase(Locale.ROOT)
            activity?.refreshPinned()
            true
        }
    }
}
