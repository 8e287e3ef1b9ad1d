package com.zalrovik.notes.accent;

import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects Settings into AccentCustomizeDialog. The dialog is constructed by the framework, so it
 * cannot take Settings in its constructor.
 */
public final class AccentCustomizeDialog_MembersInjector implements MembersInjector<AccentCustomizeDialog> {
  private final Provider<Settings> settingsProvider;

  public AccentCustomizeDialog_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AccentCustomizeDialog> create(Provider<Settings> settingsProvider) {
    return new AccentCustomizeDialog_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AccentCustomizeDialog instance) {
    // Each injection pulls Settings from the provider again and does not keep an earlier value.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(AccentCustomizeDialog instance, Settings settings) {
    // This is a direct assignment, which requires the settings field to remain non-private.
    instance.settings = settings;
  }
}
