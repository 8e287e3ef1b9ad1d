package com.zalrovik.notes.Utils.di;

import android.content.Context;

import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates GoogleDriveHelper from the application Context and Settings. BackupWork_Factory consumes
 * it when building backup workers.
 */
public final class AppModule_ProvideGoogleDriveHelperFactory implements Factory<GoogleDriveHelper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideGoogleDriveHelperFactory(Provider<Context> applicationContextProvider,
      Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GoogleDriveHelper get() {
    // Context and Settings are obtained fresh from their providers each time a helper is
    // requested.
    return provideGoogleDriveHelper(applicationContextProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideGoogleDriveHelperFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new AppModule_ProvideGoogleDriveHelperFactory(applicationContextProvider, settingsProvider);
  }

  /**
   * Wraps the module call so that a null GoogleDriveHelper fails immediately with a
   * NullPointerException instead of surfacing later inside a worker.
   */
  public static GoogleDriveHelper provideGoogleDriveHelper(Context applicationContext,
      Settings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleDriveHelper(applicationContext, settings));
  }
}
