package com.zalrovik.notes.customviews

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog fragment whose AlertDialog shows a view binding's root. The binding is made with the
 * dialog's themed context and released in onDestroyView.
 */
abstract class ViewBindingDialogFragment<T : ViewBinding> : AppCompatDialogFragment() {

    private var binding: T? = null

    abstract fun onCreateBinding(inflater: LayoutInflater): T

    abstract fun onConfigDialog(builder: AlertDialog.Builder)

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}

    open fun onDestroyBinding(binding: T) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val binding = onCreateBinding(LayoutInflater.from(builder.context))
        this.binding = binding
        // Runs before setView and onConfigDialog, so subclasses can fill the binding before the
        // builder is configured.
        onBindingCreated(binding, savedInstanceState)
        builder.setView(binding.root)
        onConfigDialog(builder)
        return builder.create()
    }

    /**
     * onDestroyBinding sees the binding one last time. It is then cleared, so the fragment keeps
     * no views past onDestroyView.
     */
    override fun onDestroyView() {
        binding?.let { onDestroyBinding(it) }
        binding = null
        super.onDestroyView()
    }
}
