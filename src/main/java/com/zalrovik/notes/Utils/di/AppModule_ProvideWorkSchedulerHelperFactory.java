package com.zalrovik.notes.Utils.di;

import android.content.Context;

import com.zalrovik.notes.Utils.Settings;
import com.zalrovik.notes.Utils.WorkSchedulerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds WorkSchedulerHelper from the application Context and Settings via AppModule.
 */
public final class AppModule_ProvideWorkSchedulerHelperFactory
    implements Factory<WorkSchedulerHelper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideWorkSchedulerHelperFactory(Provider<Context> applicationContextProvider,
      Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WorkSchedulerHelper get() {
    // Both inputs are resolved on each request, with the context first and then settings.
    return provideWorkSchedulerHelper(applicationContextProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideWorkSchedulerHelperFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new AppModule_ProvideWorkSchedulerHelperFactory(applicationContextProvider, settingsProvider);
  }

  /**
   * Applies a non-null check to the module's result. A null WorkSchedulerHelper causes a
   * NullPointerException right here instead of a failure in a later scheduling call.
   */
  public static WorkSchedulerHelper provideWorkSchedulerHelper(Context applicationContext,
      Settings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkSchedulerHelper(applicationContext, settings));
  }
}
