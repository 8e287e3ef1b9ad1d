package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MySettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MySettingsActivity_GeneratedInjector {
  /**
   * Entry point through which the activity component injects MySettingsActivity.
   */
  void injectMySettingsActivity(MySettingsActivity mySettingsActivity);
}
