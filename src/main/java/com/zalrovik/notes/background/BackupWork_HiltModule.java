package com.zalrovik.notes.background;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers BackupWork's factory in the map that HiltWorkerFactory consults by worker class name.
 */
@dagger.Module
public interface BackupWork_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zalrovik.notes.background.BackupWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackupWork_AssistedFactory factory);
}
