package com.zalrovik.notes.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.preference.SwitchPreferenceCompat

import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.broadcastManager
import com.zalrovik.notes.Utils.extension.openSupportMail
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.refreshPinned
import com.zalrovik.notes.accent.AccentCustomizeDialog
import com.zalrovik.notes.ui.Activities.AndroidPinIssueActivity
import com.zalrovik.notes.ui.Activities.Home
import com.zalrovik.notes.ui.Activities.startup.BackupRestore
import com.zalrovik.notes.ui.bottomsheet.ThemeChooser

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.PromptUtils.alertDialog
import unnamed.PromptUtils.negativeButton
import unnamed.PromptUtils.positiveButton

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        val pref_android_issue: Preference? = findPreference("pref_android_issue")
        val pref_color_scheme: Preference? = findPreference("pref_color_scheme")
        val pref_quick_pin: SwitchPreferenceCompat? =
            findPreference("pref_quick_pin")
        val pref_theme: Preference? = findPreference("pref_theme")

        val pref_app_version: Preference? = findPreference("pref_app_version")
        val pref_developer: Preference? = findPreference("pref_developer")
        val pref_review: Preference? = findPreference("pref_review")
        val pref_share: Preference? = findPreference("pref_share")
        val pref_coffee: Preference? = findPreference("pref_coffee")
        val pref_developer_mail: Preference? =
            findPreference("pref_developer_mail")
        val pref_developer_instagram: Preference? =
            findPreference("pref_developer_instagram")
        val pref_sort_by: Preference? = findPreference("pref_sort_by")
        val pref_backup_restore: Preference? = findPreference("pref_backup_restore")

        // The switch is assumed to exist in root_preferences; if it is missing, the non-null
        // assertion crashes when the screen is built.
        findPreference<SwitchPreference>("use_black_theme")!!
            .onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _: Preference?, _: Any? ->
                requireActivity().recreate()
                context?.broadcastManager?.sendBroadcast(Intent(Constants.UI_UPDATED))
                true
            }

        // The summary is filled in once here and is not updated while this screen stays open.
        pref_color_scheme?.summary = getString(settings.accent.name)
        pref_theme?.summary = settings.getCurrentThemeName()
        pref_app_version?.summary = "v2.0.3"

        pref_backup_restore?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                startActivity(Intent(requireContext(), BackupRestore::class.java))
                true
            }

        pref_developer?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.linkedin.com/profile/view?id=" + "example-developer")
                    )
                )
                true
            }
        pref_review?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity?.packageName)
            )
            // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it in its own task, separate from this app.
            marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            // When no app handles market links, the same listing opens in the browser instead.
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity?.packageName)
                    )
                )
            }
            true
        }
        // Sharing errors are swallowed, so a failed chooser leaves the screen unchanged without
        // any message.
        pref_share?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT, """
                     Clean note app, that allows you to pin your notes to your notification.
                     
                     https://play.google.com/store/apps/details?id=${activity?.packageName}
                     
                     Check out this application.
                     """.trimIndent()
                )
                // The chooser lets the user pick a target app each time rather than reusing a
                // default.
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            } catch (e: Exception) {
            }
            true
        }
        pref_coffee?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            addAnalyticEvent(Constants.EV_COFFEE_OPEN)
            openUrl("https://www.buymeacoffee.com/exampledev")
            true
        }
        pref_color_scheme?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Using the child fragment manager ties the dialog to this fragment's lifecycle.
                AccentCustomizeDialog().show(childFragmentManager, AccentCustomizeDialog.TAG)
                true
            }

        pref_android_issue?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                startActivity(Intent(requireContext(), AndroidPinIssueActivity::class.java))
                true
            }
        // The pin issue entry is shown only on Android 14 and later and stays hidden on older
        // releases.
        if (pref_android_issue != null) {
            pref_android_issue.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        }

        pref_theme?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                ThemeChooser.newInstance().show(childFragmentManager, "theme_chooser")
                true
            }

        pref_developer_mail?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                activity?.openSupportMail("")
                true
            }

        pref_developer_instagram?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                openUrl("https://www.instagram.com/exampledev")
                true
            }
        // The summary shows the stored sort choice, or the created date label when nothing has
        // been saved yet.
        pref_sort_by?.summary =
            settings.getPrefValue(
                getString(R.string.pref_sort_by),
                getString(R.string.created_date)
            )
        // The summary is updated by hand from the new value, and pinned notifications are
        // refreshed so their order matches the new sort.
        pref_sort_by?.onPreferenceChangeListener = OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
            addAnalyticEvent(Constants.EV_SORT_UPDATED)
            preference.summary = newValue?.toString()
            context?.broadcastManager?.sendBroadcast(Intent(Constants.UI_UPDATED))
            activity?.refreshPinned()
            true
        }

        pref_quick_pin?.onPreferenceChangeListener =  OnPreferenceChangeListener { _: Preference?, newValue: Any? ->
            if (newValue is Boolean) addAnalyticEvent(Constants.QUICK_PIN_ + newValue.toString())
            // The change only takes effect after the app restarts
            alertDialog(requireContext()) {
                setTitle(getString(R.string.app_restart_required))
                setMessage(getString(R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now))
                positiveButton(getString(R.string.apply_now)) {
                    val intent = Intent(requireContext(), Home::class.java)
                    // CLEAR_TASK with NEW_TASK removes the existing task, so pressing back
                    // cannot return to the old settings screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    try {
                        // Exit the process right after starting Home, so the new task comes up in
                        // a fresh process and picks up the quick pin setting; any failure of the
                        // exit is only logged.
                        Runtime.getRuntime().exit(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                negativeButton(getString(R.string.lbl_cancel))
            }.show()
            // Returning true stores the new switch value at once, whether the user picks apply now
            // or cancel; cancel only postpones the restart.
            true
        }
    }

    /**
     * Any failure to open the link is logged and a short toast is shown instead of crashing.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                activity,
                "Unable to open this",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Injected by Hilt before onCreatePreferences runs, so the summaries above can read it.
     */
    @Inject
    lateinit var settings: Settings
}
