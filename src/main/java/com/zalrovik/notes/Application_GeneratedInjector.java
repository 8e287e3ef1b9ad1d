package com.zalrovik.notes;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the singleton component, so Application_HiltComponents implements this interface
 * and must provide injectApplication.
 */
@OriginatingElement(
    topLevelClass = Application.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface Application_GeneratedInjector {
  /**
   * Called by Hilt_Application to fill Application's injected fields from the singleton component.
   */
  void injectApplication(Application application);
}
