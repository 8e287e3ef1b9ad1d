package com.zalrovik.notes.ui.Activities

import android.os.Bundle

import com.zalrovik.notes.databinding.ActivityExportBackupResetBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExportBackupReset : Hilt_ExportBackupReset() {

    /**
     * Inflated lazily on first use; NONE skips locking since only the UI thread reads it.
     */
    private val viewBinding by lazy (LazyThreadSafetyMode.NONE){
        ActivityExportBackupResetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access here inflates the binding, before the toolbar is set.
        setContentView(viewBinding.root)
        setToolbar(viewBinding.tl.toolbar, showBack = true)
    }

}
