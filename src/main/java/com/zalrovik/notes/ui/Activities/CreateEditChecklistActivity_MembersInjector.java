package com.zalrovik.notes.ui.Activities;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base fields through BaseActivity_MembersInjector, then the activity's own dbRepo.
 */
@SuppressWarnings("unused")
public final class CreateEditChecklistActivity_MembersInjector implements MembersInjector<CreateEditChecklistActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public CreateEditChecklistActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider, Provider<DbRepo> dbRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<CreateEditChecklistActivity> create(
      Provider<Settings> settingsProvider, Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<DbRepo> dbRepoProvider) {
    return new CreateEditChecklistActivity_MembersInjector(settingsProvider, driveHelperProvider, dbRepoProvider);
  }

  @Override
  public void injectMembers(CreateEditChecklistActivity instance) {
    // Base-class fields are set first, so dbRepo is assigned only after settings and driveHelper
    // are in place.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(instance, driveHelperProvider.get());
    injectDbRepo(instance, dbRepoProvider.get());
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity.dbRepo")
  public static void injectDbRepo(CreateEditChecklistActivity instance, DbRepo dbRepo) {
    instance.dbRepo = dbRepo;
  }
}
