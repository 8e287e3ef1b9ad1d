package com.zalrovik.notes.ui.fragments;

/**
 * Implemented by the generated component to fill the fields of a SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
