package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This is the injection module for the NewNote.java class.

@OriginatingElement(
        topLevelClass = NewNote.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewNote_GeneratedInjector {
    void injectNewNote(NewNote newNote);
}
