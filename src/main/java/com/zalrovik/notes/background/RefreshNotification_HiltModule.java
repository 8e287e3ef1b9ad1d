package com.zalrovik.notes.background;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds RefreshNotification's factory to the worker map that HiltWorkerFactory reads by class name.
 */
@dagger.Module
public interface RefreshNotification_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zalrovik.notes.background.RefreshNotification")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RefreshNotification_AssistedFactory factory);
}
