package com.zalrovik.notes.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;

import javax.inject.Provider;

/**
 * Combines runtime arguments with injected GoogleDriveHelper and DbRepo to construct BackupWork.
 */
public final class BackupWork_Factory {
  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public BackupWork_Factory(Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<DbRepo> dbRepoProvider) {
    this.driveHelperProvider = driveHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public BackupWork get(Context context, WorkerParameters params) {
    // Fresh provider lookups happen for every worker created, so each run gets whatever the
    // bindings currently supply.
    return newInstance(context, params, driveHelperProvider.get(), dbRepoProvider.get());
  }

  public static BackupWork_Factory create(Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<DbRepo> dbRepoProvider) {
    return new BackupWork_Factory(driveHelperProvider, dbRepoProvider);
  }

  /**
   * The argument order must match BackupWork's constructor exactly.
   */
  public static BackupWork newInstance(Context context, WorkerParameters params,
      GoogleDriveHelper driveHelper, DbRepo dbRepo) {
    return new BackupWork(context, params, driveHelper, dbRepo);
  }
}
