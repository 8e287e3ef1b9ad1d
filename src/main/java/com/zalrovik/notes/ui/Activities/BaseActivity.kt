package com.zalrovik.notes.ui.Activities

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar

import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.GoogleDriveHelper
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.useBlackTheme
import com.zalrovik.notes.Utils.extension.isNight

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt fills settings in onCreate, so subclasses must not read it earlier.
 */
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var driveHelper: GoogleDriveHelper

    var progressDialog: ProgressDialog? = null

    /**
     * Creates the dialog once and reuses it; not cancelable, so it stays until hideProgressBar.
     */
    fun showProgressBar() {
        try {
            // Showing a dialog on a destroyed activity throws, so that case is skipped.
            if (!isDestroyed) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this)
                    progressDialog!!.setCancelable(false)
                    progressDialog?.setMessage("Please wait...")
                    progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                }
                progressDialog?.show()
            }
        } catch (e: Exception) {
            // Failures are only logged; the caller never sees them.
            e.printStackTrace()
        }
    }

    fun hideProgressBar() {
        try {
            if (!isDestroyed) {
                // Dismisses but keeps the instance, so the next show reuses it.
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setToolbar(
        toolbar: Toolbar,
        title: String? = "",
        showBack: Boolean = false
    ) {
        // Default title is empty, so the action bar shows no label unless one is passed.
        toolbar.title = title
        // Must run before supportActionBar is read below, or it is null.
        setSupportActionBar(toolbar)
        if (showBack) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24px)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super, where Hilt has injected settings, but before any subclass calls
        // setContentView so the theme applies to the inflated views.
        setupTheme()
    }

    private fun setupTheme() {
        AppCompatDelegate.setDefaultNightMode(settings.theme)
        // Black variant only when night mode is active and the black-theme setting holds.
        if (isNight() && useBlackTheme()) {
            setTheme(settings.accent.blackTheme)
        } else {
            setTheme(settings.accent.theme)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up arrow closes the activity instead of navigating to a parent.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
