package com.zalrovik.notes.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module method takes no inputs, so a single shared instance is enough.
 */
public final class NotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method returns null instead of passing null into the key set.
    return Preconditions.checkNotNullFromProvides(NotesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
