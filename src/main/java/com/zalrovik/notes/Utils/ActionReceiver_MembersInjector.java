package com.zalrovik.notes.Utils;

import com.zalrovik.notes.Database.DbRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActionReceiver's fields from providers. The platform creates the receiver, so its
 * dependencies cannot come through a constructor.
 */
public final class ActionReceiver_MembersInjector implements MembersInjector<ActionReceiver> {
  private final Provider<DbRepo> dbRepoProvider;

  public ActionReceiver_MembersInjector(Provider<DbRepo> dbRepoProvider) {
    this.dbRepoProvider = dbRepoProvider;
  }

  public static MembersInjector<ActionReceiver> create(Provider<DbRepo> dbRepoProvider) {
    return new ActionReceiver_MembersInjector(dbRepoProvider);
  }

  @Override
  public void injectMembers(ActionReceiver instance) {
    // The provider is asked again on every injection. Each call gets whatever its binding yields.
    injectDbRepo(instance, dbRepoProvider.get());
  }

  public static void injectDbRepo(ActionReceiver instance, DbRepo dbRepo) {
    // This is a direct field write, so dbRepo must stay non-private in ActionReceiver.
    instance.dbRepo = dbRepo;
  }
}
