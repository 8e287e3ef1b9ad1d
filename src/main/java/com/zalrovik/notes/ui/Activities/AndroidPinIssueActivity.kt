package com.zalrovik.notes.ui.Activities

import android.os.Bundle

import com.zalrovik.notes.databinding.ActivityAndroidPinIssueBinding

class AndroidPinIssueActivity : BaseActivity() {

    /**
     * Inflated on first access; NONE is enough because only the main thread touches it.
     */
    private val viewBinding by lazy (LazyThreadSafetyMode.NONE){
        ActivityAndroidPinIssueBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the root here triggers the lazy inflation before the toolbar lookup.
        setContentView(viewBinding.root)
        setToolbar(viewBinding.tl.toolbar, showBack = true)

    }
}
