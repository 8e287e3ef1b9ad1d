package com.zalrovik.notes.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the assisted-factory interface to BackupWork_Factory. WorkManager's Context and
 * WorkerParameters are forwarded, and the remaining dependencies come from providers.
 */
public final class BackupWork_AssistedFactory_Impl implements BackupWork_AssistedFactory {
  private final BackupWork_Factory delegateFactory;

  BackupWork_AssistedFactory_Impl(BackupWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupWork create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<BackupWork_AssistedFactory> create(BackupWork_Factory delegateFactory) {
    // Wrapping the instance in InstanceFactory means every get() on the returned provider yields
    // this same factory object.
    return InstanceFactory.create(new BackupWork_AssistedFactory_Impl(delegateFactory));
  }
}
