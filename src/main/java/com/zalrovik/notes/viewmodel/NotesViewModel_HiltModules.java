package com.zalrovik.notes.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotesViewModel_HiltModules {
  private NotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule adds to the key set; if the two differ,
     * the view model cannot be found.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalrovik.notes.viewmodel.NotesViewModel")
    public abstract ViewModel binds(NotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's class name to the set of keys that the view model factory may create.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrovik.notes.viewmodel.NotesViewModel";
    }
  }
}
