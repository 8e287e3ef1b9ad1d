package com.zalrovik.notes;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets Application's workerFactory, which getWorkManagerConfiguration hands to WorkManager.
 */
@SuppressWarnings("unused")
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public Application_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * create and injectMembers read the provider on each injection. Application_HiltComponents
   * bypasses them and calls the static injectWorkerFactory directly.
   */
  public static MembersInjector<Application> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new Application_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * This assigns Application.workerFactory by name. The field must therefore stay visible to this
   * class and keep that name.
   */
  @InjectedFieldSignature("com.zalrovik.notes.Application.workerFactory")
  public static void injectWorkerFactory(Application instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
