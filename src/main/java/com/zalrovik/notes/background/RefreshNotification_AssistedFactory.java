package com.zalrovik.notes.background;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory construct RefreshNotification with the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface RefreshNotification_AssistedFactory extends WorkerAssistedFactory<RefreshNotification> {
}
