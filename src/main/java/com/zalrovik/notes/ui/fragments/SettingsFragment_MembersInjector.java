package com.zalrovik.notes.ui.fragments;

import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings field of a SettingsFragment; the field must stay non-private for the direct
 * write.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Settings> settingsProvider;

  public SettingsFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Settings> settingsProvider) {
    return new SettingsFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A new get() per injection, so every fragment instance receives whatever the provider returns
    // at that moment.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(SettingsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
