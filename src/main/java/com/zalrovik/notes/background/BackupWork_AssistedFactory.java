package com.zalrovik.notes.background;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build BackupWork, passing WorkManager's runtime Context and parameters.
 */
@AssistedFactory
public interface BackupWork_AssistedFactory extends WorkerAssistedFactory<BackupWork> {
}
