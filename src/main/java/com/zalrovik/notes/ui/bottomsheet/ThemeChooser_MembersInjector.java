package com.zalrovik.notes.ui.bottomsheet;

import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings field of a ThemeChooser; the field must stay non-private for the direct write.
 */
public final class ThemeChooser_MembersInjector implements MembersInjector<ThemeChooser> {
  private final Provider<Settings> settingsProvider;

  public ThemeChooser_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ThemeChooser> create(Provider<Settings> settingsProvider) {
    return new ThemeChooser_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(ThemeChooser instance) {
    // A new get() per injection, so every chooser instance receives whatever the provider returns
    // at that moment.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(ThemeChooser instance, Settings settings) {
    instance.settings = settings;
  }
}
