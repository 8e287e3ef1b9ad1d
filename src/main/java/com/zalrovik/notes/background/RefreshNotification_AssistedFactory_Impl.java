package com.zalrovik.notes.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Bridges the assisted-factory interface to RefreshNotification_Factory. Runtime arguments pass
 * straight through, and the other dependencies are resolved from providers.
 */
public final class RefreshNotification_AssistedFactory_Impl implements RefreshNotification_AssistedFactory {
  private final RefreshNotification_Factory delegateFactory;

  RefreshNotification_AssistedFactory_Impl(RefreshNotification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshNotification create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RefreshNotification_AssistedFactory> create(
      RefreshNotification_Factory delegateFactory) {
    // InstanceFactory returns this single wrapped instance on every get() of the resulting
    // provider.
    return InstanceFactory.create(new RefreshNotification_AssistedFactory_Impl(delegateFactory));
  }
}
