package com.zalrovik.notes.ui.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.databinding.BsThemeChooserBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet for picking light, dark or follow-system theme; the chosen value is stored in
 * settings and the tick marks are redrawn from it.
 */
@AndroidEntryPoint
class ThemeChooser : Hilt_ThemeChooser() {
    private lateinit var binding: BsThemeChooserBinding

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetDialogFragment = ThemeChooser()
    }

    @Inject
    lateinit var settings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BsThemeChooserBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the stored theme as soon as the view exists, before any click.
        updateSelection()
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            binding.bsMain.setPadding(binding.bsMain.paddingLeft, binding.bsMain.paddingTop, binding.bsMain.paddingRight, bottom)
            // Bottom padding equals the system bar inset, keeping the cancel and theme rows clear
            // of the navigation bar.
            WindowInsetsCompat.CONSUMED
        }

        binding.apply {
            cancel.setOnClickListener { dismiss() }

            lightTheme.setOnClickListener { updateTheme(AppCompatDelegate.MODE_NIGHT_NO) }
            darkTheme.setOnClickListener { updateTheme(AppCompatDelegate.MODE_NIGHT_YES) }
            followSystem.setOnClickListener { updateTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) }
        }
    }

    private fun updateTheme(theme: Int) {
        // The setter stores the value and broadcasts the change; the sheet stays open so the new
        // tick is visible.
        settings.theme = theme
        updateSelection()
    }

    private fun updateSelection() {
        binding.apply {
            // Follow-system is offered only on Android 10 (API 29) and above.
            followSystem.beVisibleIf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)

            // Exactly one tick shows when the stored value is one of the three modes; any other
            // value leaves all three hidden.
            val themeCode = settings.theme
            lightSelected.beVisibleIf(themeCode == AppCompatDelegate.MODE_NIGHT_NO)
            darkSelected.beVisibleIf(themeCode == AppCompatDelegate.MODE_NIGHT_YES)
            systemSelected.beVisibleIf(themeCode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
