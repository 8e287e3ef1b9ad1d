package com.zalrovik.notes.ui.Activities;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;
import com.zalrovik.notes.Utils.WorkSchedulerHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects Home: the two base fields through BaseActivity_MembersInjector, then workSchedulerHelper
 * and dbRepo.
 */
@SuppressWarnings("unused")
public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  private final Provider<WorkSchedulerHelper> workSchedulerHelperProvider;

  private final Provider<DbRepo> dbRepoProvider;

  public Home_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<WorkSchedulerHelper> workSchedulerHelperProvider, Provider<DbRepo> dbRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
    this.workSchedulerHelperProvider = workSchedulerHelperProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<Home> create(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider,
      Provider<WorkSchedulerHelper> workSchedulerHelperProvider, Provider<DbRepo> dbRepoProvider) {
    return new Home_MembersInjector(settingsProvider, driveHelperProvider, workSchedulerHelperProvider, dbRepoProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(instance, driveHelperProvider.get());
    injectWorkSchedulerHelper(instance, workSchedulerHelperProvider.get());
    injectDbRepo(instance, dbRepoProvider.get());
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.Home.workSchedulerHelper")
  public static void injectWorkSchedulerHelper(Home instance,
      WorkSchedulerHelper workSchedulerHelper) {
    instance.workSchedulerHelper = workSchedulerHelper;
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.Home.dbRepo")
  public static void injectDbRepo(Home instance, DbRepo dbRepo) {
    instance.dbRepo = dbRepo;
  }
}
