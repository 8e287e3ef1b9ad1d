package com.zalrovik.notes.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.Globalclass;

import javax.inject.Provider;

/**
 * Builds RefreshNotification from the runtime Context and parameters plus injected DbRepo and
 * Globalclass.
 */
public final class RefreshNotification_Factory {
  private final Provider<DbRepo> dbRepoProvider;

  private final Provider<Globalclass> globalclassProvider;

  public RefreshNotification_Factory(Provider<DbRepo> dbRepoProvider,
      Provider<Globalclass> globalclassProvider) {
    this.dbRepoProvider = dbRepoProvider;
    this.globalclassProvider = globalclassProvider;
  }

  public RefreshNotification get(Context context, WorkerParameters params) {
    // Providers are queried for each new worker, with dbRepo before globalclass.
    return newInstance(context, params, dbRepoProvider.get(), globalclassProvider.get());
  }

  public static RefreshNotification_Factory create(Provider<DbRepo> dbRepoProvider,
      Provider<Globalclass> globalclassProvider) {
    return new RefreshNotification_Factory(dbRepoProvider, globalclassProvider);
  }

  /**
   * The parameter order mirrors RefreshNotification's constructor, so changing one requires
   * changing the other.
   */
  public static RefreshNotification newInstance(Context context, WorkerParameters params,
      DbRepo dbRepo, Globalclass globalclass) {
    return new RefreshNotification(context, params, dbRepo, globalclass);
  }
}
