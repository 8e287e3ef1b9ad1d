package com.zalrovik.notes.ui.Activities

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.zalrovik.notes.R
import com.zalrovik.notes.databinding.ActivityMySettingsBinding
import com.zalrovik.notes.ui.fragments.SettingsFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MySettingsActivity : Hilt_MySettingsActivity() {

    private lateinit var binding: ActivityMySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // Adds a new SettingsFragment on every onCreate, including after rotation, replacing
        // whatever the container holds.
        transaction.replace(binding.settingsContainer.id, SettingsFragment()).commit()

        // Title comes from the settings string; back arrow shown.
        setToolbar(binding.tl.toolbar, getString(R.string.settings), true)

    }
}
