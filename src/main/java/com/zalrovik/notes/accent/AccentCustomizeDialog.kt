package com.zalrovik.notes.accent

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.showLog
import com.zalrovik.notes.Utils.unlikelyToBeNull
import com.zalrovik.notes.databinding.DialogAccentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog for picking the app accent.
 */
@AndroidEntryPoint
class AccentCustomizeDialog : Hilt_AccentCustomizeDialog<DialogAccentBinding>(), AccentAdapter.Listener {

    @Inject
    lateinit var settings: Settings
    private var accentAdapter = AccentAdapter(this)

    override fun onCreateBinding(inflater: LayoutInflater): DialogAccentBinding = DialogAccentBinding.inflate(inflater)

    override fun onConfigDialog(builder: AlertDialog.Builder) {
        builder
                .setTitle(R.string.set_accent)
                .setPositiveButton(R.string.lbl_ok) { _, _ ->
                    if (accentAdapter.selectedAccent != settings.accent) {
                        showLog("Applying new accent")
                        settings.accent = unlikelyToBeNull(accentAdapter.selectedAccent)

                        // Recreating the activity makes the new accent theme take effect.
                        requireActivity().recreate()
                    }
                    dismiss()
                }
                .setNegativeButton(R.string.lbl_cancel, null)
    }

    override fun onBindingCreated(binding: DialogAccentBinding, savedInstanceState: Bundle?) {
        // Accent RecyclerView
        binding.accentRecycler.adapter = accentAdapter
        // After a rotation the pending, not yet applied choice is restored instead of the saved
        // setting.
        accentAdapter.selectedAccent = if (savedInstanceState != null) {
            Accent.from(savedInstanceState.getInt(KEY_PENDING_ACCENT))
        } else {
            settings.accent
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the choice the user has not confirmed yet, so onBindingCreated can restore it.
        outState.putInt(KEY_PENDING_ACCENT, unlikelyToBeNull(accentAdapter.selectedAccent).index)
    }

    override fun onDestroyBinding(binding: DialogAccentBinding) {
        // Detaching the adapter stops the RecyclerView from holding on to the old binding.
        binding.accentRecycler.adapter = null
    }

    override fun onAccentSelected(accent: Accent) {
        accentAdapter.selectedAccent = accent
    }

    companion object {
        const val TAG = "com.zalrovik.notes.tag.ACCENT_PICKER"
        const val KEY_PENDING_ACCENT = "com.zalrovik.notes.key.PENDING_ACCENT"
    }
}
