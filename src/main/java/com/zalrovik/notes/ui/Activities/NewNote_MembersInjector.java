package com.zalrovik.notes.ui.Activities;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects NewNote: base fields first through BaseActivity_MembersInjector, then dbRepo.
 */
@SuppressWarnings("unused")
public final class NewNote_MembersInjector implements MembersInjector<NewNote> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public NewNote_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider, Provider<DbRepo> dbRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<NewNote> create(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider, Provider<DbRepo> dbRepoProvider) {
    return new NewNote_MembersInjector(settingsProvider, driveHelperProvider, dbRepoProvider);
  }

  @Override
  public void injectMembers(NewNote instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(instance, driveHelperProvider.get());
    injectDbRepo(instance, dbRepoProvider.get());
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.NewNote.dbRepo")
  public static void injectDbRepo(NewNote instance, DbRepo dbRepo) {
    instance.dbRepo = dbRepo;
  }
}
