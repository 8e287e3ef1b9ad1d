package com.zalrovik.notes.ui.Activities.startup;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;
import com.zalrovik.notes.Utils.WorkSchedulerHelper;
import com.zalrovik.notes.ui.Activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a BackupRestore, including those declared on BaseActivity, from the supplied
 * providers.
 */
public final class BackupRestore_MembersInjector implements MembersInjector<BackupRestore> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<WorkSchedulerHelper> workSchedulerHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public BackupRestore_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<WorkSchedulerHelper> workSchedulerHelperProvider, Provider<DbRepo> dbRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
    this.workSchedulerHelperProvider = workSchedulerHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<BackupRestore> create(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<WorkSchedulerHelper> workSchedulerHelperProvider, Provider<DbRepo> dbRepoProvider) {
    return new BackupRestore_MembersInjector(settingsProvider, driveHelperProvider, workSchedulerHelperProvider, dbRepoProvider);
  }

  @Override
  public void injectMembers(BackupRestore instance) {
    // Base-class fields go first, so anything the base sets up from settings or the drive helper
    // is present before the subclass fields.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(instance, driveHelperProvider.get());
    // Each get() is called on every injection, so a provider that is not scoped hands each
    // activity instance a new object.
    injectWorkSchedulerHelper(instance, workSchedulerHelperProvider.get());
    injectDbRepo(instance, dbRepoProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package.
   */
  public static void injectWorkSchedulerHelper(BackupRestore instance,
      WorkSchedulerHelper workSchedulerHelper) {
    instance.workSchedulerHelper = workSchedulerHelper;
  }

  public static void injectDbRepo(BackupRestore instance, DbRepo dbRepo) {
    instance.dbRepo = dbRepo;
  }
}
