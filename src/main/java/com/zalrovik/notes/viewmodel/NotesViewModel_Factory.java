package com.zalrovik.notes.viewmodel;

import com.zalrovik.notes.Database.DbRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NotesViewModel on each get(), pulling the repository from its provider each time.
 */
public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<DbRepo> dbRepoProvider;

  public NotesViewModel_Factory(Provider<DbRepo> dbRepoProvider) {
    this.dbRepoProvider = dbRepoProvider;
  }

  @Override
  public NotesViewModel get() {
    return newInstance(dbRepoProvider.get());
  }

  public static NotesViewModel_Factory create(Provider<DbRepo> dbRepoProvider) {
    return new NotesViewModel_Factory(dbRepoProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold.
   */
  public static NotesViewModel newInstance(DbRepo dbRepo) {
    return new NotesViewModel(dbRepo);
  }
}
