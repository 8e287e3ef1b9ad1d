package com.zalrovik.notes.ui.fragments;

import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings field of an ActionButtonFragment; the field must stay non-private for the
 * direct write.
 */
public final class ActionButtonFragment_MembersInjector implements MembersInjector<ActionButtonFragment> {
  private final Provider<Settings> settingsProvider;

  public ActionButtonFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ActionButtonFragment> create(
      Provider<Settings> settingsProvider) {
    return new ActionButtonFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(ActionButtonFragment instance) {
    // A new get() per injection, so every fragment instance receives whatever the provider returns
    // at that moment.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(ActionButtonFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
