package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This is the injection module for the BaseActivity.java class.
// Its sub-classes use it to resolve Hilt injections.

@OriginatingElement(
    topLevelClass = BaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivity_GeneratedInjector {
  /**
   * Hilt calls this with the activity so its injected fields are filled from the activity
   * component.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
