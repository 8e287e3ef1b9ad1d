package com.zalrovik.notes.ui.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Search.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Search_GeneratedInjector {
    /**
     * Entry point through which the activity component injects Search.
     */
    void injectSearch(Search search);
}
