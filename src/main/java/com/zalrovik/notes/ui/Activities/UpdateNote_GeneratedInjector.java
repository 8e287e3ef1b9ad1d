package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This is the injection module for the UpdateNote.java class.

@OriginatingElement(
        topLevelClass = UpdateNote.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateNote_GeneratedInjector {
    void injectUpdateNote(UpdateNote updateNote);
}
