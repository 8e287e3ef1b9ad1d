package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects CreateEditChecklistActivity.
 */
@OriginatingElement(
    topLevelClass = CreateEditChecklistActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateEditChecklistActivity_GeneratedInjector {
  void injectCreateEditChecklistActivity(CreateEditChecklistActivity createEditChecklistActivity);
}
