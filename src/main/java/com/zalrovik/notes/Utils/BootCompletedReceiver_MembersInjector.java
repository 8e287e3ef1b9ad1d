package com.zalrovik.notes.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BootCompletedReceiver's globalclass field. The platform instantiates the receiver, so
 * constructor injection is unavailable.
 */
public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  private final Provider<Globalclass> globalclassProvider;

  public BootCompletedReceiver_MembersInjector(Provider<Globalclass> globalclassProvider) {
    this.globalclassProvider = globalclassProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<Globalclass> globalclassProvider) {
    return new BootCompletedReceiver_MembersInjector(globalclassProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    // The provider is queried on each injectMembers call rather than cached here.
    injectGlobalclass(instance, globalclassProvider.get());
  }

  public static void injectGlobalclass(BootCompletedReceiver instance, Globalclass globalclass) {
    // This is a plain field write. Renaming the field or making it private breaks this assignment.
    instance.globalclass = globalclass;
  }
}
