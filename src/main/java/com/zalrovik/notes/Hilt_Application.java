package com.zalrovik.notes;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Application that owns the one application component; activities, fragments and
 * receivers all take their fields from it.
 */
public abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if onCreate runs again on the same instance.
   */
  private boolean injected = false;

  // The manager builds the component on the first generatedComponent() call and keeps it.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // This Application becomes the applicationContext held by every singleton that takes a
      // Context.
      return new Application_HiltComponents(Hilt_Application.this);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injects before super.onCreate(), so workerFactory is set before Application's onCreate body
   * runs.
   */
  @CallSuper
  @Override
  public void onCreate() {
    // The flag is set before injecting, so any later onCreate call skips injection and only
    // reaches super.onCreate().
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.<Application>unsafeCast(this));
    }
    super.onCreate();
  }
}
