package com.zalrovik.notes.Utils.di;

import android.content.Context;

import com.zalrovik.notes.Utils.Globalclass;
import com.zalrovik.notes.Utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Globalclass by passing the application Context and Settings into
 * AppModule.provideGlobalclass.
 */
public final class AppModule_ProvideGlobalclassFactory implements Factory<Globalclass> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideGlobalclassFactory(Provider<Context> applicationContextProvider,
      Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Globalclass get() {
    // The dependencies are fetched per call. Any reuse of one instance depends on how the binding
    // is scoped, not on this factory.
    return provideGlobalclass(applicationContextProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideGlobalclassFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new AppModule_ProvideGlobalclassFactory(applicationContextProvider, settingsProvider);
  }

  /**
   * A null result from the module method is rejected here with a NullPointerException. The
   * provider contract therefore guarantees a non-null Globalclass.
   */
  public static Globalclass provideGlobalclass(Context applicationContext, Settings settings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGlobalclass(applicationContext, settings));
  }
}
