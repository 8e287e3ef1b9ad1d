package com.zalrovik.notes.ui.Activities.startup

import android.content.Intent
import android.os.Bundle
import com.zalrovik.notes.R
import com.zalrovik.notes.databinding.ActivityFirstPageBinding
import com.zalrovik.notes.model.IntroItem
import com.zalrovik.notes.ui.Activities.BaseActivity
import com.zalrovik.notes.ui.Activities.Home
import com.zalrovik.notes.ui.adapter.IntroAdapter

/**
 * Intro screen shown on first launch; once the launch flow has been marked shown, it forwards
 * straight to Home instead.
 */
class FirstPage : BaseActivity() {
    /**
     * NONE is enough because the binding is only touched from the main thread inside lifecycle
     * callbacks.
     */
    private val viewBinding: ActivityFirstPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFirstPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // setContentView runs before this check, so the early return still leaves a valid content
        // view while the activity finishes.
        if (settings.launchFlowShown) {
            startActivity(Intent(this, Home::class.java))
            // finishAffinity clears this task's activities, so Back from Home cannot return to the
            // intro.
            finishAffinity()
            return
        }
        viewBinding.introList.adapter = IntroAdapter().apply {
            submitList(
                listOf(
                    IntroItem(
                        R.drawable.notifications_outline,
                        "Pinned Notes",
                        "A unique way to Pin notes to your Notification, and don't forget anything ever again"
                    ),
                    IntroItem(
                        R.drawable.cloud_upload_outline,
                        "Backup & Restore",
                        "Your data is totally yours, even backup is stored on your Google Drive Account"
                    ),
                    IntroItem(
                        R.drawable.add_circle_outline,
                        "Quick Tile",
                        "Add notes from your notification just like you turn on your wifi"
                    )
                )

            )
        }
        // The intro stays in the back stack here, unlike the Home path above.
        viewBinding.getStarted.setOnClickListener {
            startActivity(Intent(this, BackupRestore::class.java))
        }
    }
}
