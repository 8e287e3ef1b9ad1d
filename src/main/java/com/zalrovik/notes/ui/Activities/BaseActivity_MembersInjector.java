package com.zalrovik.notes.ui.Activities;

import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected fields; subclasses' injectors call its static setters so the base
 * fields are set the same way.
 */
@SuppressWarnings("unused")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GoogleDriveHelper> driveHelperProvider;

  public BaseActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.driveHelperProvider = driveHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Settings> settingsProvider,
      Provider<GoogleDriveHelper> driveHelperProvider) {
    return new BaseActivity_MembersInjector(settingsProvider, driveHelperProvider);
  }

  /**
   * Each get() asks its provider for an instance at injection time; settings is set before
   * driveHelper.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectDriveHelper(instance, driveHelperProvider.get());
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.BaseActivity.settings")
  public static void injectSettings(BaseActivity instance, Settings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.zalrovik.notes.ui.Activities.BaseActivity.driveHelper")
  public static void injectDriveHelper(BaseActivity instance, GoogleDriveHelper driveHelper) {
    instance.driveHelper = driveHelper;
  }
}
