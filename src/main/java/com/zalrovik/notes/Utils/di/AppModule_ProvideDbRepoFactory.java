package com.zalrovik.notes.Utils.di;

import android.content.Context;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DbRepo binding. It builds the repository from the application Context and
 * Settings through AppModule.
 */
public final class AppModule_ProvideDbRepoFactory implements Factory<DbRepo> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideDbRepoFactory(Provider<Context> applicationContextProvider,
      Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DbRepo get() {
    // Both providers are resolved on every get(), in the order context, then settings.
    return provideDbRepo(applicationContextProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideDbRepoFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new AppModule_ProvideDbRepoFactory(applicationContextProvider, settingsProvider);
  }

  /**
   * Fails fast with a NullPointerException if AppModule.provideDbRepo returns null. A null
   * repository never reaches any injection site.
   */
  public static DbRepo provideDbRepo(Context applicationContext, Settings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDbRepo(applicationContext, settings));
  }
}
