package com.zalrovik.notes.Utils.di;

import android.content.Context;

import com.zalrovik.notes.Utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Settings depends only on the application Context. Every other AppModule binding shown here takes
 * Settings as an input.
 */
public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideSettingsFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Settings get() {
    // The context provider is consulted on each get(); nothing is memoized in this class.
    return provideSettings(applicationContextProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideSettingsFactory(applicationContextProvider);
  }

  /**
   * Throws a NullPointerException if AppModule.provideSettings yields null, so dependents never
   * receive null settings.
   */
  public static Settings provideSettings(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettings(applicationContext));
  }
}
