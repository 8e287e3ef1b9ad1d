package com.zalrovik.notes.ui.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.databinding.BsCreateNewBinding
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity
import com.zalrovik.notes.ui.Activities.NewNote
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet offering a new note or a new checklist; each choice closes the sheet before opening
 * its screen.
 */
@AndroidEntryPoint
class CreateNew : Hilt_CreateNew() {
    private lateinit var binding: BsCreateNewBinding

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetDialogFragment = CreateNew()
    }

    @Inject
    lateinit var settings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app dialog style on top of the bottom sheet's default look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BsCreateNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the sheet's content by the system bar inset so the options sit above the navigation
        // bar; consuming the insets stops them being applied again further down.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            binding.bsMain.setPadding(binding.bsMain.paddingLeft, binding.bsMain.paddingTop, binding.bsMain.paddingRight, bottom)
            WindowInsetsCompat.CONSUMED
        }

        binding.apply {
            note.setOnClickListener { createNote() }
            checklist.setOnClickListener { createChecklist() }

            // The "new" badge shows only while the checklist label has not yet been marked as
            // shown in settings.
            newLabel.beVisibleIf(!settings.newLabelShownCheckList)
        }
    }

    private fun createNote() {
        // Dismissed before launching so the sheet is not left open when the user returns.
        dismiss()
        startActivity(Intent(requireContext(), NewNote::class.java))
    }

    private fun createChecklist() {
        dismiss()
        startActivity(Intent(requireContext(), CreateEditChecklistActivity::class.java))
    }
}
