package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Home.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Home_GeneratedInjector {
    /**
     * Called by Hilt_Home to fill Home's injected fields from the activity component.
     */
    void injectHome(Home home);
}
