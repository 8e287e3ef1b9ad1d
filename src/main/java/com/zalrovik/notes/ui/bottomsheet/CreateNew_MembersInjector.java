package com.zalrovik.notes.ui.bottomsheet;

import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings field of a CreateNew; the field must stay non-private for the direct write.
 */
public final class CreateNew_MembersInjector implements MembersInjector<CreateNew> {
  private final Provider<Settings> settingsProvider;

  public CreateNew_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CreateNew> create(Provider<Settings> settingsProvider) {
    return new CreateNew_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(CreateNew instance) {
    // A new get() per injection, so every sheet instance receives whatever the provider returns at
    // that moment.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(CreateNew instance, Settings settings) {
    instance.settings = settings;
  }
}
