package com.zalrovik.notes.ui.Activities;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects UpdateNote: base fields first through BaseActivity_MembersInjector, then dbRepo.
 */
@SuppressWarnings("unused")
public final class UpdateNote_MembersInjector implements MembersInjector<UpdateNote> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public UpdateNote_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider, Provider<DbRepo> dbRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<UpdateNote> create(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider, Provider<DbRepo> dbRepoProvider) {
    return new UpdateNote_MembersInjector(settingsProvider, driveHelperProvider, dbRepoProvider);
  }

  @Override
  public void injectMembers(UpdateNote instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(instance, driveHelperProvider.get());
    injectDbRepo(instance, dbRepoProvider.get());
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.UpdateNote.dbRepo")
  public static void injectDbRepo(UpdateNote instance, DbRepo dbRepo) {
    instance.dbRepo = dbRepo;
  }
}
